/*
 * Supplies a ProductApi from the Koin scope. It resolves the Retrofit instance and has Retrofit
 * generate a proxy implementing the interface, so every request uses that instance's
 * configuration.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.webservice.ProductApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProductModuleProductModuleClosure1x1 : Function2<Scope, ParametersHolder, ProductApi> {
    override fun invoke(scope: Scope, it: ParametersHolder): ProductApi {
        val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        return retrofit.create(ProductApi::class.java)
    }
}
