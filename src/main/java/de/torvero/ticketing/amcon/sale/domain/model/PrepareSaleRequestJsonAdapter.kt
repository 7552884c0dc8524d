/*
 * Reads and writes a PrepareSaleRequest<T> as a JSON object with one key, requestedSales, and
 * hands the list itself to a Moshi adapter for List<T> built from the single type argument given
 * at construction. Reading skips unknown keys and fails if requestedSales is null or absent;
 * writing refuses a null value.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PrepareSaleRequestJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<PrepareSaleRequest<T>>() {
    init {
        // The class has one type parameter, so exactly one Type must be passed; with two,
        // construction fails here, before types[0] is used to build the list adapter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("requestedSales")


    private val requestedSalesAdapter: JsonAdapter<List<T>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, types[0]),
            emptySet(),
            "requestedSales"
        )

    override fun fromJson(reader: JsonReader): PrepareSaleRequest<T> {
        var requestedSales: List<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns the index into options, so 0 means requestedSales; an
                // explicit JSON null fails at once instead of being kept as null.
                0 -> requestedSales = requestedSalesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "requestedSales", "requestedSales", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, requestedSales is still null and missingProperty is thrown;
        // if it appeared twice, the last value read wins.
        return PrepareSaleRequest(
            requestedSales = requestedSales ?: throw Util.missingProperty(
                "requestedSales", "requestedSales", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrepareSaleRequest<T>?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestedSales")
        requestedSalesAdapter.toJson(writer, value.requestedSales)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrepareSaleRequest)"
}
