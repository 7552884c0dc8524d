/*
 * Contract for per-order ETags: header looks up a tag by order id, and saveTag records one.
 */
package de.torvero.ticketing.taf.cache

import de.torvero.ticketing.taf.payment.domain.model.OrderResponse

import retrofit2.Response

interface OrderETagProvider {
    fun header(id: String): Map<String, String>

    fun saveTag(response: Response<OrderResponse>)

    fun clear()
}
