/*
 * Reads and writes OrderCustomer as a JSON object with the single required key name. Unknown keys
 * are skipped on read, and toJson always writes exactly that one key.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCustomer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(OrderCustomer)"

    /**
     * {"name": null} is rejected while the value is read, and an object without name is rejected
     * after endObject. If name appears twice, the later value is kept.
     */
    override fun fromJson(reader: JsonReader): OrderCustomer {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        reader.endObject()
        return OrderCustomer(
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    /**
     * A null customer throws here instead of becoming JSON null; nullSafe() on this adapter is
     * needed for that.
     */
    override fun toJson(writer: JsonWriter, value_: OrderCustomer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
