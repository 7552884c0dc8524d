/*
 * Converts WabeConfig to and from a JSON object with the keys startHaltestelle and
 * zielHaltestelle, and ignores any other keys. One nullable StationConfig adapter handles both
 * values. fromJson records in a bit mask which keys appeared. It picks the plain constructor when
 * both appeared, and otherwise the reflective defaults constructor kept in constructorRef.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import java.lang.reflect.Constructor

class WabeConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WabeConfig>() {

    /**
     * selectName returns 0 for startHaltestelle and 1 for zielHaltestelle, and the when branches
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startHaltestelle", "zielHaltestelle")
    private val nullableStationConfigAdapter: JsonAdapter<StationConfig?> =
            moshi.adapter(StationConfig::class.java, emptySet(), "startStation")

    /**
     * The constructor is looked up once and reused. Concurrent first calls may each store their
     * own lookup.
     */
    @Volatile
    private var constructorRef: Constructor<WabeConfig>? = null

    override fun fromJson(reader: JsonReader): WabeConfig {
        var startStation: StationConfig? = null
        var stopStation: StationConfig? = null
        reader.beginObject()
        // Bit 0 stands for startHaltestelle and bit 1 for zielHaltestelle. A key whose value is
        // JSON null still clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startStation = nullableStationConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    stopStation = nullableStationConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // The value -1 with bits 0 and 1 cleared is 0xfffffffc. If only zielHaltestelle was read,
        // the mask is 0xfffffffe, and bit 0 makes startStation take its default.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are present.
            return WabeConfig(
                    startStation = startStation,
                    stopStation = stopStation
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                    ?: WabeConfig::class.java.getDeclaredConstructor(StationConfig::class.java,
                            StationConfig::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructorRef.newInstance(
                    startStation,
                    stopStation,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WabeConfig?) {
        // A null config throws rather than producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startHaltestelle")
        nullableStationConfigAdapter.toJson(writer, value_.startStation)
        writer.name("zielHaltestelle")
        nullableStationConfigAdapter.toJson(writer, value_.stopStation)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 32 equals the text length: 21 + 10 + 1 characters.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("WabeConfig").append(')')
        }
    }
}
