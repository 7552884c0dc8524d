/*
 * Supplies a TariffStationListViewModel, resolving its two constructor dependencies from the
 * requesting scope on each invocation.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.view.station.model.TariffStationListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a [TariffStationListViewModel] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x12 : (Scope, ParametersHolder) -> TariffStationListViewModel {
    /**
     * Both arguments are resolved only by their inferred parameter types, with no qualifier.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TariffStationListViewModel =
        TariffStationListViewModel(scope.get(), scope.get())
}
