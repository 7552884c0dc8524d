/*
 * Converts OrderPriceInfo to and from a JSON object with the required string fields price and
 * name. Reading matches keys through a prebuilt options table and sends each value through one
 * shared String adapter. It builds the object only after the whole JSON object has been consumed.
 * Writing emits both fields in a fixed order.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderPriceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPriceInfo>() {
    /**
     * Index order here drives the when branches in fromJson: 0 is price, 1 is name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("price", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "price"
    )

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("OrderPriceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderPriceInfo {
        var price: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price",
                    "price",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input leaves its local null and fails here, while an explicit JSON
        // null already failed inside the loop.
        return OrderPriceInfo(
            price = price ?: throw Util.missingProperty("price", "price", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderPriceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
