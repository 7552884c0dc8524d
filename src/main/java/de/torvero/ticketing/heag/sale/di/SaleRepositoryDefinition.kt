/*
 * Builds the sale repository from four inputs: the ShopApi made from the default Retrofit, the
 * shared product option repository, the account provider and the scheduler provider. The result is
 * a singleton, and CheckPurchaseViewModel is its consumer in this module.
 */
package de.torvero.ticketing.heag.sale.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.user.domain.AccountProvider
import de.torvero.ticketing.heag.sale.domain.repository.ProductOptionRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepository
import de.torvero.ticketing.heag.sale.domain.repository.SaleRepositoryImpl
import de.torvero.ticketing.heag.sale.domain.webservice.ShopApi

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaleRepositoryDefinition: Function2<Scope, ParametersHolder, SaleRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaleRepository {
        // Arguments are evaluated left to right, so if a definition is missing, the error names
        // the first absent type.
        return SaleRepositoryImpl(scope.get(ShopApi::class,null,null),scope.get(ProductOptionRepository::class,null,null),scope.get(AccountProvider::class,null,null),scope.get(SchedulerProvider::class,null,null))
    }
}
