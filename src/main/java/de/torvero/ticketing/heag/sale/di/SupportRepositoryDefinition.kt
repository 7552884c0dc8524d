/*
 * Builds SupportRepositoryImpl over the shared ShopApi and the scheduler provider. saleModule
 * keeps one instance, and TicketDetailViewModel receives it.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.sale.domain.repository.SupportRepository
import de.torvero.ticketing.heag.sale.domain.repository.SupportRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SupportRepositoryDefinition: Function2<Scope, ParametersHolder, SupportRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SupportRepository {
        // This ShopApi is the same singleton that the sale and ticket repositories use, created
        // from the unqualified Retrofit.
        return SupportRepositoryImpl(scope.get(ShopApi::class,null,null),scope.get(SchedulerProvider::class,null,null))
    }
}
