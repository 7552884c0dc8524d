/*
 * Builds the ticket repository from ShopApi, a ResourceRepository, the ticket cache provider and
 * the scheduler provider. saleModule holds it as a singleton, and TicketListViewModel uses it.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.sale.domain.repository.TicketCacheProvider
import de.torvero.ticketing.heag.sale.domain.repository.TicketRepository
import de.torvero.ticketing.heag.sale.domain.repository.TicketRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketRepositoryDefinition: Function2<Scope, ParametersHolder, TicketRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TicketRepository {
        // Resolving TicketCacheProvider here means the Context, Integer and Moshi definitions it
        // needs are pulled in the first time this repository is requested.
        return TicketRepositoryImpl(scope.get(ShopApi::class,null,null),scope.get(ResourceRepository::class,null,null),scope.get(TicketCacheProvider::class,null,null),scope.get(SchedulerProvider::class,null,null))
    }
}
