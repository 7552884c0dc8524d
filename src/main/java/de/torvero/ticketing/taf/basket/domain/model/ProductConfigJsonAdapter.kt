/*
 * Converts ProductConfig objects to and from JSON objects with eight long German-language keys.
 * Reading matches each key against a fixed option list, passes its value to a delegate adapter for
 * that type, and records in a bit mask which keys appeared. Writing emits all eight keys in the
 * same fixed order. When some keys are missing, reading builds the object through a constructor
 * found by reflection that applies default values. That constructor is cached in a shared field
 * after the first lookup.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.product.domain.model.StationConfig
import de.torvero.ticketing.taf.product.domain.model.ZoneConfig
import java.lang.reflect.Constructor

class ProductConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductConfig>() {
  /**
   * The position in this list is the index selectName returns, so the order must match the
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "basketRequestProduktKonfigurationHaltestelle",
      "basketRequestProduktKonfigurationZone",
      "basketRequestProduktKonfigurationWabe",
      "basketRequestProduktKonfigurationPerson", "basketRequestProduktKonfigurationTag",
      "basketRequestProduktKonfigurationRegion",
      "basketRequestProduktKonfigurationZentralTarifgebiet",
      "basketRequestProduktKonfigurationBikeAndRideBox")

  /**
   * The last argument names the property for Moshi's error messages; each of the eight delegates
   * below follows the same pattern.
   */
  private val nullableStationConfigAdapter: JsonAdapter<StationConfig?> =
      moshi.adapter(StationConfig::class.java, emptySet(), "station")

  private val nullableZoneConfigAdapter: JsonAdapter<ZoneConfig?> =
      moshi.adapter(ZoneConfig::class.java, emptySet(), "zone")

  private val nullableWabeConfigAdapter: JsonAdapter<WabeConfig?> =
      moshi.adapter(WabeConfig::class.java, emptySet(), "wabe")

  private val nullablePersonConfigAdapter: JsonAdapter<PersonConfig?> =
      moshi.adapter(PersonConfig::class.java, emptySet(), "person")

  private val nullableDayConfigAdapter: JsonAdapter<DayConfig?> =
      moshi.adapter(DayConfig::class.java, emptySet(), "day")

  private val nullableRegionConfigAdapter: JsonAdapter<RegionConfig?> =
      moshi.adapter(RegionConfig::class.java, emptySet(), "region")

  private val nullableTarifgebietConfigAdapter: JsonAdapter<TarifgebietConfig?> =
      moshi.adapter(TarifgebietConfig::class.java, emptySet(), "tarifgebiet")

  private val nullableBikeBoxConfigAdapter: JsonAdapter<BikeBoxConfig?> =
      moshi.adapter(BikeBoxConfig::class.java, emptySet(), "bikeBox")

  @Volatile
  private var constructorRef:
      Constructor<ProductConfig>? = null

  override fun fromJson(reader: JsonReader): ProductConfig {
    var station: StationConfig? = null
    var zone: ZoneConfig? = null
    var wabe: WabeConfig? = null
    var person: PersonConfig? = null
    var day: DayConfig? = null
    var region: RegionConfig? = null
    var tarifgebiet: TarifgebietConfig? = null
    var bikeBox: BikeBoxConfig? = null
    // Starts with all 32 bits set, and each key read clears its own bit (0x1 for station up to
    // 0x80 for bikeBox), so a bit still set means that key was absent. A key given explicitly as
    // null still clears its bit, so it passes null rather than the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key not in options gives -1; a repeated key is read again and its later value wins.
      when (reader.selectName(options)) {
        0 -> {
          station = nullableStationConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          zone = nullableZoneConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          wabe = nullableWabeConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          person = nullablePersonConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          day = nullableDayConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          region = nullableRegionConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          tarifgebiet = nullableTarifgebietConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          bikeBox = nullableBikeBoxConfigAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All eight properties were present, so no defaults are needed
    return if (mask0 == 0xffffff00.toInt()) {
      // Reached only when all eight low bits are cleared, so that mask0 equals 0xffffff00 with
      // only the unused upper 24 bits set.
      ProductConfig(
          station,
          zone,
          wabe,
          person,
          day,
          region,
          tarifgebiet,
          bikeBox
      )
    } else {
      // Example: JSON with only station and zone leaves mask0 = 0xfffffffc, so bits 0x4 to 0x80
      // stay set, and the constructor called with that mask and a null marker uses declared
      // defaults for wabe through bikeBox.
      val localConstructor = this.constructorRef
      val constructorRef =
        localConstructor
            ?: ProductConfig::class.java.getDeclaredConstructor(StationConfig::class.java,
            ZoneConfig::class.java, WabeConfig::class.java, PersonConfig::class.java,
            DayConfig::class.java, RegionConfig::class.java, TarifgebietConfig::class.java,
            BikeBoxConfig::class.java, Int::class.javaPrimitiveType ,Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
      constructorRef.newInstance(
          station,
          zone,
          wabe,
          person,
          day,
          region,
          tarifgebiet,
          bikeBox,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key even when its value is null; a null ProductConfig is rejected, so callers
   * that need null must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: ProductConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key order here matches the options list, although fromJson accepts keys in any order.
    writer.beginObject()
    writer.name("basketRequestProduktKonfigurationHaltestelle")
    nullableStationConfigAdapter.toJson(writer, value.station)
    writer.name("basketRequestProduktKonfigurationZone")
    nullableZoneConfigAdapter.toJson(writer, value.zone)
    writer.name("basketRequestProduktKonfigurationWabe")
    nullableWabeConfigAdapter.toJson(writer, value.wabe)
    writer.name("basketRequestProduktKonfigurationPerson")
    nullablePersonConfigAdapter.toJson(writer, value.person)
    writer.name("basketRequestProduktKonfigurationTag")
    nullableDayConfigAdapter.toJson(writer, value.day)
    writer.name("basketRequestProduktKonfigurationRegion")
    nullableRegionConfigAdapter.toJson(writer, value.region)
    writer.name("basketRequestProduktKonfigurationZentralTarifgebiet")
    nullableTarifgebietConfigAdapter.toJson(writer, value.tarifgebiet)
    writer.name("basketRequestProduktKonfigurationBikeAndRideBox")
    nullableBikeBoxConfigAdapter.toJson(writer, value.bikeBox)
    writer.endObject()
  }

  /**
   * Returns the fixed text GeneratedJsonAdapter(ProductConfig); 35 is only the initial buffer
   * capacity.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ProductConfig").append(')') }
}
