/*
 * Supported payment methods, each mapped by @Json to the lowercase identifier used in JSON.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.Json

enum class Payment {
  @Json(name = "amazonpay")
  AMAZONPAY,
  @Json(name = "billpay")
  BILLPAY,
  @Json(name = "bscreditcardservice")
  CREDITCARD,
  @Json(name = "dimoco")
  DIMOCO,
  @Json(name = "payvzero")
  PAYPAL
}
