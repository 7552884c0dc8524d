package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.ProductListViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x8 : Function2<a, o.c.c.j.a, ProductListViewModel> {
    override fun invoke(scope: a, it: o.c.c.j.a): ProductListViewModel {
        val productRepository = scope.h<ProductRepository>(ProductRepository::class, null, null)
        val userSessionRepository = scope.h<UserSessionRepository>(UserSessionRepository::class, null, null)

        // Same dependencies as the select view model, passed in the same order: product
        // repository, then user session repository.
        return ProductListViewModel(
                productRepository,
                userSessionRepository
        )
    }
}
