/*
 * Converts RouteFare to and from a JSON object with Moshi, using one key per property with the
 * same name. fromJson matches keys by index against the options table and hands each value to a
 * shared string, double or boolean adapter. It also records in a bit mask which defaulted
 * properties it has seen. If all five were present it calls the primary constructor; otherwise it
 * reflectively calls Kotlin's synthetic defaults constructor and caches that lookup. toJson writes
 * the properties in declaration order.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteFareJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RouteFare>() {
    /**
     * Order matters: selectName returns the position of the matched key in this list, and the when
     * branches in fromJson depend on indices 0 to 11.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketCode",
            "priceLevelExternalRef", "relationKeyId", "externalStartId", "externalEndId", "name",
            "priceLevel", "net", "unitsAdult", "fareAdult", "fareChild", "wvgBuyable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ticketCode")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "fareAdult")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "wvgBuyable")

    /**
     * Holds the reflected defaults constructor across calls; Volatile makes a stored value visible
     * to other threads, though concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RouteFare>? = null

    override fun fromJson(reader: JsonReader): RouteFare {
        // These starting values equal RouteFare's defaults, but for an absent key the mask makes
        // the constructor apply its own default instead.
        var fareAdult: Double? = 0.0
        var fareChild: Double? = 0.0
        var wvgBuyable: Boolean? = false
        var ticketCode: String? = null
        var priceLevelExternalRef: String? = null
        var relationKeyId: String? = null
        var externalStartId: String? = null
        var externalEndId: String? = null
        var name: String? = null
        var priceLevel: String? = null
        var net: String? = null
        var unitsAdult: String? = null
        // Starts with every bit set. Bits 7 to 11 match the parameter positions of net,
        // unitsAdult, fareAdult, fareChild and wvgBuyable, and each bit is cleared when its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        @Suppress("LoopWithTooManyJumpStatements")
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ticketCode = nullableStringAdapter.fromJson(reader)
                1 -> priceLevelExternalRef = nullableStringAdapter.fromJson(reader)
                2 -> relationKeyId = nullableStringAdapter.fromJson(reader)
                3 -> externalStartId = nullableStringAdapter.fromJson(reader)
                4 -> externalEndId = nullableStringAdapter.fromJson(reader)
                5 -> name = nullableStringAdapter.fromJson(reader)
                6 -> priceLevel = nullableStringAdapter.fromJson(reader)
                7 -> {
                    net = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    unitsAdult = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    fareAdult = doubleAdapter.fromJson(reader)
                    // A JSON null for a primitive property is rejected rather than replaced by the
                    // default, and the exception names the property and the reader path.
                    if (fareAdult == null) {
                        throw Util.unexpectedNull("fareAdult", "fareAdult", reader)
                    }
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    fareChild = doubleAdapter.fromJson(reader)
                    if (fareChild == null) {
                        throw Util.unexpectedNull("fareChild", "fareChild", reader)
                    }
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    wvgBuyable = booleanAdapter.fromJson(reader)
                    if (wvgBuyable == null) {
                        throw Util.unexpectedNull("wvgBuyable", "wvgBuyable", reader)
                    }
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the whole value of the unknown key, including any nested object or
                    // array, so that the next loop turn starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF07F is the starting mask with bits 7 to 11 cleared, so all five defaulted keys
        // were seen. Example: JSON with only fareAdult leaves the mask at 0xFFFFFDFF, so the
        // reflective branch runs and net, unitsAdult, fareChild and wvgBuyable get null, null, 0.0
        // and false.
        return if (mask0 == 0xFFFFF07F.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RouteFare(
                ticketCode = ticketCode,
                priceLevelExternalRef = priceLevelExternalRef,
                relationKeyId = relationKeyId,
                externalStartId = externalStartId,
                externalEndId = externalEndId,
                name = name,
                priceLevel = priceLevel,
                net = net,
                unitsAdult = unitsAdult,
                fareAdult = fareAdult!!,
                fareChild = fareChild!!,
                wvgBuyable = wvgBuyable!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            var localConstructor = constructorRef
            // The parameter types match the synthetic constructor: the twelve properties, with
            // Double and Boolean as primitives, then the Int mask and the marker type.
            if (localConstructor == null) {
                localConstructor = RouteFare::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Bits still set in mask0 make the constructor ignore the passed value and use the
            // default, and the trailing null fills the marker. Bits 0 to 6 are also set, but those
            // parameters have no defaults, so their parsed values or null are used.
            localConstructor.newInstance(
                ticketCode, priceLevelExternalRef, relationKeyId, externalStartId, externalEndId,
                name, priceLevel, net, unitsAdult, fareAdult, fareChild, wvgBuyable, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteFare?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaulted properties are written like the others, taken from the value rather than left
        // out.
        writer.beginObject()
        writer.name("ticketCode")
        nullableStringAdapter.toJson(writer, value_.ticketCode)
        writer.name("priceLevelExternalRef")
        nullableStringAdapter.toJson(writer, value_.priceLevelExternalRef)
        writer.name("relationKeyId")
        nullableStringAdapter.toJson(writer, value_.relationKeyId)
        writer.name("externalStartId")
        nullableStringAdapter.toJson(writer, value_.externalStartId)
        writer.name("externalEndId")
        nullableStringAdapter.toJson(writer, value_.externalEndId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("priceLevel")
        nullableStringAdapter.toJson(writer, value_.priceLevel)
        writer.name("net")
        nullableStringAdapter.toJson(writer, value_.net)
        writer.name("unitsAdult")
        nullableStringAdapter.toJson(writer, value_.unitsAdult)
        writer.name("fareAdult")
        doubleAdapter.toJson(writer, value_.fareAdult)
        writer.name("fareChild")
        doubleAdapter.toJson(writer, value_.fareChild)
        writer.name("wvgBuyable")
        booleanAdapter.toJson(writer, value_.wvgBuyable)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact result length: 21 characters of prefix, 9 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RouteFare").append(')')
    }
}
