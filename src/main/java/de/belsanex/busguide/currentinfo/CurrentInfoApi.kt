/*
 * Retrofit call that fetches the notice list from "stoerungen" with the given alternative query
 * value.
 */
package de.belsanex.busguide.currentinfo

import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface CurrentInfoApi {
    @GET("stoerungen")
    fun getData(@Query("alternative") type: String): Single<List<CurrentInfo>>
}
