/*
 * Builds the BikeBoxApi client for Koin by fetching Retrofit from the resolving scope and letting
 * it generate the interface implementation.
 */
package de.torvero.ticketing.taf.bikebox.di

import de.torvero.ticketing.taf.bikebox.domain.webservice.BikeBoxApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object BikeboxModuleBikeBoxModuleClosure1x1 : Function2<Scope, ParametersHolder, BikeBoxApi> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxApi {
        // Resolution throws if the scope reaches no unqualified Retrofit definition.
        val retrofit: Retrofit = p1.get(Retrofit::class, null, null)
        return retrofit.create(BikeBoxApi::class.java) as BikeBoxApi
    }

}
