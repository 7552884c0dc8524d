/*
 * Converts PaymentConfiguration to and from JSON, using an int adapter, a PaymentConfig list
 * adapter and a nullable Payment adapter taken from Moshi. fromJson gathers the fields into locals
 * and uses a bit mask to record whether the defaulted lastUsed key appeared. It then builds the
 * object with the normal constructor, or with a defaults-aware constructor that it finds by
 * reflection and caches. toJson writes all three keys in a fixed order.
 */
package de.torvero.ticketing.taf.configuration

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import kotlin.collections.emptySet

class PaymentConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentConfiguration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overallPaymentLimit",
            "paymentConfigurations", "paymentModuleCodeLastUsed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "limit")

    private val listOfPaymentConfigAdapter: JsonAdapter<List<PaymentConfig>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, PaymentConfig::class.java),
                    emptySet(), "payments")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> = moshi.adapter(Payment::class.java,
            emptySet(), "lastUsed")

    @Volatile
    private var constructorRef: Constructor<PaymentConfiguration>? = null

    override fun fromJson(reader: JsonReader): PaymentConfiguration {
        var limit: Int? = null
        var payments: List<PaymentConfig>? = null
        // Bit 2 stands for lastUsed. The mask starts with all bits set, which means the defaulted
        // parameter has not been seen yet.
        var _mask0 = -1
        var lastUsed: Payment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for overallPaymentLimit or paymentConfigurations throws immediately;
                // a missing key is only detected after the object ends.
                0 -> limit = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("limit",
                                "overallPaymentLimit", reader)
                1 -> payments = listOfPaymentConfigAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payments",
                                "paymentConfigurations", reader)
                2 -> {
                    lastUsed = nullablePaymentAdapter.fromJson(reader)
                    // Clearing bit 2 marks lastUsed as supplied, even when its value is JSON null:
                    // -1 and 0x4.inv() gives 0xfffffffb, which is -5.
                    _mask0 = _mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb means that only bit 2 is cleared, so the lastUsed key was read; a document
        // without that key leaves the mask at -1 and takes the reflective branch.
        if (_mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PaymentConfiguration(
                    limit = limit
                            ?: throw Util.missingProperty("limit",
                                    "overallPaymentLimit", reader),
                    payments = payments
                            ?: throw Util.missingProperty("payments",
                                    "paymentConfigurations", reader),
                    lastUsed = lastUsed)
        } else {
            // Reflectively invoke the synthetic defaults constructor (the concrete type has defaults)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PaymentConfiguration> =
                    this.constructorRef ?: PaymentConfiguration::class.java.getDeclaredConstructor(
                            Int::class.javaPrimitiveType, List::class.java, Payment::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // With the mask still at -1, the constructor fills lastUsed with its default of null,
            // and the trailing null fills the marker parameter. Missing required keys throw before
            // this call.
            return localConstructor.newInstance(
                    limit ?: throw Util.missingProperty("limit", "overallPaymentLimit", reader),
                    payments ?: throw Util.missingProperty("payments", "paymentConfigurations",
                            reader),
                    lastUsed,
                    _mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentConfiguration?) {
        // A null input throws; wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overallPaymentLimit")
        intAdapter.toJson(writer, value.limit)
        writer.name("paymentConfigurations")
        listOfPaymentConfigAdapter.toJson(writer, value.payments)
        writer.name("paymentModuleCodeLastUsed")
        nullablePaymentAdapter.toJson(writer, value.lastUsed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentConfiguration)"
}
