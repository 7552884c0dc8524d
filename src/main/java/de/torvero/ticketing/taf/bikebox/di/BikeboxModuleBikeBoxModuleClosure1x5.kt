/*
 * Creates a PlaceETagProviderImpl for Koin from the Context and app version Int in the scope.
 * Unlike the ETagProviderImpl factory, it passes no name text.
 */
package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import de.torvero.ticketing.taf.cache.PlaceETagProvider
import de.torvero.ticketing.taf.cache.PlaceETagProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x5 : Function2<Scope, ParametersHolder, PlaceETagProvider>{
    override fun invoke(p1: Scope, p2: ParametersHolder): PlaceETagProvider {
        val context: Context = p1.get(Context::class, null, null)
        val appVersion: Int = p1.get(Int::class, null, null)


        // BikeboxModuleBikeBoxModuleClosure1x6 resolves PlaceETagProvider with no qualifier and
        // hands it to BikeBoxRepositoryImpl next to the place cache providers.
        return PlaceETagProviderImpl(context, appVersion)
    }


}
