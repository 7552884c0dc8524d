/*
 * Creates ValidationApi from the Retrofit instance registered without a qualifier.
 */
package de.torvero.ticketing.taf.option.di

import de.torvero.ticketing.taf.option.domain.webservice.ValidationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Provides a [ValidationApi] instance
 */
internal object ProductOptionModuleProductOptionModuleClosure1x6 : (Scope, ParametersHolder) -> ValidationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): ValidationApi {
        // An unqualified lookup picks the default Retrofit definition, not the "smart_routing"
        // client used for TariffStationApi.
        val validationClient: Retrofit = scope.get()

        return validationClient.create(ValidationApi::class.java)
    }
}
