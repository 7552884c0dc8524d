package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.SelectProductViewModel
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x10 : Function2<a, o.c.c.j.a, SelectProductViewModel> {
    override fun invoke(scope: a, it: o.c.c.j.a): SelectProductViewModel {
        val productRepository = scope.h<ProductRepository>(ProductRepository::class, null, null)
        val userSessionRepository = scope.h<UserSessionRepository>(UserSessionRepository::class, null, null)

        // Argument order must match the view model's constructor: product repository first, then
        // user session repository.
        return SelectProductViewModel(
                productRepository,
                userSessionRepository
        )
    }
}
