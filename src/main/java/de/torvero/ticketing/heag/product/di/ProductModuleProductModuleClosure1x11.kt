package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.FavoriteListViewModel
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x11 : Function2<a, o.c.c.j.a, FavoriteListViewModel> {
    override fun invoke(scope: a, it: o.c.c.j.a): FavoriteListViewModel {
        val productRepository = scope.h<ProductRepository>(ProductRepository::class, null, null)
        val favoriteRepository = scope.h<FavoriteRepository>(FavoriteRepository::class, null, null)

        // Argument order must match the constructor: product repository first, then favorite
        // repository; both come from the same scope.
        return FavoriteListViewModel(
                productRepository,
                favoriteRepository
        )
    }
}
