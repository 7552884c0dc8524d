/*
 * Converts ConfigurationResponse to and from JSON with Moshi, handing the payment configuration
 * and the country list to adapters taken from the Moshi instance. fromJson matches keys against
 * options by index, skips unknown keys and throws when either property is null or missing. toJson
 * writes both properties in a fixed order.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigurationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationResponse>() {

  /**
   * Each name's position is the index that selectName returns, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentConfiguration",
      "countries")

  private val paymentConfigurationAdapter: JsonAdapter<PaymentConfiguration> =
      moshi.adapter<PaymentConfiguration>(PaymentConfiguration::class.java, emptySet(), "payment")

  private val listOfCountryAdapter: JsonAdapter<List<Country>> =
      moshi.adapter<List<Country>>(Types.newParameterizedType(List::class.java, Country::class.java),
      emptySet(), "countries")

  /**
   * If a key appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): ConfigurationResponse {
    var payment: PaymentConfiguration? = null
    var countries: List<Country>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          payment = paymentConfigurationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment", "paymentConfiguration", reader)
        }
        1 -> {
          countries = listOfCountryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries", "countries", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Presence is checked only after the whole object is read, since keys may come in any order.
    if (payment == null) {
      throw Util.missingProperty("payment", "paymentConfiguration", reader)
    }
    if (countries == null) {
      throw Util.missingProperty("countries", "countries", reader)
    }
    return ConfigurationResponse(payment, countries)
  }

  override fun toJson(writer: JsonWriter, value_: ConfigurationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // Writes under the JSON key paymentConfiguration, not under the Kotlin property name payment.
    writer.name("paymentConfiguration")
    paymentConfigurationAdapter.toJson(writer, value_.payment)
    writer.name("countries")
    listOfCountryAdapter.toJson(writer, value_.countries)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ConfigurationResponse").append(')') }
}
