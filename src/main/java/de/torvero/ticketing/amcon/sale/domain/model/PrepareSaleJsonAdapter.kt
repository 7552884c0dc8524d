/*
 * Converts PrepareSale to and from JSON with Moshi, reading each known key through a shared
 * per-type adapter and skipping unknown keys. While reading, fromJson clears one mask bit for each
 * defaulted parameter that was present. If all five such bits are cleared, it calls the plain
 * constructor; otherwise it passes the mask to the Kotlin defaults constructor, which is found by
 * reflection once and cached. Required non-null fields throw when they are null or absent. toJson
 * writes all thirteen properties in declaration order.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class PrepareSaleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrepareSale>() {

    /**
     * The key order fixes the indices that selectName returns, so it must stay aligned with the
     * when branches in fromJson and with the bit positions in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startId", "endID", "relationID",
            "priceLevelId", "sortExternalRef", "priceLevelExternalRef", "dateValid", "sortId",
            "priceInCents", "passengerName", "externalStartId", "externalEndId",
            "passengerBirthDate")

    /**
     * This adapter is reused for all five Int properties, not only for startId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "startId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "relationID")

    /**
     * Moshi has no built-in Date adapter, so creating this one needs a Date adapter registered on
     * the Moshi instance passed in.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "dateValid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passengerName")

    /**
     * Holds the reflective defaults constructor after its first lookup; it is volatile so a value
     * written by one thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PrepareSale>? = null

    override fun fromJson(reader: JsonReader): PrepareSale {
        var startId: Int? = 0
        var endID: Int? = 0
        var relationID: String? = null
        var priceLevelId: Int? = 0
        var sortExternalRef: String? = null
        var priceLevelExternalRef: String? = null
        var dateValid: Date? = null
        var sortId: Int? = 0
        var priceInCents: Int? = 0
        var passengerName: String? = null
        var externalStartId: String? = null
        var externalEndId: String? = null
        var passengerBirthDate: Date? = null
        // Starts with all bits set; bit i stands for constructor parameter i, and only the
        // defaulted ones (0, 1, 3, 7 and 8) are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys in the input and their values are skipped, so they do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startId = intAdapter.fromJson(reader) ?: throw unexpectedNull("startId",
                            "startId", reader)
                    // An explicit JSON null for an Int is rejected rather than falling back to -1;
                    // only an absent key keeps its bit set and gets the default.
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    endID = intAdapter.fromJson(reader) ?: throw unexpectedNull("endID",
                            "endID", reader)
                    mask = mask and (0x2.inv())
                }
                // Nullable strings accept JSON null and need no mask bit, because their parameters
                // have no default; an absent key leaves null.
                2 -> relationID = nullableStringAdapter.fromJson(reader)
                3 -> {
                    priceLevelId = intAdapter.fromJson(reader) ?: throw unexpectedNull("priceLevelId",
                            "priceLevelId", reader)
                    mask = mask and (0x8.inv())
                }
                4 -> sortExternalRef = nullableStringAdapter.fromJson(reader)
                5 -> priceLevelExternalRef = nullableStringAdapter.fromJson(reader)
                // For a required Date, a JSON null throws here, while an absent key is caught
                // later by missingProperty when the object is built.
                6 -> dateValid = dateAdapter.fromJson(reader) ?: throw unexpectedNull("dateValid",
                        "dateValid", reader)
                7 -> {
                    sortId = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortId",
                            "sortId", reader)
                    mask = mask and (0x80.inv())
                }
                8 -> {
                    priceInCents = intAdapter.fromJson(reader) ?: throw unexpectedNull("priceInCents",
                            "priceInCents", reader)
                    mask = mask and (0x100.inv())
                }
                9 -> passengerName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "passengerName", "passengerName", reader)
                10 -> externalStartId = nullableStringAdapter.fromJson(reader)
                11 -> externalEndId = nullableStringAdapter.fromJson(reader)
                12 -> passengerBirthDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "passengerBirthDate", "passengerBirthDate", reader)
            }
        }
        reader.endObject()
        // 0xfffffe74 is -1 with bits 0x1, 0x2, 0x8, 0x80 and 0x100 cleared, meaning every
        // defaulted Int was read. For example, input lacking sortId leaves 0x80 set, which gives
        // 0xfffffef4, so the reflective branch runs and sortId becomes -1.
        if (mask == (0xfffffe74).toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrepareSale(
                    startId = startId!!,
                    endID = endID!!,
                    relationID = relationID,
                    priceLevelId = priceLevelId!!,
                    sortExternalRef = sortExternalRef,
                    priceLevelExternalRef = priceLevelExternalRef,
                    dateValid = dateValid ?: throw missingProperty("dateValid", "dateValid", reader),
                    sortId = sortId!!,
                    priceInCents = priceInCents!!,
                    passengerName = passengerName ?: throw missingProperty("passengerName", "passengerName", reader),
                    externalStartId = externalStartId,
                    externalEndId = externalEndId,
                    passengerBirthDate = passengerBirthDate ?: throw missingProperty("passengerBirthDate", "passengerBirthDate", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PrepareSale> = this.constructorRef ?:
                PrepareSale::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        Date::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        String::class.java, String::class.java, String::class.java,
                        Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The synthetic constructor takes the thirteen values, then the mask, then a marker.
            // For each set bit it uses the declared default instead of the value passed, so Int
            // locals left at 0 never reach the object.
            return localConstructor.newInstance(
                    startId,
                    endID,
                    relationID,
                    priceLevelId,
                    sortExternalRef,
                    priceLevelExternalRef,
                    dateValid ?: throw missingProperty("dateValid", "dateValid", reader),
                    sortId,
                    priceInCents,
                    passengerName ?: throw missingProperty("passengerName", "passengerName", reader),
                    externalStartId,
                    externalEndId,
                    passengerBirthDate ?: throw missingProperty("passengerBirthDate", "passengerBirthDate", reader),
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes every property under the same keys that fromJson reads, keeping -1 defaults as
     * ordinary numbers. A null value is rejected instead of being written as JSON null; as the
     * message says, the adapter must be wrapped with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: PrepareSale?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startId")
        intAdapter.toJson(writer, value_.startId)
        writer.name("endID")
        intAdapter.toJson(writer, value_.endID)
        writer.name("relationID")
        // A null string is written as nullValue, which Moshi's JsonWriter omits along with its
        // name unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.relationID)
        writer.name("priceLevelId")
        intAdapter.toJson(writer, value_.priceLevelId)
        writer.name("sortExternalRef")
        nullableStringAdapter.toJson(writer, value_.sortExternalRef)
        writer.name("priceLevelExternalRef")
        nullableStringAdapter.toJson(writer, value_.priceLevelExternalRef)
        writer.name("dateValid")
        dateAdapter.toJson(writer, value_.dateValid)
        writer.name("sortId")
        intAdapter.toJson(writer, value_.sortId)
        writer.name("priceInCents")
        intAdapter.toJson(writer, value_.priceInCents)
        writer.name("passengerName")
        stringAdapter.toJson(writer, value_.passengerName)
        writer.name("externalStartId")
        nullableStringAdapter.toJson(writer, value_.externalStartId)
        writer.name("externalEndId")
        nullableStringAdapter.toJson(writer, value_.externalEndId)
        writer.name("passengerBirthDate")
        dateAdapter.toJson(writer, value_.passengerBirthDate)
        writer.endObject()
    }

    /**
     * The capacity of 33 is exactly the length of GeneratedJsonAdapter(PrepareSale).
     */
    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("PrepareSale").append(')')
        }
    }
}
