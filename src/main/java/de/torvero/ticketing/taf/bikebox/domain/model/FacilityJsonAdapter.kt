/*
 * Converts between JSON objects and Facility values with Moshi, passing each property to a nested
 * adapter that is looked up once in the constructor. Reading walks the object key by key and
 * matches each name against the options table by index. Each value goes into a nullable local, and
 * the code checks that all seven were seen before it builds the Facility. Writing emits the same
 * seven keys in a fixed order through the same nested adapters. The instance holds no per-call
 * state, so one adapter can serve repeated reads and writes.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FacilityJsonAdapter(moshi: Moshi) : JsonAdapter<Facility>() {

    /**
     * Key order here fixes the numbers selectName returns, so sku is 0 and bikeBoxes is 6,
     * matching the branches in fromJson; reordering or inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sku",
        "imageUri",
        "description",
        "bikeParkingFacilityProvider",
        "availableBoxes",
        "additionalImageUris",
        "bikeBoxes"
    )

    /**
     * One adapter serves sku, imageUri and description, even though it was looked up under the sku
     * name only.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    private val facilityProviderAdapter: JsonAdapter<FacilityProvider> =
        moshi.adapter(FacilityProvider::class.java, emptySet(), "bikeParkingFacilityProvider")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "availableBoxes")

    /**
     * List element types need an explicit parameterized type, because List::class.java alone
     * carries no element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "additionalImageUris"
    )

    private val listOfBikeBoxAdapter: JsonAdapter<List<BikeBox>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BikeBox::class.java),
        emptySet(),
        "bikeBoxes"
    )

    /**
     * Missing, null and unknown keys are treated differently: a missing required key fails after
     * the object ends, a JSON null fails as soon as it is read, and an unknown key is dropped. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Facility {
        var sku: String? = null
        var imageUri: String? = null
        var description: String? = null
        var bikeParkingFacilityProvider: FacilityProvider? = null
        var availableBoxes: Int? = null
        var additionalImageUris: List<String>? = null
        var bikeBoxes: List<BikeBox>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 without consuming the name when the key
            // is not in the table; for {"sku":"x","extra":1}, sku gives 0 and extra gives -1.
            when (reader.selectName(options)) {
                0 -> {
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        // Fails at once on an explicit null and names the key, rather than waiting
                        // for the missing-key checks after the loop.
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }
                1 -> {
                    imageUri = stringAdapter.fromJson(reader)
                    if (imageUri == null) {
                        throw Util.unexpectedNull("imageUri", "imageUri", reader)
                    }
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    bikeParkingFacilityProvider = facilityProviderAdapter.fromJson(reader)
                    if (bikeParkingFacilityProvider == null) {
                        throw Util.unexpectedNull(
                            "bikeParkingFacilityProvider",
                            "bikeParkingFacilityProvider",
                            reader
                        )
                    }
                }
                4 -> {
                    availableBoxes = intAdapter.fromJson(reader)
                    if (availableBoxes == null) {
                        throw Util.unexpectedNull("availableBoxes", "availableBoxes", reader)
                    }
                }
                5 -> {
                    additionalImageUris = listOfStringAdapter.fromJson(reader)
                    if (additionalImageUris == null) {
                        throw Util.unexpectedNull(
                            "additionalImageUris",
                            "additionalImageUris",
                            reader
                        )
                    }
                }
                6 -> {
                    bikeBoxes = listOfBikeBoxAdapter.fromJson(reader)
                    if (bikeBoxes == null) {
                        throw Util.unexpectedNull("bikeBoxes", "bikeBoxes", reader)
                    }
                }
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in property order, so an empty object reports sku as missing even though
        // all seven keys are absent.
        if (sku == null) {
            throw Util.missingProperty("sku", "sku", reader)
        }

        if (imageUri == null) {
            throw Util.missingProperty("imageUri", "imageUri", reader)
        }

        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }

        if (bikeParkingFacilityProvider == null) {
            throw Util.missingProperty(
                "bikeParkingFacilityProvider",
                "bikeParkingFacilityProvider",
                reader
            )
        }

        if (availableBoxes == null) {
            throw Util.missingProperty("availableBoxes", "availableBoxes", reader)
        }

        if (additionalImageUris == null) {
            throw Util.missingProperty("additionalImageUris", "additionalImageUris", reader)
        }

        if (bikeBoxes == null) {
            throw Util.missingProperty("bikeBoxes", "bikeBoxes", reader)
        }

        // Each local is smart-cast to non-null here because of the checks above.
        return Facility(
            sku = sku,
            imageUri = imageUri,
            description = description,
            bikeParkingFacilityProvider = bikeParkingFacilityProvider,
            availableBoxes = availableBoxes,
            additionalImageUris = additionalImageUris,
            bikeBoxes = bikeBoxes
        )
    }

    /**
     * Rejects a null Facility; wrapping the adapter with nullSafe makes it write a JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: Facility?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys come out in the options order, whatever order they were read in.
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value.sku)
        writer.name("imageUri")
        stringAdapter.toJson(writer, value.imageUri)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("bikeParkingFacilityProvider")
        facilityProviderAdapter.toJson(writer, value.bikeParkingFacilityProvider)
        writer.name("availableBoxes")
        intAdapter.toJson(writer, value.availableBoxes)
        writer.name("additionalImageUris")
        listOfStringAdapter.toJson(writer, value.additionalImageUris)
        writer.name("bikeBoxes")
        listOfBikeBoxAdapter.toJson(writer, value.bikeBoxes)
        writer.endObject()
    }

    /**
     * Returns GeneratedJsonAdapter(Facility), which is 30 characters and exactly fits the
     * builder's initial capacity.
     */
    override fun toString(): String =
        buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("Facility").append(')')
        }
}
