/*
 * Holds the parameters of a ticket devaluation for JSON transfer; wait and timeout default to true
 * and 30000.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DevalueRequest(
    val parentTicketGuid: String,
    val amountValidating: Int,
    val dateValid: Date,
    val wait: Boolean = true,
    val timeout: Int = 30000
)
