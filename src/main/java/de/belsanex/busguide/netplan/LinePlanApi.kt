/*
 * Retrofit endpoints that list line plans and download one plan's file by its id.
 */
package de.belsanex.busguide.netplan

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface LinePlanApi {
  @GET("lineplans/") fun getLinePlans(): Single<List<LinePlan>>

  /**
   * Streaming leaves the body unbuffered; the caller must read and close it.
   */
  @Streaming
  @GET("lineplans/{id}")
  fun getFile(@Path("id") id: String): Single<Response<ResponseBody>>
}
