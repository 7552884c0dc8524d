/*
 * Assembles TariffStationRepositoryImpl from four scope-resolved dependencies, including the
 * TariffStationApi and LocationRepository produced by the neighbouring definitions.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.domain.repository.TariffStationRepository
import de.torvero.ticketing.taf.option.domain.repository.TariffStationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides a [TariffStationRepository] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x7 : (Scope, ParametersHolder) -> TariffStationRepository {
    /**
     * Arguments are matched by position and inferred type, so they must stay aligned with the
     * constructor's parameter order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TariffStationRepository =
        TariffStationRepositoryImpl(
                scope.get(),
                scope.get(), //TariffStationApi
                scope.get(), //LocationRepository
                scope.get() //SchedulerProvider
        )
}
