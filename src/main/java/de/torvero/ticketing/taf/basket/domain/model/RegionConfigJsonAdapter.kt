/*
 * Converts RegionConfig to and from a JSON object with the keys id, start and ziel, and skips
 * unknown keys when reading. fromJson keeps a bit mask of which zone keys appeared. If both
 * appeared it calls the plain constructor. Otherwise it calls the reflective defaults constructor,
 * which is cached in constructorRef.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import java.lang.reflect.Constructor

class RegionConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RegionConfig>() {

    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson: 0 is id, 1 is start and 2 is ziel.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "start", "ziel")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableZoneConfigAdapter: JsonAdapter<ZoneConfig?> = moshi.adapter(ZoneConfig::class.java,
            emptySet(), "startZone")

    /**
     * The constructor is looked up on first need and then reused. Concurrent first calls may each
     * look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<RegionConfig>? = null

    override fun fromJson(reader: JsonReader): RegionConfig {
        var id: String? = null
        var startZone: ZoneConfig? = null
        var stopZone: ZoneConfig? = null
        reader.beginObject()
        // Every bit starts set. Reading start clears bit 1 and reading ziel clears bit 2, but bit
        // 0 is never cleared. A key holding JSON null still clears its bit, so that zone becomes
        // null rather than its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null id fails right away, but a missing id fails only after the object has
                    // ended.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }

                1 -> {
                    startZone = nullableZoneConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    stopZone = nullableZoneConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // The value -1 with 2 and 4 cleared is 0xfffffff9. If only start was read, the mask is
        // 0xfffffffd, and the else branch passes it so that stopZone takes its default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are present.
            return RegionConfig(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    startZone = startZone,
                    stopZone = stopZone
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef = this.constructorRef
                    ?: RegionConfig::class.java.getDeclaredConstructor(String::class.java,
                            ZoneConfig::class.java, ZoneConfig::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructorRef.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    startZone,
                    stopZone,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegionConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("start")
        nullableZoneConfigAdapter.toJson(writer, value_.startZone)
        writer.name("ziel")
        nullableZoneConfigAdapter.toJson(writer, value_.stopZone)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 34 is the exact length of the text: 21 + 12 + 1 characters.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("RegionConfig").append(')')
        }
    }
}
