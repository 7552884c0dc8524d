/*
 * Converts a Resource to and from a JSON object with the two string keys resourceId and resource,
 * and rejects nulls and absent keys.
 */
package de.torvero.ticketing.taf.resource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ResourceJsonAdapter for [Resource].
 */
class ResourceJsonAdapter(moshi: Moshi) : JsonAdapter<Resource>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for resourceId, 1 for
     * resource and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("resourceId", "resource")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "resourceId")

    override fun fromJson(reader: JsonReader): Resource {
        var resourceId: String? = null
        var resource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null for either key throws
            // unexpectedNull at once.
            when (reader.selectName(options)) {
                0 -> resourceId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "resourceId", "resourceId", reader)
                1 -> resource =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
                        "resource", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked only after the whole object is read, so
        // {"resourceId":"a","extra":1} skips extra and then throws missingProperty for resource.
        return Resource(
                resourceId = resourceId ?: throw Util.missingProperty("resourceId", "resourceId",
                reader),
                resource = resource ?: throw Util.missingProperty("resource", "resource", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Resource?) {
        // Null input is refused, and writing always emits resourceId before resource.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("resourceId")
        stringAdapter.toJson(writer, value_.resourceId)
        writer.name("resource")
        stringAdapter.toJson(writer, value_.resource)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 fits exactly: 21 characters of prefix, 8 for Resource and 1 closing
        // parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Resource").append(')')
        }
    }
}
