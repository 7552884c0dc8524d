/*
 * Creates an ETagProviderImpl for Koin from the Android Context and an app version Int resolved in
 * the scope, plus the fixed text "BIKE_BOX".
 */
package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import de.torvero.ticketing.taf.cache.ETagProvider
import de.torvero.ticketing.taf.cache.ETagProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x2 : Function2<Scope, ParametersHolder, ETagProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ETagProvider {
        val context: Context = p1.get(Context::class, null, null)
        val appVersion: Int = p1.get(Int::class, null, null)

        // This is the same text as the named("BIKE_BOX") qualifier used to look up
        // BikeBoxRepositoryImpl's ETagProvider, and as the module's TAG.
        return ETagProviderImpl(context, "BIKE_BOX", appVersion)
    }

}
