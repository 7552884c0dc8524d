/*
 * Moshi adapter for TicketResponse that reads and writes one field, ordersResult, through a nested
 * list adapter for OrderResponse. Reading tracks with a bit mask whether the field appeared; if it
 * did, the constructor is called directly, otherwise a cached reflective constructor lets Kotlin
 * apply the default empty list.
 */
package de.torvero.ticketing.taf.ticket.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import java.lang.reflect.Constructor

class TicketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ordersResult")

    private val listOfOrderResponseAdapter: JsonAdapter<List<OrderResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, OrderResponse::class.java),
            emptySet(), "ordersResult")

    @Volatile
    private var constructorRef: Constructor<TicketResponse>? = null

    override fun fromJson(reader: JsonReader): TicketResponse {
        var ordersResult: List<OrderResponse>? = null
        // All bits start set; bit 0 is cleared when ordersResult is read, so -1 after the loop
        // means the field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails with a data exception rather than falling back
                    // to the default.
                    ordersResult = listOfOrderResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ordersResult",
                            "ordersResult", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return TicketResponse(
        
                ordersResult = ordersResult!!
            )
        } else {
            // Example: for {} the mask stays -1, so the synthetic constructor gets null and -1 and
            // fills in emptyList(). The lookup is cached; a race only repeats it.
            val localConstructorRef = this.constructorRef
            val constructorRef =
                localConstructorRef ?: TicketResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return constructorRef.newInstance(
                
                ordersResult,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes the field, even when empty; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ordersResult")
        listOfOrderResponseAdapter.toJson(writer, value_.ordersResult)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketResponse)"
}
