/*
 * Converts BikeBoxResponse to and from JSON with Moshi while keeping the constructor default for
 * places. fromJson records in a bit mask whether the places key appeared. If it did, fromJson
 * calls the plain constructor. If it did not, fromJson makes a reflective call to the Kotlin
 * synthetic constructor that applies the default. That constructor is looked up once and cached in
 * constructorRef.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [BikeBoxResponse], honouring its default `= emptyList()`.
 */
class BikeBoxResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BikeBoxResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("places")

    private val nullableListOfBikeBoxPlaceAdapter: JsonAdapter<List<BikeBoxPlace>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BikeBoxPlace::class.java),
            emptySet(),
            "places"
        )

    /**
     * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
     * each look it up, which only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BikeBoxResponse>? = null

    override fun fromJson(reader: JsonReader): BikeBoxResponse {
        reader.beginObject()
        var places: List<BikeBoxPlace>? = null
        // All bits set means every parameter takes its default; bit 0 stands for places.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    places = nullableListOfBikeBoxPlaceAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, marking places as supplied even
                    // when its value is JSON null, so {"places":null} yields places = null, not an
                    // empty list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            // places is present in the payload, so the no-default constructor can be invoked.
            return BikeBoxResponse(places)
        }
        // places was absent; fall back to the Kotlin default-marker constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef
            ?: BikeBoxResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // With mask0 still -1, bit 0 is set, so the synthetic constructor ignores the null places
        // argument and uses emptyList(); a payload of {} thus yields an empty places list.
        return localConstructor.newInstance(places, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: BikeBoxResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("places")
        nullableListOfBikeBoxPlaceAdapter.toJson(writer, value_.places)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BikeBoxResponse)"
}
