/*
 * Converts MapFilter to and from a JSON object with the keys name, hasSubFilter, service, checked,
 * type and image. Reading matches each key by its position in options, keeps the last value when a
 * key repeats and skips unknown keys. It fails if name is absent or null, while every other field
 * may be missing or null. Writing emits all six keys, always in the same order.
 */
package de.belsanex.busguide.map.vehiclefilter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapFilterJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MapFilter>() {

    /**
     * The key order must match indices 0 to 5 in fromJson. Reordering it would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "hasSubFilter", "service", "checked", "type", "image")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by hasSubFilter and checked. It is typed nullable, so either field can end up null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasSubFilter")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "service")

    override fun fromJson(reader: JsonReader): MapFilter {
        var name: String? = null
        var hasSubFilter: Boolean? = null
        var service: String? = null
        var checked: Boolean? = null
        var type: String? = null
        var image: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for name throws instead of being stored.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> hasSubFilter = nullableBooleanAdapter.fromJson(reader)
                2 -> service = nullableStringAdapter.fromJson(reader)
                3 -> checked = nullableBooleanAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing optional key and an
        // explicit null give the same result. For example, {"name":"Bus","checked":true,"x":1}
        // yields name Bus, checked true and the other fields null.
        return MapFilter(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                hasSubFilter = hasSubFilter,
                service = service,
                checked = checked,
                type = type,
                image = image
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapFilter?) {
        // Null values are rejected; an adapter wrapped with nullSafe handles them before this
        // method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("hasSubFilter")
        nullableBooleanAdapter.toJson(writer, value_.hasSubFilter)
        writer.name("service")
        nullableStringAdapter.toJson(writer, value_.service)
        writer.name("checked")
        nullableBooleanAdapter.toJson(writer, value_.checked)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MapFilter").append(')')
    }
}
