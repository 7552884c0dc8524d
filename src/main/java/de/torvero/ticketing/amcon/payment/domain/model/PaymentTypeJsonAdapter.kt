/*
 * Converts PaymentType to and from a JSON object with the keys "id" and "label". Reading walks the
 * object's names and matches each against a fixed option list. It hands each value to an Int or
 * String adapter taken from Moshi. Both keys are required and neither may be JSON null. Writing
 * always emits both keys in that order.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PaymentTypeJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentType>() {
    /**
     * selectName returns the index into this list, so 0 means "id" and 1 means "label"; the when
     * branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    override fun fromJson(reader: JsonReader): PaymentType {
        // These stay null until their key is read, which is how a missing key is detected after
        // the loop.
        var id: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit {"id": null} fails here, while an absent id fails later with
                        // missingProperty.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }
            }
        }
        reader.endObject()
        // For example, {"label":"Card"} ends the loop with id still null, so this throws
        // missingProperty for "id".
        return PaymentType(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentType?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentType")
        append(')')
    }
}
