/*
 * Reads and writes TariffRelation as a JSON object through Moshi. Each nested TariffPoint goes
 * through whatever adapter the same Moshi instance resolves for that type. fromJson collects the
 * five properties into locals, chosen by their position in the name table, and builds the relation
 * once the object closes. toJson emits all five names in a fixed order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TariffRelationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TariffRelation>() {
    /**
     * Positions 0 (start) through 4 (txIdent) must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "startStation",
            "destination", "vias", "txIdent")

    /**
     * Shared by start, startStation and destination, each of which holds a single point.
     */
    private val nullableTariffPointAdapter: JsonAdapter<TariffPoint?> = moshi.adapter(TariffPoint::class.java,
            emptySet(), "start")

    /**
     * vias holds several points, so it needs a parameterized List<TariffPoint> type rather than
     * the single-point adapter.
     */
    private val nullableListOfTariffPointAdapter: JsonAdapter<List<TariffPoint>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, TariffPoint::class.java),
            emptySet(), "vias")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "txIdent")

    /**
     * For example, {"start":{...},"extra":1} yields a relation with only start set; the extra pair
     * is skipped and the other four stay null.
     */
    override fun fromJson(reader: JsonReader): TariffRelation {
        var start: TariffPoint? = null
        var startStation: TariffPoint? = null
        var destination: TariffPoint? = null
        var vias: List<TariffPoint>? = null
        var txIdent: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> start = nullableTariffPointAdapter.fromJson(reader)
                1 -> startStation = nullableTariffPointAdapter.fromJson(reader)
                2 -> destination = nullableTariffPointAdapter.fromJson(reader)
                3 -> vias = nullableListOfTariffPointAdapter.fromJson(reader)
                4 -> txIdent = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TariffRelation(
                start = start,
                startStation = startStation,
                destination = destination,
                vias = vias,
                txIdent = txIdent
        )
    }

    /**
     * A null relation fails fast instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TariffRelation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableTariffPointAdapter.toJson(writer, value_.start)
        writer.name("startStation")
        nullableTariffPointAdapter.toJson(writer, value_.startStation)
        writer.name("destination")
        nullableTariffPointAdapter.toJson(writer, value_.destination)
        writer.name("vias")
        nullableListOfTariffPointAdapter.toJson(writer, value_.vias)
        writer.name("txIdent")
        nullableStringAdapter.toJson(writer, value_.txIdent)
        writer.endObject()
    }

    /**
     * The capacity 36 is the label's length: 21 for the prefix, 14 for TariffRelation and 1 for
     * the parenthesis.
     */
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("TariffRelation").append(')') }

    }
}
