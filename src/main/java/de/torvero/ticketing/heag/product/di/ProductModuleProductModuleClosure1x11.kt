/*
 * Creates a FavoriteListViewModel by resolving the product and favorite repositories from the Koin
 * scope and passing them in that order. Caller parameters are not used.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.FavoriteListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x11 : Function2<Scope, ParametersHolder, FavoriteListViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FavoriteListViewModel {
        // If either repository has no definition, the Koin lookup throws, so the view model is
        // never built with only one repository.
        val productRepository = scope.get<ProductRepository>(ProductRepository::class, null, null)
        val favoriteRepository = scope.get<FavoriteRepository>(FavoriteRepository::class, null, null)

        return FavoriteListViewModel(
                productRepository,
                favoriteRepository
        )
    }
}
