/*
 * Holds one payment option read from JSON, whose required payment comes from the paymentModuleCode
 * key.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PaymentConfig(val name: String?, @param:Json(name = "paymentModuleCode") val payment: Payment,
                         val icon: String?, val description: String?)
