package de.belsanex.busguide.content

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * File content API.
 */
interface FileContentApi {

    /**
     * Retrieve html content from the backend.
     *
     * @param filename name of the file
     */
    @GET("files")
    fun getContent(@Query("filename") filename: String): Single<ResponseBody>
}
