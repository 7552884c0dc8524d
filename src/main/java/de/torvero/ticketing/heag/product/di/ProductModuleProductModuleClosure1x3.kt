/*
 * Builds a ResourceCacheProviderImpl from a Context, an Int and a Moshi instance resolved in the
 * Koin scope, passed in that constructor order. The caller's parameters are not used.
 */
package de.torvero.ticketing.heag.product.di

import android.content.Context
import com.squareup.moshi.Moshi
import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x3 : Function2<Scope, ParametersHolder, ResourceCacheProvider> {
    override fun invoke(scope: Scope, it: ParametersHolder): ResourceCacheProvider {
        // The Int has no qualifier, so it comes from the same unqualified Int definition that the
        // FavoriteCacheProviderImpl factory also looks up.
        return ResourceCacheProviderImpl(
            scope.get<Context>(Context::class, null, null),
            // looked up by the boxed Integer class
            scope.get<Int>(Int::class.javaObjectType.kotlin, null, null),
            scope.get<Moshi>(Moshi::class, null, null)
        )
    }
}
