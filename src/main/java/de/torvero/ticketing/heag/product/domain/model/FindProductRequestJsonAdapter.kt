/*
 * Reads and writes FindProductRequest as a JSON object with one key, productRequest, using a
 * string adapter fetched once from the given Moshi instance. Other keys are ignored when reading,
 * and the key is always written.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FindProductRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FindProductRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("productRequest")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "productRequest")

    override fun toString(): String = "GeneratedJsonAdapter(FindProductRequest)"

    override fun fromJson(reader: JsonReader): FindProductRequest {
        // A missing key and an explicit JSON null both leave productRequest null, so {} and
        // {"productRequest":null} give the same result.
        var productRequest: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productRequest = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping the value leaves the reader on the next name, so an unrelated pair
                  // such as "x":1 is passed over without error.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FindProductRequest(
            productRequest = productRequest
        )
    }

    override fun toJson(writer: JsonWriter, value_: FindProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productRequest")
        nullableStringAdapter.toJson(writer, value_.productRequest)
        writer.endObject()
    }
}
