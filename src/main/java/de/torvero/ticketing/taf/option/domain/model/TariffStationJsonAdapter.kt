/*
 * Reads and writes TariffStation as a JSON object. fromJson matches each key against the fixed
 * options table and sends its value through one of three delegate adapters taken from Moshi at
 * construction. It then builds the station and fails if any of the six required strings never
 * appeared. toJson writes all eight keys back in a fixed order through the same delegates.
 */
package de.torvero.ticketing.taf.option.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TariffStationJsonAdapter(
    moshi: Moshi,
): JsonAdapter<TariffStation>() {
    /**
     * selectName returns a name's position in this list, so this order must match the branch
     * numbers in fromJson; "layer" at index 5 feeds priceLevel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "locality", "zone", "wabe",
        "layer", "tarifZone", "distance")

    /**
     * One string adapter serves all six required text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableTariffStationZoneAdapter: JsonAdapter<TariffStationZone?> =
        moshi.adapter(TariffStationZone::class.java, emptySet(), "tarifZone")

    /**
     * The boxed Integer type lets distance carry a JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "distance")

    override fun fromJson(reader: JsonReader): TariffStation {
        var id: String? = null
        var name: String? = null
        var locality: String? = null
        var zone: String? = null
        var wabe: String? = null
        var priceLevel: String? = null
        var tarifZone: TariffStationZone? = null
        var distance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, before the object ends.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> locality = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locality", "locality", reader)
                3 -> zone = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("zone", "zone", reader)
                4 -> wabe = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("wabe", "wabe", reader)
                5 -> priceLevel = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("priceLevel", "layer", reader)
                // Optional fields stay null when they are absent or explicitly null.
                6 -> tarifZone = nullableTariffStationZoneAdapter.fromJson(reader)
                7 -> distance = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null, which fails here with the JSON
        // name in the error, for example layer for priceLevel.
        return TariffStation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            locality = locality ?: throw Util.missingProperty("locality", "locality", reader),
            zone = zone ?: throw Util.missingProperty("zone", "zone", reader),
            wabe = wabe ?: throw Util.missingProperty("wabe", "wabe", reader),
            priceLevel = priceLevel ?: throw Util.missingProperty("priceLevel", "layer", reader),
            tarifZone = tarifZone,
            distance = distance
        )
    }

    override fun toJson(writer: JsonWriter, value: TariffStation?) {
        // Null is rejected; callers that need null output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        writer.name("zone")
        stringAdapter.toJson(writer, value.zone)
        writer.name("wabe")
        stringAdapter.toJson(writer, value.wabe)
        writer.name("layer")
        stringAdapter.toJson(writer, value.priceLevel)
        writer.name("tarifZone")
        nullableTariffStationZoneAdapter.toJson(writer, value.tarifZone)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.endObject()
    }

    /**
     * The capacity of 35 is exactly the length of "GeneratedJsonAdapter(TariffStation)": 21 plus
     * 13 plus 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TariffStation").append(')')
    }
}
