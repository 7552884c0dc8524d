/*
 * Builds a FavoriteCacheProviderImpl from a Context, an unqualified Int and a Moshi instance taken
 * from the Koin scope. It matches the ResourceCacheProviderImpl factory argument for argument.
 */
package de.torvero.ticketing.heag.product.di

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x6 : Function2<Scope, ParametersHolder, FavoriteCacheProvider> {
    override fun invoke(scope: Scope, it: ParametersHolder): FavoriteCacheProvider {
        // The Int lookup uses the same key as the resource cache factory, so both providers draw
        // on one Int definition.
        return FavoriteCacheProviderImpl(
            scope.get<Context>(Context::class, null, null),
            // looked up by the boxed Integer class
            scope.get<Int>(Int::class.javaObjectType.kotlin, null, null),
            scope.get<Moshi>(Moshi::class, null, null)
        )
    }
}
