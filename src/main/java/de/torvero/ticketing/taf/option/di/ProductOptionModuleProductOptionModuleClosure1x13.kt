/*
 * Builds a TariffZoneViewModel from a single dependency resolved in the scope.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.view.zone.TariffZoneViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductOptionModuleProductOptionModuleClosure1x13 : (Scope, ParametersHolder) -> TariffZoneViewModel {
    /**
     * The argument's type is inferred from the constructor, and no qualifier or parameters are
     * used.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TariffZoneViewModel =
        TariffZoneViewModel(scope.get())
}
