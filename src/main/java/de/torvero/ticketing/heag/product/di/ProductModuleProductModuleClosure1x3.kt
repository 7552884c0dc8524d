package de.torvero.ticketing.heag.product.di

import android.content.Context
import d.l.a.v
import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProviderImpl
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x3 : Function2<a, o.c.c.j.a, ResourceCacheProvider> {
    override fun invoke(scope: a, it: o.c.c.j.a): ResourceCacheProvider {
        // Builds the resource cache from context, an integer setting and a v instance, all
        // resolved from the scope.
        return ResourceCacheProviderImpl(
            scope.h<Context>(Context::class, null, null),
            // looked up by the boxed Integer class
            scope.h<Int>(Int::class.javaObjectType.kotlin, null, null),
            scope.h<v>(v::class, null, null)
        )
    }
}
