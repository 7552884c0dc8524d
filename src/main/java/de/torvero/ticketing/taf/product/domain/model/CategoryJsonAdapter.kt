/*
 * Converts Category objects to and from JSON with Moshi, handing each field to a child adapter
 * that is resolved once in the constructor. fromJson accepts keys in any order, skips unknown
 * ones, rejects explicit nulls for non-null fields, and records in a bit mask whether categories
 * and products appeared. If both appeared it calls the primary constructor. Otherwise it looks up
 * and caches the defaults constructor and passes it the mask, so that constructor fills in
 * whichever list was absent. toJson always writes all five keys in a fixed order.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * selectName returns a key's index in this list or -1, so the order here must match the when
     * branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "sortOrder", "categories", "products", "description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sortOrder")

    private val listOfCategoryAdapter: JsonAdapter<List<Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java), emptySet(), "products")

    /**
     * Uses the same String type as stringAdapter but is typed nullable, because description is the
     * only field that may hold JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Cached after the first reflective lookup, and volatile so other threads see it; two threads
     * racing here just look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun fromJson(reader: JsonReader): Category? {
        var name: String? = null
        var sortOrder: Int? = null
        var categories: List<Category>? = null
        var products: List<Product>? = null
        var description: String? = null
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder", "sortOrder", reader)
                2 -> {
                    categories = listOfCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories", "categories", reader)
                    // Clears bit 2, the third constructor parameter, which marks categories as
                    // supplied.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    products = listOfProductAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products", "products", reader)
                    // Clears bit 3, the fourth parameter, which marks products as supplied.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> description = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // With both lists present, -1 and 0xfffffffb gives 0xfffffffb, then and 0xfffffff7 gives
        // 0xfffffff3; if products is missing, the mask stays 0xfffffffb and the else branch runs.
        return if (mask == 0xfffffff3.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Category(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                sortOrder = sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
                categories = categories as List<Category>,
                products = products as List<Product>,
                description = description
            )
        } else {
            // Fall back to the synthetic defaults constructor so missing values get their defaults
            val localConstructor = this.constructorRef ?:
            Category::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, List::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The five field values are followed by the mask and a null marker argument; name and
            // sortOrder have no default and still throw when missing.
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                sortOrder ?: throw Util.missingProperty("sortOrder", "sortOrder", reader),
                categories,
                products,
                description,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null; callers who need nulls must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("sortOrder")
        intAdapter.toJson(writer, value_.sortOrder)
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value_.categories)
        writer.name("products")
        listOfProductAdapter.toJson(writer, value_.products)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Only labels the adapter for debugging and has no part in serialization.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Category").append(')')
    }
}
