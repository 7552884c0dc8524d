/*
 * Converts ProductRequest to and from a JSON object with two required keys:
 * "informationSystemResult" for the string and "connections" for a list of integers. fromJson
 * collects both into nullable locals while scanning the keys and checks them only after the whole
 * object is read. Because of this, the order of keys in the input does not matter.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ProductRequest>() {
    private val options = JsonReader.Options.of("informationSystemResult", "connections")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "originalResponse")
    /**
     * Types.newParameterizedType builds the runtime type List<Integer> so that Moshi can find an
     * adapter for the element type.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "connections")

    override fun fromJson(reader: JsonReader): ProductRequest {
        reader.beginObject()
        var originalResponse: String? = null
        var connections: List<Int>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, which names both
                // the property and its JSON key.
                0 -> originalResponse = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalResponse", "informationSystemResult", reader)
                1 -> connections = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connections", "connections", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that surfaces here as
        // missingProperty. For example, {"connections":[1,2]} fails on originalResponse.
        return ProductRequest(originalResponse ?: throw Util.missingProperty("originalResponse",
                "informationSystemResult", reader),
                connections ?: throw Util.missingProperty("connections", "connections", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ProductRequest?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                "nullable values.")
        writer.beginObject()
        writer.name("informationSystemResult")
        stringAdapter.toJson(writer, value_.originalResponse)
        writer.name("connections")
        listOfIntAdapter.toJson(writer, value_.connections)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 is the exact length of the result: 21 + 14 + 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("ProductRequest").append(')')
        }
    }
}
