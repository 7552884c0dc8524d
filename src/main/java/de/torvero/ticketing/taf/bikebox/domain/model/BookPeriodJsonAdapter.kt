/*
 * Converts BookPeriod objects to and from JSON objects with the keys "id", "availableBoxes",
 * "preis" and "bookingPeriodType", handing each value to an adapter obtained from the Moshi
 * instance. Reading fills local variables while scanning the keys and tracks in a bit mask whether
 * the optional price was present. It then calls either the plain constructor or a reflective
 * default-argument constructor cached in constructorRef.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * A `JsonAdapter` for
 * [BookPeriod].
 */
class BookPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<BookPeriod>() {
    /**
     * The index order here is what selectName returns, so it must match the branches in fromJson;
     * the price property is read from and written under the key "preis".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "availableBoxes",
            "preis", "bookingPeriodType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "availableBoxes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "price")

    private val periodTypeAdapter: JsonAdapter<PeriodType> = moshi.adapter(PeriodType::class.java,
            emptySet(), "bookingPeriodType")

    /**
     * Holds the default-argument constructor after its first reflective lookup; volatile makes the
     * cached value visible to other threads sharing this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<BookPeriod>? = null

    override fun fromJson(reader: JsonReader): BookPeriod {
        var id: String? = null
        var availableBoxes: Int? = null
        var price: String? = null
        var bookingPeriodType: PeriodType? = null
        // Every bit starts set; bit 2 stands for the third constructor parameter, price, and is
        // cleared only when "preis" appears, including as an explicit null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value; a key present with null throws
                // through unexpectedNull, whereas an absent required key fails only after the
                // loop, through missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> availableBoxes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableBoxes",
                            "availableBoxes", reader)

                2 -> {
                    price = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> bookingPeriodType = periodTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookingPeriodType", "bookingPeriodType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when "preis" was read, and then the plain constructor is
        // called. For input without "preis", mask0 stays -1, so the else branch passes that mask
        // and the constructor fills in the declared default for price instead of null.
        return if (mask0 == 0xfffffffb.toInt()) {
            BookPeriod(
                    id = id ?: throw Util.missingProperty("id", "id", reader),
                    availableBoxes = availableBoxes ?: throw Util.missingProperty("availableBoxes",
                        "availableBoxes", reader),
                    price = price,
                    bookingPeriodType = bookingPeriodType ?: throw Util.missingProperty("bookingPeriodType",
                        "bookingPeriodType", reader)
            )
        } else {
            val localConstructor: Constructor<BookPeriod> = this.constructorRef
                ?: BookPeriod::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, PeriodType::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    availableBoxes ?: throw Util.missingProperty("availableBoxes", "availableBoxes", reader),
                    price,
                    bookingPeriodType ?: throw Util.missingProperty("bookingPeriodType", "bookingPeriodType",
                        reader),
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BookPeriod?) {
        // A null value throws NullPointerException with this message rather than being written as
        // JSON null.
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("availableBoxes")
        intAdapter.toJson(writer, value.availableBoxes)
        writer.name("preis")
        nullableStringAdapter.toJson(writer, value.price)
        writer.name("bookingPeriodType")
        periodTypeAdapter.toJson(writer, value.bookingPeriodType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "BookPeriod" + ")"
}
