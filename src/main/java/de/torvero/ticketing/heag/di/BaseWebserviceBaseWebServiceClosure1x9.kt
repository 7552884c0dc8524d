/*
 * Koin definition function that returns a Retrofit.Builder already set to the captured base URL.
 */
package de.torvero.ticketing.heag.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class BaseWebserviceBaseWebServiceClosure1x9(private val baseUrl: String) : (Scope, ParametersHolder) -> Retrofit.Builder {
    /**
     * Returns a new builder on each call; the scope and parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit.Builder =
        Retrofit.Builder().baseUrl(baseUrl)
}
