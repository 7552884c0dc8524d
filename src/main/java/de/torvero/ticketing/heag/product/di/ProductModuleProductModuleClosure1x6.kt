package de.torvero.ticketing.heag.product.di

import android.content.Context
import d.l.a.v
import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProviderImpl
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x6 : Function2<a, o.c.c.j.a, FavoriteCacheProvider> {
    override fun invoke(scope: a, it: o.c.c.j.a): FavoriteCacheProvider {
        // Builds the favorite cache from context, the integer setting and a v instance.
        return FavoriteCacheProviderImpl(
            scope.h<Context>(Context::class, null, null),
            // looked up by the boxed Integer class
            scope.h<Int>(Int::class.javaObjectType.kotlin, null, null),
            scope.h<v>(v::class, null, null)
        )
    }
}
