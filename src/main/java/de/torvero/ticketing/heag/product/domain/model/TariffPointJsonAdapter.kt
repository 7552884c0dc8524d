/*
 * Reads and writes TariffPoint as a JSON object through Moshi. The constructor gets one delegate
 * adapter per property type from the given Moshi instance, and both directions route every
 * property through them. fromJson matches each key against a fixed name table and collects the
 * values into locals, building the object only at the end. toJson writes all eight names in one
 * fixed order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TariffPointJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffPoint>() {
    /**
     * Each name's position here is the branch number that selectName returns to fromJson's when,
     * so inserting or reordering a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "type", "modesOfTransport", "location", "zoneId", "zoneDescription",
            "zoneShortDescription")

    /**
     * One String adapter serves id, name and all three zone fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter(Type::class.java,
            emptySet(), "type")

    /**
     * A list needs a parameterized List<ModesOfTransport> type for Moshi to resolve the element
     * adapter.
     */
    private val nullableListOfModesOfTransportAdapter: JsonAdapter<List<ModesOfTransport>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ModesOfTransport::class.java), emptySet(), "modesOfTransport")

    private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
            emptySet(), "location")

    /**
     * A key that never appears leaves its local null, so a missing field and an explicit JSON null
     * both give a null property. A repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): TariffPoint {
        var id: String? = null
        var name: String? = null
        var type: Type? = null
        var modesOfTransport: List<ModesOfTransport>? = null
        var location: Location? = null
        var zoneId: String? = null
        var zoneDescription: String? = null
        var zoneShortDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableTypeAdapter.fromJson(reader)
                3 -> modesOfTransport = nullableListOfModesOfTransportAdapter.fromJson(reader)
                4 -> location = nullableLocationAdapter.fromJson(reader)
                5 -> zoneId = nullableStringAdapter.fromJson(reader)
                6 -> zoneDescription = nullableStringAdapter.fromJson(reader)
                7 -> zoneShortDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would meet it
                    // where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject, so a truncated object throws before any
        // TariffPoint exists.
        return TariffPoint(
                id = id,
                name = name,
                type = type,
                modesOfTransport = modesOfTransport,
                location = location,
                zoneId = zoneId,
                zoneDescription = zoneDescription,
                zoneShortDescription = zoneShortDescription
        )
    }

    override fun toJson(writer: JsonWriter, value_: TariffPoint?) {
        // A null value is rejected here and never written as a top-level JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight names are written on every call in this order, whatever order they were read
        // in.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("modesOfTransport")
        nullableListOfModesOfTransportAdapter.toJson(writer, value_.modesOfTransport)
        writer.name("location")
        nullableLocationAdapter.toJson(writer, value_.location)
        writer.name("zoneId")
        nullableStringAdapter.toJson(writer, value_.zoneId)
        writer.name("zoneDescription")
        nullableStringAdapter.toJson(writer, value_.zoneDescription)
        writer.name("zoneShortDescription")
        nullableStringAdapter.toJson(writer, value_.zoneShortDescription)
        writer.endObject()
    }

    /**
     * The capacity 33 is the label's exact length: 21 characters of prefix, 11 for TariffPoint and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("TariffPoint").append(')') }
    }
}
