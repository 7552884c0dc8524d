/*
 * Holds one purchased ticket with its id, total price, purchase time, payment method, cancellation
 * state and the products sold, and can be read from JSON by Moshi.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.product.domain.model.Product
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class Ticket(
    val id: String,
    val totalPrice: Double,
    val timeOfPurchase: Date,
    val payMethod: PaymentMethodResponse,
    val cancellationState: CancellationState,
    val sales: List<Product>
): Serializable
