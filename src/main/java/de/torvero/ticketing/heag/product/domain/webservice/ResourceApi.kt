/*
 * Declares a parameterless Retrofit GET that fetches every resource at once as one Single.
 */
package de.torvero.ticketing.heag.product.domain.webservice

import de.torvero.ticketing.heag.product.domain.model.ResourcesResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ResourceApi {

  @GET("Search/GetAllResources")
  fun resources(): Single<ResourcesResponse>
}
