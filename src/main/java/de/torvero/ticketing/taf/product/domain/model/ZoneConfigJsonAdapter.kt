/*
 * Reads and writes ZoneConfig as a JSON object with the keys id, name, preisstufe and resourceId,
 * where preisstufe maps to the priceLevel property. fromJson collects the values by their index in
 * options and records in a bit mask which optional ones appeared. It then picks either the plain
 * constructor or a default-filling constructor that is found by reflection and kept in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZoneConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneConfig>() {
    /**
     * The index of each key here is the number matched in fromJson's when branches, so reordering
     * this list changes which property a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "preisstufe", "resourceId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "priceLevel")

    /**
     * Caches the reflected constructor; concurrent first calls may each look it up, and the last
     * write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ZoneConfig>? = null

    override fun fromJson(reader: JsonReader): ZoneConfig {
        reader.beginObject()
        var id: String? = null
        var nameVal: String? = null
        var priceLevel: String? = null
        var resourceId: String? = null
        // Bits still set mark optional properties absent from the JSON, which then take their defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameVal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    priceLevel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    resourceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, which means both preisstufe and resourceId were
        // read. If only preisstufe appeared, mask0 is -1 and not 4, which is -5, so resourceId
        // keeps bit 8 set and the constructor below fills its default.
        if (mask0 == -13) {
            return ZoneConfig(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = nameVal ?: throw Util.missingProperty("name", "name", reader),
                priceLevel = priceLevel,
                resourceId = resourceId
            )
        }
        val localConstructor: Constructor<ZoneConfig> = this.constructorRef
            ?: ZoneConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter; id and name must be present on both paths,
        // and a missing one throws here just as above.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            nameVal ?: throw Util.missingProperty("name", "name", reader),
            priceLevel,
            resourceId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ZoneConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("preisstufe"); nullableStringAdapter.toJson(writer, value.priceLevel)
        writer.name("resourceId"); nullableStringAdapter.toJson(writer, value.resourceId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("ZoneConfig").append(')').toString()
}
