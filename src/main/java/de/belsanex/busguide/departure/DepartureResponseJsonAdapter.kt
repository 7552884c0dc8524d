/*
 * Reads and writes DepartureResponse as a JSON object with the three keys departures, warnings and
 * accessibilityPlatforms, delegating each list to a Moshi adapter built once per instance.
 * fromJson tracks which keys appeared in a bitmask and picks between the data class's primary
 * constructor and its defaults constructor based on it. toJson always writes all three keys,
 * including null lists.
 */
package de.belsanex.busguide.departure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.departure.waning.Warning

import java.lang.reflect.Constructor

public class DepartureResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DepartureResponse>() {
    /**
     * The order of these names fixes the indices matched by selectName in fromJson: 0 departures,
     * 1 warnings, 2 accessibilityPlatforms.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("departures", "warnings",
            "accessibilityPlatforms")

    private val nullableListOfDepartureAdapter: JsonAdapter<List<Departure>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Departure::class.java),
            emptySet(), "departures")

    private val nullableListOfWarningAdapter: JsonAdapter<List<Warning>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Warning::class.java),
            emptySet(), "warnings")

    private val nullableListOfAccessibilityPlatformAdapter:
            JsonAdapter<List<AccessibilityPlatform>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AccessibilityPlatform::class.java), emptySet(), "accessibilityPlatforms")

    /**
     * Defaults constructor found by reflection on first need and cached; volatile so a cached
     * reference written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<DepartureResponse>? = null

    override fun fromJson(reader: JsonReader): DepartureResponse {
        var departures: List<Departure>? = null
        var warnings: List<Warning>? = null
        var accessibilityPlatforms: List<AccessibilityPlatform>? = null
        // All bits start set; each key read clears its bit (0x1, 0x2, 0x4), even when its JSON
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    departures = nullableListOfDepartureAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    warnings = nullableListOfWarningAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    accessibilityPlatforms =
                            nullableListOfAccessibilityPlatformAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // all three properties were read, so the primary constructor can be used
        return if (mask0 == 0xfffffff8.toInt()) {
            DepartureResponse(
                departures = departures,
                warnings = warnings,
                accessibilityPlatforms = accessibilityPlatforms
            )
        } else {
            // Missing keys leave their bits set, telling the defaults constructor which parameters
            // to default; e.g. only departures present gives mask0 = -2 (0xfffffffe), so warnings
            // and accessibilityPlatforms take their default of null.
            val localConstructor: Constructor<DepartureResponse> = this.constructorRef ?:
                    DepartureResponse::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                departures,
                warnings,
                accessibilityPlatforms,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DepartureResponse?) {
        // Non-null input is required; nullable values need the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departures")
        nullableListOfDepartureAdapter.toJson(writer, value_.departures)
        writer.name("warnings")
        nullableListOfWarningAdapter.toJson(writer, value_.warnings)
        writer.name("accessibilityPlatforms")
        nullableListOfAccessibilityPlatformAdapter.toJson(writer, value_.accessibilityPlatforms)
        writer.endObject()
    }

    /**
     * The capacity 39 is exactly the length of the text built here,
     * GeneratedJsonAdapter(DepartureResponse).
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("DepartureResponse").append(')')
        }
}
