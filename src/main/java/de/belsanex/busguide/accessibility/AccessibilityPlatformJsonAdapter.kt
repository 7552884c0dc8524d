/*
 * Reads and writes AccessibilityPlatform as a JSON object for Moshi. Keys are matched through a
 * fixed option list, and each value is decoded by one of three delegate adapters obtained once
 * from the Moshi instance. fromJson collects the values in locals and tracks in a bit mask which
 * defaulted properties actually appeared. It then builds the object with the plain constructor, or
 * with Kotlin's synthetic defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes the seven keys in a fixed order.
 */
package de.belsanex.busguide.accessibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.routeselection.model.AccessibilityLine
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Moshi adapter for [AccessibilityPlatform].
 */
class AccessibilityPlatformJsonAdapter(moshi: Moshi) : JsonAdapter<AccessibilityPlatform>() {
    /**
     * selectName returns an index into this list, so the order here must stay in step with the
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
    "accessibilityDescription", "taktilDescription", "platformAccessibilityDescription",
    "vehicleAccessibilityDescription", "accessibilityLines", "type")

    /**
     * One delegate serves all five string properties; the last argument is only the property name
     * Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableListOfAccessibilityLineAdapter:
        JsonAdapter<List<AccessibilityLine>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AccessibilityLine::class.java), emptySet(), "accessibilityLines")

    private val nullableAccessibilityTransportTypeAdapter: JsonAdapter<AccessibilityTransportType?>
        = moshi.adapter(AccessibilityTransportType::class.java, emptySet(), "type")

    /**
     * Caches the reflective lookup; concurrent first calls may each perform it, and the last write
     * wins.
     */
    @Volatile
    private var constructorRef: Constructor<AccessibilityPlatform>? = null

    override fun fromJson(reader: JsonReader): AccessibilityPlatform {
            var name: String? = null
            var accessibilityDescription: String? = null
            var taktilDescription: String? = null
            var platformAccessibilityDescription: String? = null
            var vehicleAccessibilityDescription: String? = null
            var accessibilityLines: List<AccessibilityLine>? = null
            var type: AccessibilityTransportType? = null
            // Starts with all bits set; bits 0 to 5 stand for the six properties that have
            // defaults, and a cleared bit means the key was present.
            var mask = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        // Unknown keys are skipped together with their values; a repeated known
                        // key simply overwrites the earlier value.
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        name = this.nullableStringAdapter.fromJson(reader)
                        // An explicit JSON null still clears the bit, so null is stored rather
                        // than the default.
                        mask = mask and 0xfffffffe.toInt()
                    }
                    1 -> {
                        accessibilityDescription = this.nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffd.toInt()
                    }
                    2 -> {
                        taktilDescription = this.nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffffb.toInt()
                    }
                    3 -> {
                        platformAccessibilityDescription = this.nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xfffffff7.toInt()
                    }
                    4 -> {
                        vehicleAccessibilityDescription = this.nullableStringAdapter.fromJson(reader)
                        mask = mask and 0xffffffef.toInt()
                    }
                    5 -> {
                        accessibilityLines = this.nullableListOfAccessibilityLineAdapter.fromJson(reader)
                        mask = mask and 0xffffffdf.toInt()
                    }
                    6 -> {
                        // type has no default, so no bit is cleared and a missing key leaves it
                        // null.
                        type = this.nullableAccessibilityTransportTypeAdapter.fromJson(reader)
                    }
                }
            }
            reader.endObject()
            // 0xffffffc0 means the low six bits are all cleared. Example: if only
            // accessibilityLines is missing, bit 5 stays set and mask is 0xffffffe0, so the
            // synthetic path runs and applies emptyList().
            return if (mask == 0xffffffc0.toInt()) AccessibilityPlatform(
                name
            , accessibilityDescription
            , taktilDescription
            , platformAccessibilityDescription
            , vehicleAccessibilityDescription
            , accessibilityLines
            , type
                ) else {
                // Some fields were absent: use the synthetic constructor that applies the defaults
                val constructor = this.constructorRef ?:
                AccessibilityPlatform::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    MutableList::class.java, AccessibilityTransportType::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                // The trailing mask tells the constructor which arguments to replace with
                // defaults; the null fills the marker parameter.
                constructor.newInstance(
                name,
                accessibilityDescription,
                taktilDescription,
                platformAccessibilityDescription,
                vehicleAccessibilityDescription,
                accessibilityLines,
                type,
                mask,
                null)
            }
        }

    override fun toJson(writer: JsonWriter, value_: AccessibilityPlatform?) {
        // Throws NullPointerException on a null value; the writer's serializeNulls setting decides
        // whether keys with null values appear.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_!!.name)
        writer.name("accessibilityDescription")
        this.nullableStringAdapter.toJson(writer, value_.accessibilityDescription)
        writer.name("taktilDescription")
        this.nullableStringAdapter.toJson(writer, value_.taktilDescription)
        writer.name("platformAccessibilityDescription")
        this.nullableStringAdapter.toJson(writer, value_.platformAccessibilityDescription)
        writer.name("vehicleAccessibilityDescription")
        this.nullableStringAdapter.toJson(writer, value_.vehicleAccessibilityDescription)
        writer.name("accessibilityLines")
        this.nullableListOfAccessibilityLineAdapter.toJson(writer, value_.accessibilityLines)
        writer.name("type")
        this.nullableAccessibilityTransportTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity equals the length of the resulting text,
        // GeneratedJsonAdapter(AccessibilityPlatform).
        val sb = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(").append("AccessibilityPlatform").append(')')
        return sb.toString()
    }
}
