/*
 * Moshi adapter that turns a JSON object into a BikeBoxPeriod and back. Reading fills one local
 * per property and tracks in a bit mask whether the defaulted "preis" key was present. The mask
 * then picks either the primary constructor or Kotlin's defaults constructor, which is found by
 * reflection once and cached. Writing emits all three keys in a fixed order.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import de.torvero.ticketing.taf.bikebox.domain.model.PeriodType

import java.lang.reflect.Constructor

class BikeBoxPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<BikeBoxPeriod>() {
    /**
     * Key order here defines the indexes that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "preis", "bikeAndRideBoxZeitraumTyp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "price")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java, emptySet(),
        "type")

    @Volatile
    private var constructorRef: Constructor<BikeBoxPeriod>? = null

    override fun fromJson(reader: JsonReader): BikeBoxPeriod {
        var name: String? = null
        var price: String? = null
        var type: PeriodType? = null
        // All bits start set, so each defaulted parameter counts as "use default" until its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped to ignore unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, while an absent key is reported later as
                // missing; if a key repeats, the last value wins.
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                1 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, which belongs to price, the second constructor parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = periodTypeAdapter.fromJson(reader) ?:
                            throw unexpectedNull("type", "bikeAndRideBoxZeitraumTyp", reader)
                }
            }
        }
        reader.endObject()
        // Example: with "preis" present, -1 and 0xfffffffd give 0xfffffffd (-3), so the plain
        // constructor is used; without it the mask stays -1.
        if (mask0 == 0xfffffffd.toInt()) {
            return BikeBoxPeriod(
                name = name ?: throw missingProperty("name", "name", reader),
                price = price,
                type = type ?: throw missingProperty("type", "bikeAndRideBoxZeitraumTyp",
                    reader)
            )
        } else {
            // Signature is the three properties, then the int mask and the marker the Kotlin
            // compiler appends to constructors with default arguments.
            val localConstructor: Constructor<BikeBoxPeriod> = this.constructorRef ?:
            BikeBoxPeriod::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, PeriodType::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Set mask bits tell the constructor to ignore the passed price and apply its default
            // of null; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                name ?: throw missingProperty("name", "name", reader),
                price,
                type ?: throw missingProperty("type", "bikeAndRideBoxZeitraumTyp", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BikeBoxPeriod?) {
        if (value == null) {
            // Non-null adapter; null values must go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("preis")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("bikeAndRideBoxZeitraumTyp")
        periodTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BikeBoxPeriod").append(')') }
}
