package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepositoryImpl
import de.torvero.ticketing.heag.product.domain.webservice.ResourceApi
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x4 : Function2<a, o.c.c.j.a, ResourceRepository> {
    override fun invoke(scope: a, it: o.c.c.j.a): ResourceRepository {
        val api = scope.h<ResourceApi>(ResourceApi::class, null, null)
        val cache = scope.h<ResourceCacheProvider>(ResourceCacheProvider::class, null, null)

        // Resolving the cache here makes this depend on the cache provider definition, which in
        // turn needs the Integer binding.
        return ResourceRepositoryImpl(
            api,
            cache
        )
    }
}
