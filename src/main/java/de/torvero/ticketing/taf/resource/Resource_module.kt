/*
 * Koin definitions: Retrofit builds ResourceApi, and the cache provider and repository are
 * singletons whose three arguments Koin resolves by type.
 */
package de.torvero.ticketing.taf.resource

import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The catalogue resources (region maps and texts by id) with their file cache.
 */
val resourceModule = module {
    single { get<Retrofit>().create(ResourceApi::class.java) }
    single<ResourceCacheProvider> { ResourceCacheProviderImpl(get(), get(), get()) }
    single<ResourceRepository> { ResourceRepositoryImpl(get(), get(), get()) }
}
