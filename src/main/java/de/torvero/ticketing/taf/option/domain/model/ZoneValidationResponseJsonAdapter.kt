/*
 * Turns a JSON object with the single key "zentraltarifgebiete" into a ZoneValidationResponse, and
 * writes one back out under that same key. The value goes through a List<ZoneConfig> adapter
 * obtained once from Moshi. Reading tracks in a bitmask whether the key was seen. That mask
 * decides between calling the constructor with the parsed zones and calling a reflectively
 * looked-up constructor that leaves zones to the class's own default. The reflected constructor is
 * cached for later calls.
 */
package de.torvero.ticketing.taf.option.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import java.lang.reflect.Constructor

class ZoneValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ZoneValidationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("zentraltarifgebiete")
    private val listOfZoneConfigAdapter: JsonAdapter<List<ZoneConfig>> = moshi.adapter(Types.newParameterizedType(List::class.java, ZoneConfig::class.java), emptySet(), "zones")
    @Volatile
    private var constructorRef: Constructor<ZoneValidationResponse>? = null

    override fun fromJson(reader: JsonReader): ZoneValidationResponse {
        var zones: List<ZoneConfig>? = null
        // Every bit starts set; bit 0 is cleared once zones is read, so a complete object ends at
        // -2. A missing key leaves -1.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    zones = this.listOfZoneConfigAdapter.fromJson(reader)
                    if (zones == null) {
                        // An explicit JSON null for the key is rejected here rather than stored,
                        // so zones is never null once bit 0 is cleared.
                        throw Util.unexpectedNull("zones", "zentraltarifgebiete", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"zentraltarifgebiete": []} gives mask -2 and the direct constructor. {} gives
        // -1, so the Kotlin default-argument constructor is invoked with zones = null and mask -1,
        // where a set bit means "use the default".
        if (mask0 == -2) {
            return ZoneValidationResponse(zones ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<de.torvero.ticketing.taf.product.domain.model.ZoneConfig>"))
        } else {
            // Concurrent first calls may each look up the constructor and store it; each stores an
            // equivalent constructor.
            val localConstructor: Constructor<ZoneValidationResponse> = this.constructorRef
                    ?: ZoneValidationResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(zones, mask0, null)
        }
    }


    override fun toJson(writer: JsonWriter, value: ZoneValidationResponse?) {
        if (value == null) {
            // Null is refused because the field always writes a non-null object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zentraltarifgebiete")
        this.listOfZoneConfigAdapter.toJson(writer, value.zones)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44).apply {
            append("GeneratedJsonAdapter(")
            append("ZoneValidationResponse")
            append(')')
        }.toString()
    }

}
