/*
 * Retrofit endpoint that fetches map filters, sending enable as the visitessen query parameter.
 */
package de.belsanex.busguide.map.vehiclefilter

import io.reactivex.rxjava3.core.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface MapFilterApi {

    @GET("mapobjects/available?mapObjectVersion=1")
    fun getFilter(@Query("visitessen") enable: Boolean): Single<List<MapFilter>>
}
