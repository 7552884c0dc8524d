/*
 * Builds BikeBoxPlaceCacheProviderImpl for Koin from the scope's Context, app version Int and
 * Moshi. It uses the same three lookups in the same order as the plural places cache factory in
 * BikeboxModuleBikeBoxModuleClosure1x3.
 */
package de.torvero.ticketing.taf.bikebox.di

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlaceCacheProvider
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxPlaceCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BikeboxModuleBikeBoxModuleClosure1x4 : Function2<Scope, ParametersHolder, BikeBoxPlaceCacheProvider> {
    override fun invoke(p1: Scope, p2: ParametersHolder): BikeBoxPlaceCacheProvider {
        val context: Context = p1.get(Context::class, null, null)
        val appVersion: Int = p1.get(Int::class, null, null)
        val moshi: Moshi = p1.get(Moshi::class, null, null)

        // BikeboxModuleBikeBoxModuleClosure1x6 resolves this type without a qualifier and passes
        // it as the fifth BikeBoxRepositoryImpl argument.
        return BikeBoxPlaceCacheProviderImpl(context, appVersion, moshi)

    }

}
