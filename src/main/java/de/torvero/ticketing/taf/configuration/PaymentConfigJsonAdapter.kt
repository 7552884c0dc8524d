/*
 * Converts PaymentConfig to and from a JSON object with the keys name, paymentModuleCode, icon and
 * description. Reading makes one pass over the object and hands each value to the string adapter
 * or the Payment adapter, both taken from Moshi at construction. Only the payment is required; the
 * three strings stay null when absent.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

class PaymentConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentConfig>() {
    /**
     * Order matters here: selectName returns the index of the matched key, and the branches in
     * fromJson depend on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "paymentModuleCode", "icon", "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java,
            emptySet(), "payment")

    override fun fromJson(reader: JsonReader): PaymentConfig {
        var name: String? = null
        var payment: Payment? = null
        var icon: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the last value wins, because each branch just reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for paymentModuleCode throws at once; a missing key is
                // only caught when the result is built.
                1 -> payment = paymentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull( "payment",
                                "paymentModuleCode", reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so that the reader stops at the
                    // next key. Unknown fields are then ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentConfig(
                name = name,
                payment = payment
                        ?: throw Util.missingProperty("payment",
                                "paymentModuleCode", reader),
                icon = icon,
                description = description
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfig?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; callers that need null
            // support wrap this adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("paymentModuleCode")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentConfig)"
}
