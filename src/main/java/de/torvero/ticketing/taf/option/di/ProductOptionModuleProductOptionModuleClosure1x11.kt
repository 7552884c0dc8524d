/*
 * Constructs ProductOptionListViewModel with three dependencies resolved from the Koin scope at
 * request time.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.view.option.model.ProductOptionListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductOptionModuleProductOptionModuleClosure1x11 : (Scope, ParametersHolder) -> ProductOptionListViewModel {
    /**
     * Each argument's type comes from the constructor parameter it fills, and resolution fails if
     * any of them has no definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProductOptionListViewModel =
        ProductOptionListViewModel(
            scope.get(),
            scope.get(),
            scope.get())
}
