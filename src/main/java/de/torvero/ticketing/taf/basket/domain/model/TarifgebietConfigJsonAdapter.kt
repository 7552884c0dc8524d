/*
 * Converts TarifgebietConfig to and from a JSON object with the keys start, ziel and
 * zentraltarifgebiet, and skips unknown keys when reading. All three values are nullable and are
 * read and written by one shared ZoneConfig adapter. fromJson tracks which keys appeared in a bit
 * mask. It uses the plain constructor only when all three appeared, and otherwise the reflective
 * defaults constructor cached in constructorRef.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import java.lang.reflect.Constructor

class TarifgebietConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TarifgebietConfig>() {

    /**
     * The index that selectName returns depends on this order, and the when branches in fromJson
     * rely on it: 0 is start, 1 is ziel and 2 is zentraltarifgebiet.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "ziel", "zentraltarifgebiet")
    private val nullableZoneConfigAdapter: JsonAdapter<ZoneConfig?> = moshi.adapter(ZoneConfig::class.java,
            emptySet(), "startZone")

    /**
     * The constructor is filled on first use. Racing first calls may each look it up, and
     * whichever write lands last stays.
     */
    @Volatile
    private var constructorRef: Constructor<TarifgebietConfig>? = null

    override fun fromJson(reader: JsonReader): TarifgebietConfig {
        var startZone: ZoneConfig? = null
        var stopZone: ZoneConfig? = null
        var tarifgebiet: ZoneConfig? = null
        reader.beginObject()
        // Bits 0, 1 and 2 stand for start, ziel and zentraltarifgebiet. Each bit is cleared when
        // its key is read, even if the value is JSON null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    startZone = nullableZoneConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    stopZone = nullableZoneConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    tarifgebiet = nullableZoneConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // The value -1 with bits 0 to 2 cleared is 0xfffffff8. If only zentraltarifgebiet was
        // read, the mask is 0xfffffffb, so bits 0 and 1 make start and ziel take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are present.
            return TarifgebietConfig(
                    startZone = startZone,
                    stopZone = stopZone,
                    tarifgebiet = tarifgebiet
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                    ?: TarifgebietConfig::class.java.getDeclaredConstructor(ZoneConfig::class.java,
                            ZoneConfig::class.java, ZoneConfig::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructorRef.newInstance(
                    startZone,
                    stopZone,
                    tarifgebiet,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TarifgebietConfig?) {
        // A null config throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableZoneConfigAdapter.toJson(writer, value_.startZone)
        writer.name("ziel")
        nullableZoneConfigAdapter.toJson(writer, value_.stopZone)
        writer.name("zentraltarifgebiet")
        nullableZoneConfigAdapter.toJson(writer, value_.tarifgebiet)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 39 matches the text length: 21 + 17 + 1 characters.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("TarifgebietConfig").append(')')
        }
    }
}
