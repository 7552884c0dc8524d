/*
 * Holds the result of starting a payment-method registration: HTML content and the id of the pay
 * method.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartRegistrationResponse(
        /**
         * Contains html code
         */
        var htmlCode: String,
        var payMethodId: String
)
