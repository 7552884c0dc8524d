/*
 * Converts ProductConfig to and from JSON objects with Moshi, mapping German JSON keys onto the
 * model's properties. The constructor builds one delegate adapter per property type from the given
 * Moshi instance, and fromJson and toJson route each key through them. Reading gathers values into
 * locals plus a bitmask of which optional keys appeared. It then picks between the ordinary
 * constructor and a cached reflective constructor that applies defaults. That cached constructor
 * is the only state kept between calls.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [ProductConfig].
 */
class ProductConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ProductConfig>() {
    /**
     * Filled lazily on the first read that lacks an optional key, then reused; volatile so other
     * threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ProductConfig>? = null

    /**
     * Order matters: selectName returns the index of the matched string, and the when branches in
     * fromJson rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "produktKonfigurationType", "produktKonfigurationZone",
        "produktKonfigurationRegions", "produktKonfigurationHaltestelle",
        "produktKonfigurationZentraltarigebiets", "maxAnzahlPersonen"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val productConfigTypeAdapter: JsonAdapter<ProductConfigType> =
        moshi.adapter(ProductConfigType::class.java, emptySet(), "type")
    private val nullableZoneConfigAdapter: JsonAdapter<ZoneConfig?> =
        moshi.adapter(ZoneConfig::class.java, emptySet(), "zone")
    /**
     * Shared by both list-valued keys, regions and zentraltarigebiets.
     */
    private val nullableListOfTariffRegionAdapter: JsonAdapter<List<TariffRegion>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TariffRegion::class.java), emptySet(), "regions")
    private val nullableStationConfigAdapter: JsonAdapter<StationConfig?> =
        moshi.adapter(StationConfig::class.java, emptySet(), "startStation")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPerson")

    override fun fromJson(reader: JsonReader): ProductConfig? {
        var name: String? = null
        var type: ProductConfigType? = null
        var zone: ZoneConfig? = null
        var regions: List<TariffRegion>? = null
        var startStation: StationConfig? = null
        var zentraltarigebiets: List<TariffRegion>? = null
        var maxPerson: Int? = null
        // A cleared bit marks an optional property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name fails here with unexpectedNull; a name that is absent
                // altogether fails later with missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> type = productConfigTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "produktKonfigurationType",
                    reader
                )
                2 -> {
                    zone = nullableZoneConfigAdapter.fromJson(reader)
                    // Bit positions follow constructor parameter order, so zone, the third
                    // parameter, clears bit 2 (0x4), up to maxPerson at bit 6 (0x40). The bit is
                    // cleared even when the value read is null, so an explicit null replaces the
                    // default.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    regions = nullableListOfTariffRegionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    startStation = nullableStationConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    zentraltarigebiets = nullableListOfTariffRegionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    maxPerson = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Keys not listed in options are skipped together with their values, whatever
                    // their shape, so unknown fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all five optional bits from -1 gives -1 and not 0x7C, which is -125, so this
        // branch runs only when every optional key was present.
        if (mask0 == -125) {
            return ProductConfig(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                type = type ?: throw Util.missingProperty("type", "produktKonfigurationType", reader),
                zone = zone,
                regions = regions,
                startStation = startStation,
                zentraltarigebiets = zentraltarigebiets,
                maxPerson = maxPerson,
            )
        }
        // Some optional properties were absent: use the synthetic constructor so their defaults apply
        val localConstructor: Constructor<ProductConfig> = this.constructorRef
            ?: ProductConfig::class.java.getDeclaredConstructor(
                String::class.java, ProductConfigType::class.java, ZoneConfig::class.java, List::class.java,
                StationConfig::class.java, List::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask fills the Int parameter after the seven properties and tells the constructor
        // which arguments to swap for their defaults; the trailing null fills the marker
        // parameter. For example, if only zone is absent, the mask is -121 and bit 0x4 stays set.
        return localConstructor.newInstance(
            name ?: throw Util.missingProperty("name", "name", reader),
            type ?: throw Util.missingProperty("type", "produktKonfigurationType", reader),
            zone,
            regions,
            startStation,
            zentraltarigebiets,
            maxPerson,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductConfig?) {
        if (value_ == null) {
            // Null is refused rather than written, so callers must wrap the adapter to emit a JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in a fixed order, and null optional values still go through
        // their delegate adapters.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("produktKonfigurationType")
        productConfigTypeAdapter.toJson(writer, value_.type)
        writer.name("produktKonfigurationZone")
        nullableZoneConfigAdapter.toJson(writer, value_.zone)
        writer.name("produktKonfigurationRegions")
        nullableListOfTariffRegionAdapter.toJson(writer, value_.regions)
        writer.name("produktKonfigurationHaltestelle")
        nullableStationConfigAdapter.toJson(writer, value_.startStation)
        writer.name("produktKonfigurationZentraltarigebiets")
        nullableListOfTariffRegionAdapter.toJson(writer, value_.zentraltarigebiets)
        writer.name("maxAnzahlPersonen")
        nullableIntAdapter.toJson(writer, value_.maxPerson)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductConfig)"
}
