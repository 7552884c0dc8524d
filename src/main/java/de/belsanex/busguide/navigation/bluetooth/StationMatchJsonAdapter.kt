/*
 * Converts StationMatch to and from a JSON object with five nullable string fields. fromJson
 * matches each key to an index in options, reads its value with the shared string adapter and
 * clears that field's bit in a mask. If all five fields arrive, it calls the primary constructor.
 * Otherwise it calls the defaults constructor through reflection, passing the mask so that absent
 * fields take their declared defaults. toJson writes the five names in a fixed order, and the
 * reflected constructor is cached between calls.
 */
package de.belsanex.busguide.navigation.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [StationMatch].
 */
class StationMatchJsonAdapter(moshi: Moshi) : JsonAdapter<StationMatch>() {
    /**
     * The order of these names sets the indices 0–4 that selectName returns, and both the when
     * branches and the mask bits depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ibislineText",
        "ibisDestinationText",
        "ibisNextStopText",
        "efaId",
        "efaShortName",
    )

    /**
     * One adapter serves all five fields because each of them is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ibislineText",
    )

    /**
     * Set after the first reflective lookup. Volatile makes the stored reference visible to other
     * threads; if two threads race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<StationMatch>? = null

    override fun fromJson(reader: JsonReader): StationMatch {
        var ibislineText: String? = null
        var ibisDestinationText: String? = null
        var ibisNextStopText: String? = null
        var efaId: String? = null
        var efaShortName: String? = null
        // One bit per property; a bit is cleared once that property has been read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ibislineText = nullableStringAdapter.fromJson(reader)
                    // Example: after reading ibislineText and efaId, mask is -1 and ~1 and ~8,
                    // which gives -10.
                    mask = mask and 1.inv()
                }
                1 -> {
                    ibisDestinationText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    ibisNextStopText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    efaId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    efaShortName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // All five properties were present.
        if (mask == -32) {
            return StationMatch(
                ibislineText = ibislineText,
                ibisDestinationText = ibisDestinationText,
                ibisNextStopText = ibisNextStopText,
                efaId = efaId,
                efaShortName = efaShortName,
            )
        }
        // Missing properties take their defaults through the synthetic defaults constructor.
        val constructor = constructorRef ?: StationMatch::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Each set bit in mask tells the defaults constructor to replace that parameter; the
        // trailing null fills the marker parameter. Example: if only efaId is missing, mask is
        // -24, so bit 8 is still set and efaId gets its default.
        return constructor.newInstance(
            ibislineText,
            ibisDestinationText,
            ibisNextStopText,
            efaId,
            efaShortName,
            mask,
            null,
        )
    }

    /**
     * A null value throws here, so callers that need to write null must wrap the adapter in
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StationMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ibislineText")
        nullableStringAdapter.toJson(writer, value_.ibislineText)
        writer.name("ibisDestinationText")
        nullableStringAdapter.toJson(writer, value_.ibisDestinationText)
        writer.name("ibisNextStopText")
        nullableStringAdapter.toJson(writer, value_.ibisNextStopText)
        writer.name("efaId")
        nullableStringAdapter.toJson(writer, value_.efaId)
        writer.name("efaShortName")
        nullableStringAdapter.toJson(writer, value_.efaShortName)
        writer.endObject()
    }

    /**
     * The initial capacity of 34 only sizes the builder for this fixed label.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("StationMatch").append(')')
    }
}
