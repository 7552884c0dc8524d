/*
 * Converts PayPalNonceRequest objects to and from JSON objects with the keys type, subType, token
 * and additionalData. fromJson reads the keys in any order through the options table and decodes
 * values with two adapters obtained from the Moshi instance. It also records in a bit mask whether
 * type and subType appeared. When both appeared it calls the constructor directly; otherwise it
 * looks up the defaults-taking constructor by reflection once and caches it for later calls.
 * toJson writes all four properties back in a fixed order.
 */
package de.torvero.ticketing.amcon.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class PayPalNonceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPalNonceRequest>() {
    /**
     * selectName returns this list's index of the matched key, 0 to 3, or -1 for any other key, so
     * the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "subType", "token", "additionalData")

    /**
     * One Int adapter serves both type and subType; the trailing name only labels this property in
     * error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    /**
     * Capacity 40 fits the result exactly: 21 characters of prefix, 18 of class name and the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PayPalNonceRequest").append(')') }

    @Volatile
    private var constructorRef: Constructor<PayPalNonceRequest>? = null

    public override fun fromJson(reader: JsonReader): PayPalNonceRequest {
        // The 0 is only a placeholder: while a key is absent its mask bit stays set, and the
        // defaults constructor ignores the value passed.
        var type: Int? = 0
        var subType: Int? = 0
        var token: String? = null
        var additionalData: String? = null
        // All bits set means every defaultable parameter is still unread; bit 0 stands for type
        // and bit 1 for subType.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here through unexpectedNull, separately from an
                    // absent key, which is caught only after the loop.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    subType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subType", "subType", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                        reader)
                3 -> additionalData = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("additionalData", "additionalData", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, so this branch runs only when both type and subType
        // were read, and the casts cannot meet a placeholder.
        if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            return PayPalNonceRequest(
                type = type as kotlin.Int,
                subType = subType as kotlin.Int,
                token = token ?: throw Util.missingProperty("token", "token", reader),
                additionalData = additionalData ?: throw Util.missingProperty("additionalData", "additionalData", reader)
            )
        } else {
            // The reflective lookup runs on the first call only; @Volatile makes the cached
            // constructor visible to other threads sharing this adapter.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<PayPalNonceRequest> = this.constructorRef ?:
                    PayPalNonceRequest::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask tells the constructor which parameters to replace with their
            // defaults, and the null fills the marker parameter.
            return localConstructor.newInstance(
                    type,
                    subType,
                    token ?: throw Util.missingProperty("token", "token", reader),
                    additionalData ?: throw Util.missingProperty("additionalData", "additionalData", reader),
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: PayPalNonceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("subType")
        intAdapter.toJson(writer, value_.subType)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("additionalData")
        stringAdapter.toJson(writer, value_.additionalData)
        writer.endObject()
    }
}
