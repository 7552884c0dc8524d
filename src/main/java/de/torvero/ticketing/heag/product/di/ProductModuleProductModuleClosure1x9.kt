package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.ProductPagerViewModel
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x9 : Function2<a, o.c.c.j.a, ProductPagerViewModel> {
    override fun invoke(scope: a, it: o.c.c.j.a): ProductPagerViewModel {
        val productRepository = scope.h<ProductRepository>(ProductRepository::class, null, null)
        // Needs only the product repository, so it can be created without a user session binding.
        return ProductPagerViewModel(productRepository)
    }
}
