/*
 * Supplies the Retrofit-created map layer API and binds each repository interface to its
 * implementation by returning the given instance unchanged.
 */
package de.belsanex.busguide.map.maplayer

import retrofit2.Retrofit

class MapLayerDomainModule {

  internal fun provideMapLayerApi(retrofit: Retrofit): MapLayerApi {
    return retrofit.create(MapLayerApi::class.java)
  }

  internal fun provideMapLayerRepository(repository: MapLayerRepositoryImpl): MapLayerRepository {
    return repository
  }

  internal fun provideMapLayerRepositoryV1(repository: MapLayerRepositoryV1Impl): MapLayerRepositoryV1 {
    return repository
  }
}
