/*
 * Builds a ProductOptionTabViewModel from two dependencies resolved in the calling Koin scope.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.view.option.model.ProductOptionTabViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a ViewModel for [ProductOptionTabViewModel].
 */
internal object ProductOptionModuleProductOptionModuleClosure1x10 : (Scope, ParametersHolder) -> ProductOptionTabViewModel {
    /**
     * Each scope.get() takes its type from the parameter position it fills, so the argument order
     * decides which definitions are looked up.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductOptionTabViewModel =
        ProductOptionTabViewModel(
                scope.get(), //ProductOptionRepository
                scope.get() //BasketRepository
        )
}
