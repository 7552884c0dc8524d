/*
 * Reads and writes BasketItemConfig as JSON with Moshi, mapping four German-named keys onto the
 * station, zone, day and config properties. Each property gets its own nullable delegate adapter,
 * obtained once from the Moshi instance when the adapter is built. fromJson picks the delegate by
 * the key's position in the options table, and toJson writes the same four keys in a fixed order.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BasketItemConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BasketItemConfig>() {
    /**
     * The index order here is the contract for the when branches in fromJson: 0 is station, 1
     * zone, 2 day and 3 config.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basketItemProduktKonfigurationHaltestelle", "basketItemProduktKonfigurationZone",
        "basketItemProduktKonfigurationTag", "basketItemProduktKonfigurationBikeAndRideBox")

    private val nullableBasketStationAdapter: JsonAdapter<BasketStation?> =
        moshi.adapter(BasketStation::class.java, emptySet(), "station")

    private val nullableBasketZoneAdapter: JsonAdapter<BasketZone?> =
        moshi.adapter(BasketZone::class.java, emptySet(), "zone")

    private val nullableBasketDayAdapter: JsonAdapter<BasketDay?> =
        moshi.adapter(BasketDay::class.java, emptySet(), "day")

    private val nullableBikeBoxConfigAdapter: JsonAdapter<BikeBoxConfig?> =
        moshi.adapter(BikeBoxConfig::class.java, emptySet(), "config")

    /**
     * Any key may be absent or null, and its property then stays null; a repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader): BasketItemConfig {
        var station: BasketStation? = null
        var zone: BasketZone? = null
        var day: BasketDay? = null
        var config: BikeBoxConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> station = nullableBasketStationAdapter.fromJson(reader)
                1 -> zone = nullableBasketZoneAdapter.fromJson(reader)
                2 -> day = nullableBasketDayAdapter.fromJson(reader)
                3 -> config = nullableBikeBoxConfigAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options return -1, and both the name and the value are consumed
                    // so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasketItemConfig(
            station = station,
            zone = zone,
            day = day,
            config = config
        )
    }

    /**
     * A null top-level value is rejected here, so callers that need null must wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BasketItemConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("basketItemProduktKonfigurationHaltestelle")
        nullableBasketStationAdapter.toJson(writer, value.station)
        writer.name("basketItemProduktKonfigurationZone")
        nullableBasketZoneAdapter.toJson(writer, value.zone)
        writer.name("basketItemProduktKonfigurationTag")
        nullableBasketDayAdapter.toJson(writer, value.day)
        writer.name("basketItemProduktKonfigurationBikeAndRideBox")
        nullableBikeBoxConfigAdapter.toJson(writer, value.config)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(").append("BasketItemConfig")
            .append(')').toString()
}
