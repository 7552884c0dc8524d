/*
 * Retrofit endpoint for map objects around a point: the three numeric queries always go out,
 * mapObjectVersion is fixed in the path, and the Single emits the parsed list once or fails.
 */
package de.belsanex.busguide.map.mapobjects

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface MapObjectApi {

    /**
     * Map objects within distance metres of the given centre; name is the comma-separated list of
     * selected filter services (or "STATION"), sent only when present.
     */
    @GET("mapobjects?mapObjectVersion=1")
    fun getMapObjects(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("distance") distance: Int,
        @Query("name") name: String?
    ): Single<List<MapObject>>
}
