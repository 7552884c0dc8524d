/*
 * Converts PaymentResponse to and from a JSON object with Moshi. fromJson matches each key by its
 * position in options and reads its value through a delegate adapter that the constructor fetches
 * once from the given Moshi instance. A required field that is absent or explicitly null raises an
 * error. toJson writes the five keys in a fixed order, using the same JSON names that fromJson
 * reads.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import de.torvero.ticketing.taf.configuration.Payment

class PaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponse>() {

    /**
     * The order of these strings fixes the indexes that selectName returns, so reordering them
     * means renumbering the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "requestUrl",
        "paymentModuleCode",
        "inputRequired",
        "paymentRequired",
        "additionalData"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestUrl")

    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(), "payment")

    /**
     * This one boolean adapter serves both inputRequired and paymentRequired.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "inputRequired")

    /**
     * This adapter is used for additionalData, and its null results are kept instead of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "additionalData"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentResponse)"
    }

    override fun fromJson(reader: JsonReader): PaymentResponse {
        reader.beginObject()
        // Each local stays null until its key is seen, so a required one that is still null after
        // the loop means the key was absent.
        var requestUrl: String? = null
        var payment: Payment? = null
        var inputRequired: Boolean? = null
        var paymentRequired: Boolean? = null
        var additionalData: String? = null
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed; if a key
            // repeats, the value read last wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // which is a different error from the missingProperty raised after the loop.
                    requestUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestUrl",
                        "requestUrl",
                        reader
                    )
                }
                1 -> {
                    payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payment",
                        "paymentModuleCode",
                        reader
                    )
                }
                2 -> {
                    inputRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "inputRequired",
                        "inputRequired",
                        reader
                    )
                }
                3 -> {
                    paymentRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentRequired",
                        "paymentRequired",
                        reader
                    )
                }
                4 -> {
                    additionalData = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object lacking paymentRequired gets through the loop with that local
        // still null, and construction throws missingProperty naming paymentRequired.
        return PaymentResponse(
            requestUrl = requestUrl ?: throw Util.missingProperty(
                "requestUrl",
                "requestUrl", reader
            ),
            payment = payment ?: throw Util.missingProperty("payment", "paymentModuleCode", reader),
            inputRequired = inputRequired ?: throw Util.missingProperty("inputRequired", "inputRequired", reader),
            paymentRequired = paymentRequired ?: throw Util.missingProperty(
                "paymentRequired", "paymentRequired",
                reader
            ),
            additionalData = additionalData
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The payment field is written under paymentModuleCode, so output read back through
        // fromJson yields an equal object.
        writer.beginObject()
        writer.name("requestUrl")
        stringAdapter.toJson(writer, value_.requestUrl)
        writer.name("paymentModuleCode")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("inputRequired")
        booleanAdapter.toJson(writer, value_.inputRequired)
        writer.name("paymentRequired")
        booleanAdapter.toJson(writer, value_.paymentRequired)
        writer.name("additionalData")
        nullableStringAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }
}
