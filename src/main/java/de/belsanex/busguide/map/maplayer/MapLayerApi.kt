/*
 * Retrofit endpoint that fetches the full map layer list once, via GET mapLayer.
 */
package de.belsanex.busguide.map.maplayer

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface MapLayerApi {

  @GET("mapLayer")
  fun mapLayers(): Single<List<MapLayer>>
}
