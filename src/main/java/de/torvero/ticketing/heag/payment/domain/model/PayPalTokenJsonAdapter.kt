/*
 * Reads and writes PayPalToken as a JSON object holding one required clientToken string, handing
 * the string itself to an adapter taken from Moshi at construction. Reading skips unknown keys and
 * keeps the last clientToken it sees. It throws on a null or absent value. Writing refuses a null
 * token object.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * {
 *   "clientToken": String
 * }
 * ```
 */
class PayPalTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPalToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("clientToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "clientToken")

    override fun fromJson(reader: JsonReader): PayPalToken {
        reader.beginObject() // beginObject
        // Stays null until a clientToken key is read, which lets the check after endObject tell an
        // absent key from a present one; for example, {"other":1} ends with it still null, and
        // missingProperty throws.
        var clientToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clientToken = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("clientToken", "clientToken", reader)
                }
            }
        }
        reader.endObject()
        return PayPalToken(
                clientToken = clientToken ?: throw Util.missingProperty(
                        "clientToken",
                        "clientToken",
                        reader))
    }

    override fun toJson(
            writer: JsonWriter,
            value_: PayPalToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientToken")
        stringAdapter.toJson(writer, value_.clientToken)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PayPalToken"})"
    }
}
