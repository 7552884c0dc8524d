/*
 * Converts ProductResponse to and from a JSON object whose only key is "0", which holds a list of
 * Product. products has a default of emptyList(), so fromJson records in a bit mask whether the
 * key was seen. It then picks one of two ways to construct the result.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductResponse>() {
    private val options = JsonReader.Options.of("0")

    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                    Product::class.java), emptySet(), "products")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Two threads may
     * both look it up on first use, and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductResponse>? = null

    override fun fromJson(reader: JsonReader): ProductResponse {
        reader.beginObject()
        var products: List<Product>? = null
        // -1 has every bit set, meaning every defaulted parameter still needs its default; only
        // bit 0 is used here.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    products = listOfProductAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("products",
                                    "0", reader)
                    // Clear bit 0: products was present, so its default is not needed.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After "0" was read, the mask is -1 with bit 0 cleared, which is -2. In that case the
        // list goes straight to the normal constructor.
        if (mask0 == -2) {

            @Suppress("UNCHECKED_CAST")
            return ProductResponse(products as List<Product>)
        } else {
            // Otherwise, for example with {}, Kotlin's default-argument constructor taking (List,
            // int mask, marker) is found by reflection and cached in constructorRef. Bit 0 is
            // still set in mask0, which makes it use emptyList() in place of the null products.
            val localConstructor: Constructor<ProductResponse> = this.constructorRef
                    ?: ProductResponse::class.java.getDeclaredConstructor(
                            List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(products, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductResponse?) {
        // Always writes "0", so a response read from {} is written back with "0" holding an empty
        // list.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                "nullable values.")
        writer.beginObject()
        writer.name("0")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 37 is the exact length of the result: 21 + 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ProductResponse").append(')')
        }
    }
}
