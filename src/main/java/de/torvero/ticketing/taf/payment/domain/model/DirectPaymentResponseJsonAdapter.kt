/*
 * Reads and writes DirectPaymentResponse as a JSON object with two required keys, status and
 * paymentMessage. fromJson gathers both while skipping unknown keys, then builds the response
 * after endObject. toJson always writes status first, then paymentMessage.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DirectPaymentResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DirectPaymentResponse>() {
    /**
     * The when branches below depend on these positions: status is 0 and paymentMessage is 1, so
     * reordering the list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "paymentMessage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "paymentMessage")

    override fun toString(): String = "GeneratedJsonAdapter(DirectPaymentResponse)"

    /**
     * Both keys are required. An explicit null throws while that value is read. A missing key
     * throws only after the whole object is consumed, so {"paymentMessage": "x"} fails on status.
     * If both keys are missing, status is reported, since it is checked first.
     */
    override fun fromJson(reader: JsonReader): DirectPaymentResponse {
        reader.beginObject()
        var status: Boolean? = null
        var paymentMessage: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                1 -> paymentMessage = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentMessage", "paymentMessage", reader)
            }
        }
        reader.endObject()
        return DirectPaymentResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                paymentMessage = paymentMessage ?: throw Util.missingProperty("paymentMessage", "paymentMessage",
                        reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null; callers needing null output wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DirectPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        booleanAdapter.toJson(writer, value_.status)
        writer.name("paymentMessage")
        stringAdapter.toJson(writer, value_.paymentMessage)
        writer.endObject()
    }
}
