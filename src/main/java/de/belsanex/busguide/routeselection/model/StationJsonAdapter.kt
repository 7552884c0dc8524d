/*
 * Converts Station objects to and from JSON objects with Moshi, one key per supported Station
 * property. Reading fills a local variable for each key, checks that required values are not null,
 * and records which keys appeared in a bit mask. If all 21 keys appear, the primary constructor is
 * called directly. Otherwise a cached reflective constructor is called with the mask, so Kotlin's
 * default values fill the keys that were absent. Writing always emits the same 21 keys in a fixed
 * order.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.defects.domain.Defect
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds delegate adapters taken from the given Moshi instance when the adapter is created. Its
 * only mutable state is the lazily cached constructor.
 */
class StationJsonAdapter(moshi: Moshi) : JsonAdapter<Station>() {

    /**
     * Each key's position in this list is the index selectName returns in fromJson, and the index
     * of the mask bit for that key. For example, "zone" is index 12, so its bit is 0x1000;
     * reordering the list would break that link.
     */
    private val options = JsonReader.Options.of("id", "type", "usedId", "name",
                                                "locality", "latitude", "longitude", "date",
                                                "expectedDate", "matchQuality", "distance", "platform",
                                                "zone", "wabe", "layer", "generalAccessibilityInfo",
                                                "accessible", "accessibilityPlatforms", "defects",
                                                "canceled", "currentLocation")

    /**
     * Moshi is asked for each type only once, and the same adapter serves every property of that
     * type: this one reads both "id" and "type". The last argument only labels the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    /**
     * The boxed Integer type yields an adapter that accepts JSON null, so usedId can be absent or
     * null without an error.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "usedId")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * Double, Int and Boolean here are primitive types, used for the properties that fromJson
     * treats as non-null.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    private val nullableDateAdapter = moshi.adapter<Date?>(Date::class.java, emptySet(), "date")

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "matchQuality")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "accessible")

    /**
     * Moshi builds a List<AccessibilityPlatform> adapter from a parameterized type, so each
     * element is read through the adapter registered for AccessibilityPlatform.
     */
    private val nullableListOfAccessibilityPlatformAdapter = moshi.adapter<List<AccessibilityPlatform>?>(
        Types.newParameterizedType(List::class.java, AccessibilityPlatform::class.java), emptySet(),
        "accessibilityPlatforms")

    private val nullableListOfDefectAdapter = moshi.adapter<List<Defect>?>(
        Types.newParameterizedType(List::class.java, Defect::class.java), emptySet(), "defects")

    @Volatile
    private var constructorRef: Constructor<Station>? = null

    /**
     * Reads one JSON object key by key. Keys may come in any order. If a key appears twice, the
     * later value replaces the earlier one, and its bit stays cleared.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Station {
        var id: String? = null
        var type: String? = null
        var usedId: Int? = null
        var name: String? = null
        var locality: String? = null
        // The 0.0, 0 and false starting values are placeholders that keep primitive arguments from
        // being null. When a key is missing, its mask bit stays set and the constructor ignores
        // the placeholder.
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        var date: Date? = null
        var expectedDate: Date? = null
        var matchQuality: Int? = 0
        var distance: Int? = 0
        var platform: String? = null
        var zone: String? = null
        var wabe: String? = null
        var layer: String? = null
        var generalAccessibilityInfo: String? = null
        var accessible: Boolean? = false
        var accessibilityPlatforms: List<AccessibilityPlatform>? = null
        var defects: List<Defect>? = null
        var canceled: Boolean? = false
        var currentLocation: Boolean? = false
        // Starts with all 32 bits set, and each key that is read clears its own bit. Bits 21 to 31
        // are never cleared, which covers the five extra constructor parameters at bits 21 to 25.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A required value given as JSON null ends the parse with an exception
                        // that names the property and the reader's path. It is not treated like a
                        // missing key.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing bit 0 marks "id" as present. inv() turns 0x1 into a mask with every
                    // bit but bit 0 set.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // Nullable properties take JSON null as a value and still clear their bit, so
                    // an explicit null overrides the constructor default.
                    usedId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    locality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    date = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    expectedDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    matchQuality = intAdapter.fromJson(reader)
                    if (matchQuality == null) {
                        throw Util.unexpectedNull("matchQuality", "matchQuality", reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    distance = intAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    zone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    wabe = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    layer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    generalAccessibilityInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    accessible = booleanAdapter.fromJson(reader)
                    if (accessible == null) {
                        throw Util.unexpectedNull("accessible", "accessible", reader)
                    }
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    accessibilityPlatforms = nullableListOfAccessibilityPlatformAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    defects = nullableListOfDefectAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    canceled = booleanAdapter.fromJson(reader)
                    if (canceled == null) {
                        throw Util.unexpectedNull("canceled", "canceled", reader)
                    }
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    currentLocation = booleanAdapter.fromJson(reader)
                    if (currentLocation == null) {
                        throw Util.unexpectedNull("currentLocation", "currentLocation", reader)
                    }
                    mask0 = mask0 and 0x00100000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value, including any nested object or array, must be
                    // consumed before the loop can reach the next key.
                    reader.skipValue()
                }
            }
        }
        // Fails if the object is not closed properly, so a truncated object does not produce a
        // Station.
        reader.endObject()
        // 0xffe00000 is the mask with exactly bits 0 to 20 cleared, meaning every key was seen. If
        // only "zone" was missing, mask0 is 0xffe01000 and the else branch runs. In this branch
        // the casts and !! cannot fail, because every required value was read and checked for
        // null.
        return if (mask0 == 0xffe00000.toInt()) {
            // Every JSON field was present
            Station(
                id = id as String,
                type = type as String,
                usedId = usedId,
                name = name,
                locality = locality,
                latitude = latitude!!,
                longitude = longitude!!,
                date = date,
                expectedDate = expectedDate,
                matchQuality = matchQuality!!,
                distance = distance!!,
                platform = platform,
                zone = zone,
                wabe = wabe,
                layer = layer,
                generalAccessibilityInfo = generalAccessibilityInfo,
                accessible = accessible!!,
                accessibilityPlatforms = accessibilityPlatforms,
                defects = defects,
                canceled = canceled!!,
                currentLocation = currentLocation!!)
        } else {
            // Some fields were missing, so the defaults come from the synthetic default constructor
            val localConstructor: Constructor<Station> = this.constructorRef
                                                          ?: kotlin.run {
                                                              // Kotlin's default-argument constructor takes the 26
                                                              // declared parameters, then an int mask, then a
                                                              // marker. Primitive slots such as latitude and
                                                              // matchQuality are declared as primitives, so the
                                                              // type list must match Station's parameter order and
                                                              // types exactly, or the lookup fails.
                                                              val tempConstructor = Station::class.java.getDeclaredConstructor(String::class.java,
                                                                                                                               String::class.java,
                                                                                                                               Int::class.javaObjectType,
                                                                                                                               String::class.java,
                                                                                                                               String::class.java,
                                                                                                                               Double::class.java,
                                                                                                                               Double::class.java,
                                                                                                                               Date::class.java,
                                                                                                                               Date::class.java,
                                                                                                                               Int::class.java,
                                                                                                                               Int::class.java,
                                                                                                                               String::class.java,
                                                                                                                               String::class.java,
                                                                                                                               String::class.java,
                                                                                                                               String::class.java,
                                                                                                                               String::class.java,
                                                                                                                               Boolean::class.java,
                                                                                                                               List::class.java,
                                                                                                                               List::class.java,
                                                                                                                               Boolean::class.java,
                                                                                                                               Boolean::class.java,
                                                                                                                               String::class.java,
                                                                                                                               Boolean::class.java,
                                                                                                                               Boolean::class.java,
                                                                                                                               Boolean::class.java,
                                                                                                                               Date::class.java,
                                                                                                                               Int::class.javaPrimitiveType,
                                                                                                                               Util.DEFAULT_CONSTRUCTOR_MARKER)
                                                              // Stores the constructor so that later objects
                                                              // missing keys skip the reflective lookup.
                                                              this.constructorRef = tempConstructor
                                                              tempConstructor
                                                          }
            // Arguments follow the constructor's order. The five values after currentLocation are
            // fillers for parameters that have no JSON key; their mask bits (21 to 25) are still
            // set, so Station's defaults apply to them. Any of the 21 keys that was missing also
            // gets its default, because its bit is set.
            localConstructor.newInstance(
                id,
                type,
                usedId,
                name,
                locality,
                latitude,
                longitude,
                date,
                expectedDate,
                matchQuality,
                distance,
                platform,
                zone,
                wabe,
                layer,
                generalAccessibilityInfo,
                accessible,
                accessibilityPlatforms,
                defects,
                canceled,
                currentLocation,
                null,
                false,
                false,
                false,
                null,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes the object in the same key order as options. Only the 21 listed properties are
     * written, so the five extra constructor parameters take their defaults when this output is
     * read back.
     */
    override fun toJson(writer: JsonWriter, value_: Station?) {
        if (value_ == null) {
            // This adapter never writes a bare null; a caller that needs one must wrap it with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value, because JsonWriter needs the name first. Null
        // property values are passed to the nullable adapters; whether the key is kept then
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("usedId")
        nullableIntAdapter.toJson(writer, value_.usedId)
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
        writer.name("generalAccessibilityInfo")
        nullableStringAdapter.toJson(writer, value_.generalAccessibilityInfo)
        writer.name("accessible")
        booleanAdapter.toJson(writer, value_.accessible)
        writer.name("accessibilityPlatforms")
        nullableListOfAccessibilityPlatformAdapter.toJson(writer, value_.accessibilityPlatforms)
        writer.name("defects")
        nullableListOfDefectAdapter.toJson(writer, value_.defects)
        writer.name("canceled")
        booleanAdapter.toJson(writer, value_.canceled)
        writer.name("currentLocation")
        booleanAdapter.toJson(writer, value_.currentLocation)
        writer.endObject()
    }

    override fun toString(): String {
        // 29 is the exact length of the result, "GeneratedJsonAdapter(Station)": 20 + 1 + 7 + 1
        // characters.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Station").append(')')
        }
    }
}
