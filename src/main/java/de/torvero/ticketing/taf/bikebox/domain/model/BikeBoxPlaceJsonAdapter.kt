/*
 * Converts BikeBoxPlace to and from a JSON object with Moshi, delegating each field to an adapter
 * fetched once from the Moshi instance at construction. fromJson matches each key against options
 * and stores its value in a local. It builds the object only after the whole JSON object is
 * consumed. So a missing required field is reported at the end, while an explicit null is reported
 * as soon as it is read. toJson writes the five keys in a fixed order.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [BikeBoxPlace].
 */
class BikeBoxPlaceJsonAdapter(moshi: Moshi) : JsonAdapter<BikeBoxPlace>() {
    /**
     * Positions here are the indices selectName returns, so they must stay in step with the
     * branches in fromJson; reordering one without the other sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "location",
        "distance",
        "bikeParkingFacility"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(Location::class.java, emptySet(), "location")
    /**
     * The boxed java.lang.Double type lets this adapter yield null for distance instead of a
     * primitive that cannot be absent.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")
    private val facilityAdapter: JsonAdapter<Facility> =
        moshi.adapter(Facility::class.java, emptySet(), "bikeParkingFacility")

    override fun fromJson(reader: JsonReader): BikeBoxPlace {
        reader.beginObject()
        // Each field starts null so that, after the loop, null means the key never appeared.
        var id: String? = null
        var name: String? = null
        var location: Location? = null
        var distance: Double? = null
        var bikeParkingFacility: Facility? = null
        while (reader.hasNext()) {
            // A key repeated in the payload is read again and its last value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here rather than being treated
                // as missing.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> location = locationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "location", reader)
                // distance has no null check, so both an explicit null and an absent key leave it
                // null.
                3 -> distance = nullableDoubleAdapter.fromJson(reader)
                4 -> bikeParkingFacility = facilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bikeParkingFacility", "bikeParkingFacility", reader)
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, nested or not, are
                    // skipped so reading continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here were absent from the payload and raise missingProperty.
        return BikeBoxPlace(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            location ?: throw Util.missingProperty("location", "location", reader),
            distance,
            bikeParkingFacility ?: throw Util.missingProperty("bikeParkingFacility", "bikeParkingFacility", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BikeBoxPlace?) {
        if (value_ == null) {
            // Null input is rejected; callers that must write null need to wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("location")
        locationAdapter.toJson(writer, value_.location)
        writer.name("distance")
        nullableDoubleAdapter.toJson(writer, value_.distance)
        writer.name("bikeParkingFacility")
        facilityAdapter.toJson(writer, value_.bikeParkingFacility)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BikeBoxPlace)"
}
