/*
 * Converts StartRegistrationRequest to and from a JSON object with the keys successRedirectUrl,
 * failureRedirectUrl and type. Reading walks the object's keys once, matches each against a fixed
 * options table and keeps the values in locals. It then checks that all three were found before it
 * builds the request. Writing emits the three keys in a fixed order. In both directions the values
 * go through the String and PaymentType adapters that the constructor takes from the Moshi
 * instance.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StartRegistrationRequest>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson: 0 is
     * successRedirectUrl, 1 is failureRedirectUrl, 2 is type. Reordering this list without
     * changing the when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("successRedirectUrl", "failureRedirectUrl", "type")

    /**
     * One String adapter serves both URL fields, in fromJson and in toJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "successRedirectUrl")

    private val paymentTypeAdapter: JsonAdapter<PaymentType> = moshi.adapter(PaymentType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): StartRegistrationRequest {
        var localFailureRedirectUrl: String? = null
        var localSuccessRedirectUrl: String? = null
        var localPaymentType: PaymentType? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one in its local.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  localSuccessRedirectUrl = stringAdapter.fromJson(reader)
                  // A key that is present but holds JSON null fails here with unexpectedNull,
                  // which is a different error from the missingProperty raised after the loop when
                  // a key never appeared.
                  if (localSuccessRedirectUrl == null) {
                      throw Util.unexpectedNull("successRedirectUrl", "successRedirectUrl", reader)
                  }
              }
              1 -> {
                  localFailureRedirectUrl = stringAdapter.fromJson(reader)
                  if (localFailureRedirectUrl == null) {
                      throw Util.unexpectedNull("failureRedirectUrl", "failureRedirectUrl", reader)
                  }
              }
              2 -> {
                  localPaymentType = paymentTypeAdapter.fromJson(reader)
                  if (localPaymentType == null) {
                      throw Util.unexpectedNull("type", "type", reader)
                  }
              }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object missing several keys reports only the
        // first absent one in this order. For example, an object holding only type fails on
        // successRedirectUrl.
        if (localSuccessRedirectUrl == null) {
            throw Util.missingProperty("successRedirectUrl", "successRedirectUrl", reader)
        }
        if (localFailureRedirectUrl == null) {
            throw Util.missingProperty("failureRedirectUrl", "failureRedirectUrl", reader)
        }
        if (localPaymentType == null) {
            throw Util.missingProperty("type", "type", reader)
        }
        return StartRegistrationRequest(
            successRedirectUrl = localSuccessRedirectUrl,
            failureRedirectUrl = localFailureRedirectUrl,
            type = localPaymentType
        )
    }

    override fun toJson(writer: JsonWriter, value: StartRegistrationRequest?) {
        // A null request is rejected rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("successRedirectUrl")
        stringAdapter.toJson(writer, value.successRedirectUrl)
        writer.name("failureRedirectUrl")
        stringAdapter.toJson(writer, value.failureRedirectUrl)
        writer.name("type")
        paymentTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(StartRegistrationRequest)"
    }
}
