/*
 * Reads and writes TariffStationZone as a JSON object with three required string keys. fromJson
 * collects each value by its index in the options table and skips unknown keys. It throws if a key
 * is null or never seen. toJson writes the keys back under their JSON names.
 */
package de.torvero.ticketing.taf.option.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TariffStationZoneJsonAdapter(
    moshi: Moshi,
): JsonAdapter<TariffStationZone>() {
    /**
     * This order must match the branch numbers in fromJson: 0 is id, 1 is name, 2 is priceLevel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("foreignSystemID", "name", "pricelevel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun fromJson(reader: JsonReader): TariffStationZone {
        var id: String? = null
        var name: String? = null
        var priceLevel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once; the error names both the property and the JSON
                // key, here id and foreignSystemID.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "foreignSystemID", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> priceLevel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceLevel", "pricelevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here.
        return TariffStationZone(
            id = id ?: throw Util.missingProperty("id", "foreignSystemID", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            priceLevel = priceLevel ?: throw Util.missingProperty("priceLevel", "pricelevel",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffStationZone?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foreignSystemID")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pricelevel")
        stringAdapter.toJson(writer, value.priceLevel)
        writer.endObject()
    }

    /**
     * The capacity of 39 equals the length of the produced text: 21 plus 17 plus 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(")
                .append("TariffStationZone").append(')')
        }
}
