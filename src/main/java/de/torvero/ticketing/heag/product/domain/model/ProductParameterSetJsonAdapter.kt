/*
 * Converts a ProductParameterSet to and from a JSON object whose only recognized key is
 * productParameters, and passes the nested value to the adapter Moshi supplies for
 * ProductParameters. Reading matches each name against a prebuilt options table and skips every
 * other key, so extra fields in the payload are ignored. Writing names the key and hands the
 * value, possibly null, to the nested adapter.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProductParameterSetJsonAdapter(moshi: Moshi) : JsonAdapter<ProductParameterSet>() {
    /**
     * Index 0 in this table is what selectName returns for productParameters, which the first
     * branch in fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productParameters")
    
    private val nullableProductParametersAdapter: JsonAdapter<ProductParameters?> =
            moshi.adapter(ProductParameters::class.java, emptySet(), "productParameters")
    
    override fun fromJson(reader: JsonReader): ProductParameterSet {
        reader.beginObject()
        // This stays null when the key is absent, so an empty object {} yields
        // ProductParameterSet(null).
        var productParameters: ProductParameters? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productParameters = nullableProductParametersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProductParameterSet(
                productParameters = productParameters
        )
    }
    
    override fun toJson(writer: JsonWriter, value_: ProductParameterSet?) {
        // Only the top-level value is rejected when null; a null productParameters inside it is
        // still written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productParameters")
        nullableProductParametersAdapter.toJson(writer, value_.productParameters)
        writer.endObject()
    }
    
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductParameterSet").append(')')
    }
}
