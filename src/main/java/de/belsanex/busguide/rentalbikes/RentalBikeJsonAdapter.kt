/*
 * Converts RentalBike to and from a JSON object using Moshi delegate adapters. fromJson matches
 * each key against a fixed name list and stores it in a nullable local. It throws on explicit null
 * for required fields and, after the object ends, on required fields that never appeared. toJson
 * writes all ten keys in the same fixed order. The delegate adapters are resolved once in init.
 */
package de.belsanex.busguide.rentalbikes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * ATTENTION: This File is generated using moshi.
 */
class RentalBikeJsonAdapter(moshi: Moshi) : JsonAdapter<RentalBike>() {
    /**
     * The position of each name is the index that selectName returns, from 0 to 9, and fromJson's
     * branches depend on it. Reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "id", "name", "imageName", "latitude", "longitude", "distance", "externalLink", "available", "html")
    /**
     * Used for uid, externalLink and html, where a null result is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String>
    /**
     * Used for id, name and imageName, where fromJson rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String>
    private val doubleAdapter: JsonAdapter<Double>
    private val intAdapter: JsonAdapter<Int>
    /**
     * javaObjectType requests the boxed Integer adapter, which can carry null for available.
     * distance instead uses the primitive Int::class.java.
     */
    private val nullableIntAdapter: JsonAdapter<Int>

    /**
     * Each local stays null until its key is read, so null means absent. If a key appears twice,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RentalBike? {
        var uid: String? = null
        var id: String? = null
        var name: String? = null
        var imageName: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distance: Int? = null
        var externalLink: String? = null
        var available: Int? = null
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so {"foo":1} is skipped
                    // whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> uid = nullableStringAdapter.fromJson(reader)
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once as unexpectedNull.
                    // A key that is missing is caught later, after endObject.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    imageName = stringAdapter.fromJson(reader)
                    if (imageName == null) {
                        throw Util.unexpectedNull("imageName", "imageName", reader)
                    }
                }
                4 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                5 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                6 -> {
                    distance = intAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                }
                7 -> externalLink = nullableStringAdapter.fromJson(reader)
                8 -> available = nullableIntAdapter.fromJson(reader)
                9 -> html = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // When several required fields are missing, only the first in this order is reported. For
        // example, if both name and distance are absent, the error names name.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (imageName == null) {
            throw Util.missingProperty("imageName", "imageName", reader)
        } else if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader)
        } else if (longitude == null) {
            throw Util.missingProperty("longitude", "longitude", reader)
        } else if (distance == null) {
            throw Util.missingProperty("distance", "distance", reader)
        }
        // Each !! comes after a null check above that would already have thrown, so none of them
        // can fail here.
        return RentalBike(
                uid,
                id!!,
                name!!,
                imageName!!,
                latitude!!,
                longitude!!,
                distance!!,
                externalLink,
                available,
                html
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: RentalBike?) {
        // A null RentalBike is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are still passed to their adapters when null, so every key is written by
        // name.
        writer.beginObject()
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value_.uid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("imageName")
        stringAdapter.toJson(writer, value_.imageName)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("externalLink")
        nullableStringAdapter.toJson(writer, value_.externalLink)
        writer.name("available")
        nullableIntAdapter.toJson(writer, value_.available)
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }

    override fun toString(): String {
        // This always returns "GeneratedJsonAdapter(RentalBike)".
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("RentalBike").append(')').toString()
    }

    /**
     * The vals declared without initializers above are assigned here. One adapter serves every
     * field of its type, and the name passed is the first field in options that uses it.
     */
    init {
        val emptySet = emptySet<Annotation>()
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "uid")
        stringAdapter = moshi.adapter(String::class.java, emptySet, "id")
        doubleAdapter = moshi.adapter(Double::class.java, emptySet, "latitude")
        intAdapter = moshi.adapter(Int::class.java, emptySet, "distance")
        nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet, "available")
    }
}
