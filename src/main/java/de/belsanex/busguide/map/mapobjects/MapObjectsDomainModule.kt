/*
 * Builds the MapObjectApi client by having Retrofit implement its interface.
 */
package de.belsanex.busguide.map.mapobjects

import retrofit2.Retrofit

class MapObjectsDomainModule {

  internal fun provideMapObjectApi(retrofit: Retrofit): MapObjectApi = retrofit.create(MapObjectApi::class.java)
}
