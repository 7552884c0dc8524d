/*
 * Creates a ProductPagerViewModel whose only dependency is the ProductRepository resolved from the
 * Koin scope. The parameters passed by the caller are ignored.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.model.ProductPagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x9 : Function2<Scope, ParametersHolder, ProductPagerViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): ProductPagerViewModel {
        val productRepository = scope.get<ProductRepository>(ProductRepository::class, null, null)
        return ProductPagerViewModel(productRepository)
    }
}
