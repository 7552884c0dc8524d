/*
 * Creates a FavoriteRepositoryImpl by resolving the FavoriteCacheProvider and a SchedulerProvider
 * from the Koin scope and passing them in that order.
 */
package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductModuleProductModuleClosure1x7 : Function2<Scope, ParametersHolder, FavoriteRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): FavoriteRepository {
        // When the FavoriteCacheProvider comes from ProductModuleProductModuleClosure1x6, it pulls
        // in a Context, an Int and a Moshi instance, so all three must be resolvable here too.
        val cacheProvider = scope.get<FavoriteCacheProvider>(FavoriteCacheProvider::class, null, null)
        val schedulerProvider = scope.get<SchedulerProvider>(SchedulerProvider::class, null, null)

        return FavoriteRepositoryImpl(
            cacheProvider,
            schedulerProvider
        )
    }
}
