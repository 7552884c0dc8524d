/*
 * Describes the overall payment setup read from JSON: a limit, the available payment options and,
 * optionally, the payment used last, which defaults to null.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentConfiguration(@Json(name = "overallPaymentLimit") val limit: Int,
                                @param:Json(name = "paymentConfigurations") val payments:
                                List<PaymentConfig>,
                                @param:Json(name = "paymentModuleCodeLastUsed") val lastUsed: Payment? = null)
