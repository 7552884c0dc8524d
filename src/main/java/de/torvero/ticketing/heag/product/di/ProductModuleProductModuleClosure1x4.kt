/*
 * Assembles a ResourceRepositoryImpl from the ResourceApi and ResourceCacheProvider held in the
 * Koin scope. ProductModuleProductModuleClosure1x2 and ProductModuleProductModuleClosure1x3 can
 * supply these two.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.heag.product.domain.repository.ResourceCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepository
import de.torvero.ticketing.heag.product.domain.repository.ResourceRepositoryImpl
import de.torvero.ticketing.heag.product.domain.webservice.ResourceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x4 : Function2<Scope, ParametersHolder, ResourceRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): ResourceRepository {
        // The api is fetched before the cache, so a missing ResourceApi definition fails first.
        // Both are passed in the same order they are fetched.
        val api = scope.get<ResourceApi>(ResourceApi::class, null, null)
        val cache = scope.get<ResourceCacheProvider>(ResourceCacheProvider::class, null, null)

        return ResourceRepositoryImpl(
            api,
            cache
        )
    }
}
