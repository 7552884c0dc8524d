/*
 * Converts StationJson objects to and from JSON with Moshi, delegating each property to a per-type
 * adapter obtained once from the Moshi instance at construction. fromJson reads keys in any order,
 * matches them against a fixed name table, and records which of the eighteen properties appeared
 * in a bit mask. That mask decides between calling the StationJson constructor directly and
 * calling its Kotlin default-arguments constructor through reflection. The reflected constructor
 * is cached in a volatile field shared by all calls, and toJson writes the same eighteen keys in
 * table order.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.defects.domain.Defect

import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds no per-call state apart from the cached constructor, so one instance can be used for
 * repeated decodes and encodes.
 */
public class StationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StationJson>() {
  /**
   * Positions here are the indices selectName returns, and they must stay aligned with the when
   * branches in fromJson and with the bit each branch clears; inserting a name shifts every later
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "name", "locality",
      "latitude", "longitude", "date", "generalAccessibilityInfo", "expectedDate", "matchQuality",
      "distance", "platform", "zone", "wabe", "layer", "accessible", "accessibilityPlatforms",
      "defects")

  /**
   * The third argument is the field name passed to Moshi for reporting; adapters of the same type
   * are shared across all properties of that type regardless of this name.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Comes from the same String type as stringAdapter; nullability is enforced only in fromJson,
   * which throws for a null id but keeps null for type, name, locality and the other optional
   * strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "matchQuality")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "accessible")

  /**
   * Builds the List<AccessibilityPlatform> type at runtime so Moshi can choose an adapter for the
   * element type; a JSON null yields a null list.
   */
  private val nullableListOfAccessibilityPlatformAdapter:
      JsonAdapter<List<AccessibilityPlatform>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AccessibilityPlatform::class.java), emptySet(), "accessibilityPlatforms")

  private val nullableListOfDefectAdapter: JsonAdapter<List<Defect>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Defect::class.java),
      emptySet(), "defects")

  @Volatile
  private var constructorRef: Constructor<StationJson>? = null

  /**
   * The capacity 33 is the exact length of the result: 20 characters of GeneratedJsonAdapter, two
   * parentheses and 11 of StationJson.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("StationJson").append(')') }

  /**
   * Expects the reader at the start of a JSON object and consumes it fully, returning a
   * StationJson or throwing when a required property is null.
   */
  public override fun fromJson(reader: JsonReader): StationJson {
    // Starts with every bit set, and key index n clears bit 1 shl n, so a bit still set afterwards
    // means that property was absent. Example: an object with only id and name leaves -1 and ~1
    // and ~4, which is 0xfffffffa.
    var bitMask = -1
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var locality: String? = null
    // The zero and false starting values give the reflective call a non-null argument for every
    // primitive parameter; when the key is missing, its bit stays set and the constructor uses its
    // declared default instead.
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var date: Date? = null
    var generalAccessibilityInfo: String? = null
    var expectedDate: Date? = null
    var matchQuality: Int? = 0
    var distance: Int? = 0
    var platform: String? = null
    var zone: String? = null
    var wabe: String? = null
    var layer: String? = null
    var accessible: Boolean? = false
    var accessibilityPlatforms: List<AccessibilityPlatform>? = null
    var defects: List<Defect>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id is rejected with the exception built by unexpectedNull, naming the
          // property, the key and the reader path; a repeated id key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
          bitMask = bitMask and 0x00000001.inv()
        }
        1 -> {
          // A JSON null here is kept as null and still clears the bit, so an explicit null counts
          // as present and overrides any constructor default.
          type = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000002.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000004.inv()
        }
        3 -> {
          locality = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000008.inv()
        }
        4 -> {
          latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude", "latitude",
              reader)
          bitMask = bitMask and 0x00000010.inv()
        }
        5 -> {
          longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude",
              "longitude", reader)
          bitMask = bitMask and 0x00000020.inv()
        }
        6 -> {
          date = nullableDateAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000040.inv()
        }
        7 -> {
          generalAccessibilityInfo = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000080.inv()
        }
        8 -> {
          expectedDate = nullableDateAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000100.inv()
        }
        9 -> {
          // matchQuality and distance reject JSON null like id does, so their starting 0 survives
          // only when the key is missing.
          matchQuality = intAdapter.fromJson(reader) ?: throw unexpectedNull("matchQuality",
              "matchQuality", reader)
          bitMask = bitMask and 0x00000200.inv()
        }
        10 -> {
          distance = intAdapter.fromJson(reader) ?: throw unexpectedNull("distance", "distance",
              reader)
          bitMask = bitMask and 0x00000400.inv()
        }
        11 -> {
          platform = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00000800.inv()
        }
        12 -> {
          zone = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00001000.inv()
        }
        13 -> {
          wabe = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00002000.inv()
        }
        14 -> {
          layer = nullableStringAdapter.fromJson(reader)
          bitMask = bitMask and 0x00004000.inv()
        }
        15 -> {
          accessible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("accessible",
              "accessible", reader)
          bitMask = bitMask and 0x00008000.inv()
        }
        16 -> {
          // A null or missing list stays null; an explicit null clears the bit just like a real
          // list.
          accessibilityPlatforms = nullableListOfAccessibilityPlatformAdapter.fromJson(reader)
          bitMask = bitMask and 0x00010000.inv()
        }
        17 -> {
          defects = nullableListOfDefectAdapter.fromJson(reader)
          bitMask = bitMask and 0x00020000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unrecognised key and skipValue consumes the whole value after
          // it, including nested objects and arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned after this object for whatever
    // reads next.
    reader.endObject()
    // 0xfffc0000 is -1 with its low 18 bits cleared, one bit per entry in options, so this holds
    // only when every key appeared. Example: all 18 keys give the direct call, while a missing
    // zone leaves bit 12 (0x1000) set and falls through to reflection.
    if (bitMask == 0xfffc0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return StationJson(
        id = id as String,
        type = type,
        name = name,
        locality = locality,
        latitude = latitude!!,
        longitude = longitude!!,
        date = date,
        generalAccessibilityInfo = generalAccessibilityInfo,
        expectedDate = expectedDate,
        matchQuality = matchQuality!!,
        distance = distance!!,
        platform = platform,
        zone = zone,
        wabe = wabe,
        layer = layer,
        accessible = accessible!!,
        accessibilityPlatforms = accessibilityPlatforms,
        defects = defects
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("RedundantExplicitType") // Lets the type checker find the right constructor
    val localConstructor: Constructor<StationJson> = this.constructorRef ?:
        StationJson::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Double::class.javaPrimitiveType,
        Double::class.javaPrimitiveType, Date::class.java, String::class.java, Date::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
        String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
        List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments must follow the parameter types passed to getDeclaredConstructor: the 18
    // properties, then the mask marking which parameters take defaults, then null for the marker
    // parameter. newInstance wraps anything the constructor throws in an
    // InvocationTargetException.
    return localConstructor.newInstance(
        id,
        type,
        name,
        locality,
        latitude,
        longitude,
        date,
        generalAccessibilityInfo,
        expectedDate,
        matchQuality,
        distance,
        platform,
        zone,
        wabe,
        layer,
        accessible,
        accessibilityPlatforms,
        defects,
        bitMask,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * A null value is reported through NullPointerException instead of being written as a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: StationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all 18 keys in the same order as options, each through the adapter that reads it;
    // whether null-valued properties appear depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("locality")
    nullableStringAdapter.toJson(writer, value_.locality)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("date")
    nullableDateAdapter.toJson(writer, value_.date)
    writer.name("generalAccessibilityInfo")
    nullableStringAdapter.toJson(writer, value_.generalAccessibilityInfo)
    writer.name("expectedDate")
    nullableDateAdapter.toJson(writer, value_.expectedDate)
    writer.name("matchQuality")
    intAdapter.toJson(writer, value_.matchQuality)
    writer.name("distance")
    intAdapter.toJson(writer, value_.distance)
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value_.zone)
    writer.name("wabe")
    nullableStringAdapter.toJson(writer, value_.wabe)
    writer.name("layer")
    nullableStringAdapter.toJson(writer, value_.layer)
    writer.name("accessible")
    booleanAdapter.toJson(writer, value_.accessible)
    writer.name("accessibilityPlatforms")
    nullableListOfAccessibilityPlatformAdapter.toJson(writer, value_.accessibilityPlatforms)
    writer.name("defects")
    nullableListOfDefectAdapter.toJson(writer, value_.defects)
    writer.endObject()
  }
}
