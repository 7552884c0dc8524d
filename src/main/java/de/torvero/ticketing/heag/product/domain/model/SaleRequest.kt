/*
 * Request body that pairs a shopping cart with a payment method and a billing address id, all of
 * them required.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse

@JsonClass(generateAdapter = true)
data class SaleRequest(
    val shoppingCart: ShoppingCart,
    val payMethod: PaymentMethodResponse,
    val billingAddressId: String
)
