/*
 * Creates a ProductListViewModel with the ProductRepository and UserSessionRepository from the
 * Koin scope. It takes the same two dependencies, in the same order, as the SelectProductViewModel
 * factory.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.ProductListViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x8 : Function2<Scope, ParametersHolder, ProductListViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ProductListViewModel {
        // When ProductModuleProductModuleClosure1x5 builds the repository, this lookup also
        // triggers the ProductApi, AccountProvider, ResourceRepository and SchedulerProvider
        // lookups.
        val productRepository = scope.get<ProductRepository>(ProductRepository::class, null, null)
        val userSessionRepository = scope.get<UserSessionRepository>(UserSessionRepository::class, null, null)

        return ProductListViewModel(
                productRepository,
                userSessionRepository
        )
    }
}
