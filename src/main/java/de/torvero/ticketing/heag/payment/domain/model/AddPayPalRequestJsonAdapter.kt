/*
 * Converts AddPayPalRequest to and from a JSON object with five string fields. fromJson walks the
 * keys, matching each against a fixed option list whose indexes drive the when branches. It builds
 * the request only after endObject, and fails if any field was null or absent. toJson writes the
 * same five keys in the same order. Both directions share one String adapter.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPayPalRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddPayPalRequest>() {
  /**
   * Positions here must match the when indexes in fromJson, so inserting a name shifts every
   * branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalCustomerEmail",
      "externalPaymentMethodNonce", "firstname", "lastname", "info")

  /**
   * One String adapter serves all five fields, since none carries qualifier annotations.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun toString(): String = "GeneratedJsonAdapter(AddPayPalRequest)"

  override fun fromJson(reader: JsonReader): AddPayPalRequest {
    reader.beginObject()
    var email: String? = null
    var nonce: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var deviceData: String? = null
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for any other key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, naming both the property and the JSON key, instead
        // of later being reported as missing.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "externalCustomerEmail", reader)
        1 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce",
            "externalPaymentMethodNonce", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "firstname",
            reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "lastname", reader)
        4 -> deviceData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceData", "info", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here; for example, a body without "info" throws
    // missingProperty for deviceData.
    return AddPayPalRequest(
        email = email ?: throw Util.missingProperty("email", "externalCustomerEmail", reader),
        nonce = nonce ?: throw Util.missingProperty("nonce", "externalPaymentMethodNonce", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
        deviceData = deviceData ?: throw Util.missingProperty("deviceData", "info", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AddPayPalRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("externalCustomerEmail")
    stringAdapter.toJson(writer, value.email)
    writer.name("externalPaymentMethodNonce")
    stringAdapter.toJson(writer, value.nonce)
    writer.name("firstname")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastname")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("info")
    stringAdapter.toJson(writer, value.deviceData)
    writer.endObject()
  }
}
