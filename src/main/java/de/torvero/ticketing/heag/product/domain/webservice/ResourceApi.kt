package de.torvero.ticketing.heag.product.domain.webservice

import de.torvero.ticketing.heag.product.domain.model.ResourcesResponse
import i.b.e0.b.y
import retrofit2.http.GET

/**
 * Read-only lookup of every resource in one request.
 */
interface ResourceApi {

  @GET("Search/GetAllResources")
  fun resources(): y<ResourcesResponse>
}
