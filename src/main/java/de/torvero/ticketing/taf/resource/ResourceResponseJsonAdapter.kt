/*
 * Converts a ResourceResponse to and from a JSON object whose only recognized key, resources,
 * holds an array handled by the list adapter for Resource.
 */
package de.torvero.ticketing.taf.resource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ResourceResponseJsonAdapter for [ResourceResponse].
 */
class ResourceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("resources")
    /**
     * Elements of the array are parsed by whatever adapter Moshi resolves for Resource, so element
     * errors propagate from there.
     */
    private val listOfResourceAdapter: JsonAdapter<List<Resource>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Resource::class.java), emptySet(),
            "resources")

    override fun fromJson(reader: JsonReader): ResourceResponse {
        var resources: List<Resource>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only index 0 exists; a JSON null for resources throws unexpectedNull, and a
                // repeated key keeps the last array.
                0 -> resources =
                    listOfResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resources",
                        "resources", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {} or {"other":[]} reaches here with resources null and throws
        // missingProperty, while an empty array is accepted.
        return ResourceResponse(
                resources = resources ?: throw Util.missingProperty("resources", "resources", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResourceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resources")
        listOfResourceAdapter.toJson(writer, value_.resources)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 38 is 21 prefix characters plus 16 for ResourceResponse plus the closing
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("ResourceResponse").append(')')
        }
    }
}
