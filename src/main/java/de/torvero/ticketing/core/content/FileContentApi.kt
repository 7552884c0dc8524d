package de.torvero.ticketing.core.content

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Holds all available endpoints for file content.
 */
internal interface FileContentApi {

    /**
     * The filename is sent as a query parameter and the body is returned raw so the caller can
     * read it as text.
     */
    @GET("files")
    fun getContent(
        @Query("filename") filename: String
    ): Single<ResponseBody>
}
