/*
 * Creates the TariffStationApi service from the Retrofit client qualified as "smart_routing"
 * rather than the unqualified one.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.domain.webservice.TariffStationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Provides a [TariffStationApi] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x5 : (Scope, ParametersHolder) -> TariffStationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): TariffStationApi {
        // The explicit Retrofit type lets get() infer what to resolve, while named() selects this
        // particular client.
        val smartRoutingClient: Retrofit = scope.get(named("smart_routing"))

        return smartRoutingClient.create(TariffStationApi::class.java)
    }
}
