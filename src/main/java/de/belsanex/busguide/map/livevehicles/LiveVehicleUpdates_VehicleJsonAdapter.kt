/*
 * Converts LiveVehicleUpdates.Vehicle to and from a JSON object with five required fields. Reading
 * walks the object's names, matches each against a fixed name table by index and passes the value
 * to an int, string or VehicleType adapter taken from the supplied Moshi. The vehicle is built
 * only after the object closes. Writing emits the same five names in a fixed order, and the
 * delegate adapters are looked up once at construction and then reused.
 */
package de.belsanex.busguide.map.livevehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveVehicleUpdates_VehicleJsonAdapter(moshi: Moshi) :
        JsonAdapter<LiveVehicleUpdates.Vehicle>() {

    /**
     * The order of names here sets the indices 0 to 4 that fromJson switches on, so "category" is
     * index 2 and goes to vehicleTypeAdapter; reordering this list means reordering the when
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vehicleId", "lastStop",
            "category", "encodedPath", "line")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "vehicleId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "lastStop")

    private val vehicleTypeAdapter: JsonAdapter<VehicleType> =
            moshi.adapter(VehicleType::class.java, emptySet(), "category")

    override fun fromJson(reader: JsonReader): LiveVehicleUpdates.Vehicle {
        var vehicleId: Int? = null
        var lastStop: String? = null
        var category: VehicleType? = null
        var encodedPath: String? = null
        var line: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside the table. A known key holding an
            // explicit JSON null throws at once, and a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> vehicleId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleId",
                        "vehicleId", reader)
                1 -> lastStop = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastStop",
                        "lastStop", reader)
                2 -> category = vehicleTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                        "category", reader)
                3 -> encodedPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encodedPath",
                        "encodedPath", reader)
                4 -> line = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("line", "line",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field stays null until its key is read, so an object missing any of the five fails
        // here, naming the first absent field in this order; unknown keys were already skipped.
        return LiveVehicleUpdates.Vehicle(
                vehicleId = vehicleId ?: throw Util.missingProperty("vehicleId", "vehicleId", reader),
                lastStop = lastStop ?: throw Util.missingProperty("lastStop", "lastStop", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                encodedPath = encodedPath ?: throw Util.missingProperty("encodedPath", "encodedPath",
                        reader),
                line = line ?: throw Util.missingProperty("line", "line", reader)
        )
    }

    /**
     * A null vehicle is rejected rather than written as JSON null, so nullable values need the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: LiveVehicleUpdates.Vehicle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicleId")
        intAdapter.toJson(writer, value_.vehicleId)
        writer.name("lastStop")
        stringAdapter.toJson(writer, value_.lastStop)
        writer.name("category")
        vehicleTypeAdapter.toJson(writer, value_.category)
        writer.name("encodedPath")
        stringAdapter.toJson(writer, value_.encodedPath)
        writer.name("line")
        stringAdapter.toJson(writer, value_.line)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(48)
                .append("GeneratedJsonAdapter(").append("LiveVehicleUpdates.Vehicle").append(')')
                .toString()
    }
}
