/*
 * Retrofit endpoints that post a defect report to defects/publish, with all fields sent as query
 * parameters. The Completable only reports success or error.
 */
package de.belsanex.busguide.defects.domain

import io.reactivex.rxjava3.core.Completable
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface DefectApi {

    @POST("defects/publish")
    fun sendDefect(@QueryMap params: HashMap<String, String>): Completable

    /**
     * Same endpoint sent as multipart, adding one file part to the query parameters.
     */
    @Multipart
    @POST("defects/publish")
    fun sendDefect(@QueryMap params: HashMap<String, String>, @Part file: MultipartBody.Part): Completable
}
