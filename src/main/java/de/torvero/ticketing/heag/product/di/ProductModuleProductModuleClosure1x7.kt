package de.torvero.ticketing.heag.product.di

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteCacheProvider
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepository
import de.torvero.ticketing.heag.product.domain.repository.FavoriteRepositoryImpl
import o.c.c.m.a

internal object ProductModuleProductModuleClosure1x7 : Function2<a, o.c.c.j.a, FavoriteRepository> {
    override fun invoke(scope: a, it: o.c.c.j.a): FavoriteRepository {
        val cacheProvider = scope.h<FavoriteCacheProvider>(FavoriteCacheProvider::class, null, null)
        val schedulerProvider = scope.h<SchedulerProvider>(SchedulerProvider::class, null, null)

        // Storage comes only from the cache provider; the scheduler provider is passed alongside
        // so the repository can choose threads for its work.
        return FavoriteRepositoryImpl(
            cacheProvider,
            schedulerProvider
        )
    }
}
