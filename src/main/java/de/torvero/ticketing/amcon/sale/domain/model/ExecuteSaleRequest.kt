/*
 * Holds the fields sent to execute a sale; Moshi maps devalueRequest to validateMultiticketDto,
 * and wait and timeout default to true and 30000.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExecuteSaleRequest(
    val orderId: String,
    val paymentMethodId: String,
    @Json(name = "validateMultiticketDto")
    val devalueRequest: DevalueRequest? = null,
    val wait: Boolean = true,
    val timeout: Int = 30_000,
    val additionalData: String? = null,
    val redirectURL: String? = null,
)
