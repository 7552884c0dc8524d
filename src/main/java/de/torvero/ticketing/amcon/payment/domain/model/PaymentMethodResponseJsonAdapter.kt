/*
 * Converts PaymentMethodResponse objects to and from JSON, mapping the keys kreditkartenDetails
 * and lastschriftDetails onto creditCardDetail and debitCardDetail. fromJson collects values by
 * key in any order and requires id, type, label and default. It records in a bit mask whether each
 * optional detail key appeared. Depending on that mask it either calls the constructor directly or
 * uses the constructor that takes a default mask, found once by reflection and cached in a
 * volatile field. toJson writes the six keys back in a fixed order with the same per-type
 * adapters.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PaymentMethodResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentMethodResponse>() {
    /**
     * Indices 0 to 5 follow this order and must match the when branches; any other key yields -1
     * and is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "label", "default",
            "kreditkartenDetails", "lastschriftDetails")

    /**
     * Shared by id and label; the trailing name only labels error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "default")

    /**
     * The result is stored without a null check, so a JSON null for a detail key becomes null
     * rather than an error.
     */
    private val nullableCreditCardDetailAdapter: JsonAdapter<CreditCardDetail?> =
            moshi.adapter(CreditCardDetail::class.java, emptySet(), "creditCardDetail")

    private val nullableDebitCardDetailAdapter: JsonAdapter<DebitCardDetail?> =
            moshi.adapter(DebitCardDetail::class.java, emptySet(), "debitCardDetail")

    /**
     * Capacity 43 fits the result exactly: 21 characters of prefix, 21 of class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PaymentMethodResponse").append(')') }

    @Volatile
    private var constructorRef: Constructor<PaymentMethodResponse>? = null

    public override fun fromJson(reader: JsonReader): PaymentMethodResponse {
        var id: String? = null
        // Required values start as null so that an absent key can be detected after the loop and
        // reported through missingProperty.
        var type: Int? = null
        var label: String? = null
        var default: Boolean? = null
        var creditCardDetail: CreditCardDetail? = null
        var debitCardDetail: DebitCardDetail? = null
        // Bits 4 and 5 match the positions of creditCardDetail and debitCardDetail among the
        // constructor parameters; a bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required key fails at once through unexpectedNull.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                        "label", reader)
                3 -> default = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default",
                        "default", reader)
                4 -> {
                    creditCardDetail = nullableCreditCardDetailAdapter.fromJson(reader)
                    // The bit is cleared even when the value was a JSON null, so that null is
                    // passed on; since both defaults are null, the result is the same.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    debitCardDetail = nullableDebitCardDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with 0x10 and 0x20 cleared is -49, so both detail keys were present. JSON carrying
        // only kreditkartenDetails leaves mask0 at -17 and takes the reflective path instead.
        if (mask0 == -49) {
            @Suppress("UNCHECKED_CAST")
            return PaymentMethodResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                default = default ?: throw Util.missingProperty("default", "default", reader),
                creditCardDetail = creditCardDetail,
                debitCardDetail = debitCardDetail
            )
        } else {
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PaymentMethodResponse> = this.constructorRef ?:
                    PaymentMethodResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    CreditCardDetail::class.java, DebitCardDetail::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // Required values are still checked for absence first; mask0 makes the constructor
            // default each detail whose bit stays set, and null fills the marker parameter.
            return localConstructor.newInstance(
                        id ?: throw Util.missingProperty("id", "id", reader),
                        type ?: throw Util.missingProperty("type", "type", reader),
                        label ?: throw Util.missingProperty("label", "label", reader),
                        default ?: throw Util.missingProperty("default", "default", reader),
                        creditCardDetail,
                        debitCardDetail,
                        mask0,
                        null
                    )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PaymentMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null details are still handed to their adapters; whether they appear as null or are
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("default")
        booleanAdapter.toJson(writer, value_.default)
        writer.name("kreditkartenDetails")
        nullableCreditCardDetailAdapter.toJson(writer, value_.creditCardDetail)
        writer.name("lastschriftDetails")
        nullableDebitCardDetailAdapter.toJson(writer, value_.debitCardDetail)
        writer.endObject()
    }
}
