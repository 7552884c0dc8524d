/*
 * Moshi adapter for CatalogResponse with one required "categories" list. Reading skips unknown
 * keys and hands the list to a List<Category> adapter taken from the Moshi instance. Writing emits
 * that list under the same key.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CatalogResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("categories")

    /**
     * Built as a parameterized List<Category> type, so each element is read and written by Moshi's
     * Category adapter.
     */
    private val listOfCategoryAdapter: JsonAdapter<List<Category>> = moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "categories")

    override fun fromJson(reader: JsonReader): CatalogResponse {
        var categories: List<Category>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null list fails immediately; an empty array is accepted and yields an
                // empty list.
                0 -> categories = listOfCategoryAdapter.fromJson(reader) ?: throw unexpectedNull("categories", "categories", reader)
            }
        }
        reader.endObject()
        // An absent "categories" key fails with missingProperty; the property has no default.
        return CatalogResponse(
            categories = categories ?: throw missingProperty("categories", "categories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CatalogResponse?) {
        // Non-null adapter; a nullable CatalogResponse has to be wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        listOfCategoryAdapter.toJson(writer, value.categories)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CatalogResponse").append(')') }
}
