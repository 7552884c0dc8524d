/*
 * Builds BikeBoxPlacesCacheProviderImpl for Koin from the Context, app version Int and Moshi
 * resolved in the current scope. It differs from the single-place factory in
 * BikeboxModuleBikeBoxModuleClosure1x4 only in the class it constructs.
 */
package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlacesCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlacesCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x3 : Function2<Scope, ParametersHolder, BikeBoxPlacesCacheProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxPlacesCacheProvider {
        val context: Context = p1.get(Context::class, null, null)
        // This is an unqualified Int lookup, and the ETag and place cache factories in this
        // package make the same one.
        val appVersion: Int = p1.get(Int::class, null, null)
        val moshi: Moshi = p1.get(Moshi::class, null, null)

        return BikeBoxPlacesCacheProviderImpl(context, appVersion, moshi)

    }

}
