/*
 * Maps PaymentMethodResponse to and from a JSON object with five required fields: three strings, a
 * Date and a PaymentType. The reading loop fills one nullable local per field, picked by the key's
 * index in options. Construction after endObject throws for any field still unset. Writing emits
 * the fields in the same order as options. How validTo and type appear in JSON depends entirely on
 * the Date and PaymentType adapters that the Moshi instance supplies.
 */
package de.torvero.ticketing.heag.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * ```
 * {
 *   "id": String,
 *   "info": String,
 *   "holder": String,
 *   "validTo": Date,
 *   "type": PaymentType
 * }
 * ```
 */
class PaymentMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodResponse>() {

    /**
     * Indexes 0 to 4 must match the when branches below: id, info, holder, validTo, type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "info", "holder", "validTo", "type")

    /**
     * One String adapter serves id, info and holder; the "id" label only names the field in
     * Moshi's errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Moshi has no built-in adapter for java.util.Date, so this lookup relies on one being
     * registered with the Moshi instance passed in.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "validTo")

    private val paymentTypeAdapter: JsonAdapter<PaymentType> =
            moshi.adapter(PaymentType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): PaymentMethodResponse {
        reader.beginObject() // beginObject
        var id: String? = null
        var info: String? = null
        var holder: String? = null
        // Each local stays null until its key is read, so after the loop a null marks a missing
        // key; a duplicate key keeps its last value.
        var validTo: Date? = null
        var type: PaymentType? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    info = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("info", "info", reader)
                }
                2 -> {
                    holder = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("holder", "holder", reader)
                }
                3 -> {
                    validTo = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("validTo", "validTo", reader)
                }
                4 -> {
                    // A JSON null is refused here even though PaymentType has a constant named
                    // Null; only the string "Null" could map to that constant.
                    type = paymentTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
            }
        }
        reader.endObject()
        // Fields are checked in argument order, so when several keys are missing, the error names
        // the first absent one among id, info, holder, validTo and type.
        return PaymentMethodResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                info = info ?: throw Util.missingProperty("info", "info", reader),
                holder = holder ?: throw Util.missingProperty("holder", "holder", reader),
                validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader))
    }

    override fun toJson(
            writer: JsonWriter,
            value_: PaymentMethodResponse?) {
        // A null value is refused; wrap the adapter with nullSafe() when null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("info")
        stringAdapter.toJson(writer, value_.info)
        writer.name("holder")
        stringAdapter.toJson(writer, value_.holder)
        writer.name("validTo")
        dateAdapter.toJson(writer, value_.validTo)
        writer.name("type")
        paymentTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PaymentMethodResponse"})"
    }
}
