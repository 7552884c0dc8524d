/*
 * Reads and writes OrderRequest as JSON, mapping the payment property to the key
 * paymentModuleCode. fromJson collects each field into a local variable and then picks a
 * construction path. It uses the ordinary constructor when couponCode appeared in the input, or a
 * reflectively found defaults constructor when it did not, so that the declared default applies.
 * The reflected constructor is cached in a volatile field and shared across calls, and toJson
 * writes the four keys in a fixed order.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import de.torvero.ticketing.taf.configuration.Payment

import java.lang.reflect.Constructor

class OrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderRequest>() {
    /**
     * Positions 0 to 3 match the when branches below, and the second entry is the JSON name, not
     * the property name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "couponCode", "paymentModuleCode", "clientType", "bundleIdentifier"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "couponCode"
    )

    private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(
        Payment::class.java, emptySet(), "payment"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "bundleIdentifier"
    )

    /**
     * Volatile so that a constructor looked up on one thread is seen by others, and a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderRequest>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderRequest {
        var couponCode: String? = null
        var payment: Payment? = null
        var clientType: String? = null
        var bundleIdentifier: String? = null

        // Bit 0 stands for couponCode, and a set bit means that parameter is still missing.
        // Example: -1 with bit 0 cleared becomes -2.
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    // Clear bit 0 once couponCode was read, so its default is not applied
                    mask1 = mask1 and 0x00000001.inv()
                }
                1 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payment",
                    "paymentModuleCode",
                    reader
                )
                // clientType has no default, so reading it needs no mask change and a null is
                // accepted.
                2 -> clientType = nullableStringAdapter.fromJson(reader)
                3 -> bundleIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "bundleIdentifier",
                    "bundleIdentifier",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -2 means couponCode was present, so no default is needed and the plain
        // constructor is used.
        if (mask1 == -2) {
            return OrderRequest(
                couponCode = couponCode,
                payment = payment ?: throw Util.missingProperty(
                    "payment", "paymentModuleCode", reader),
                clientType = clientType,
                bundleIdentifier = bundleIdentifier ?: throw Util.missingProperty(
                    "bundleIdentifier", "bundleIdentifier", reader)
            )
        } else {
            // Use the synthetic defaults constructor so the missing couponCode gets its default
            var cActual = constructorRef
            if (cActual == null) {
                // The parameters are the four properties, the int mask, and the marker type that
                // Kotlin adds to defaults constructors.
                cActual = OrderRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Payment::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = cActual
            }
            // Missing required fields still throw before construction, and the trailing null fills
            // the marker slot.
            return cActual.newInstance(
                couponCode,
                payment ?: throw Util.missingProperty("payment", "paymentModuleCode", reader),
                clientType,
                bundleIdentifier
                    ?: throw Util.missingProperty("bundleIdentifier", "bundleIdentifier", reader),
                mask1,
                null
            )
        }
    }

    /**
     * The writer uses paymentModuleCode as the name for payment, mirroring the read side.
     */
    override fun toJson(writer: JsonWriter, value_: OrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("couponCode")
        nullableStringAdapter.toJson(writer, value_.couponCode)
        writer.name("paymentModuleCode")
        paymentAdapter.toJson(writer, value_.payment)
        writer.name("clientType")
        nullableStringAdapter.toJson(writer, value_.clientType)
        writer.name("bundleIdentifier")
        stringAdapter.toJson(writer, value_.bundleIdentifier)
        writer.endObject()
    }
}
