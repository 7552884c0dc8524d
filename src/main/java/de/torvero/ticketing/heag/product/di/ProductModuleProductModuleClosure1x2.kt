/*
 * Supplies a ResourceApi by asking Retrofit, resolved from the Koin scope, to generate the
 * interface implementation. It uses the same Retrofit lookup as
 * ProductModuleProductModuleClosure1x1.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.webservice.ResourceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object ProductModuleProductModuleClosure1x2 : Function2<Scope, ParametersHolder, ResourceApi> {
    override fun invoke(scope: Scope, it: ParametersHolder): ResourceApi {
        val retrofit = scope.get<Retrofit>(Retrofit::class, null, null)
        return retrofit.create(ResourceApi::class.java)
    }
}
