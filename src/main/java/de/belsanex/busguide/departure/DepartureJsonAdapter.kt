/*
 * Converts between a JSON object and a Departure using Moshi, with one delegate adapter per
 * property type. fromJson reads the keys in any order, records which ones appeared in a bit mask,
 * and then chooses a constructor. If every key except "type" was seen, it calls the primary
 * constructor directly. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, which it looks up once and caches. toJson writes all fourteen keys in a fixed order.
 */
package de.belsanex.busguide.departure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.Route

import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi passed in must be able to adapt TransportType, Date, Route and Warning, because the
 * delegate adapters are resolved from it when this adapter is constructed.
 */
class DepartureJsonAdapter(moshi: Moshi) : JsonAdapter<Departure>() {
    /**
     * Caches the reflective constructor lookup. If two threads race, both resolve an equal
     * constructor and either write is fine, so no lock is needed.
     */
    @Volatile
    private var constructorRef: Constructor<Departure>? = null

    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson are
     * keyed by those positions, so reordering this list changes which variable each key fills.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("canceled", "destinationID", "lineName", "shortName", "type", "destination", "departureDate", "expectedDepartureDate", "platform", "platformName", "stopName", "route", "warnings", "journeyRef")
    /**
     * The last string argument is the property name Moshi uses to build error messages for this
     * adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "canceled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "destinationID")
    private val transportTypeAdapter: JsonAdapter<TransportType> = moshi.adapter(TransportType::class.java, emptySet<Annotation>(), "type")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet<Annotation>(), "departureDate")
    private val nullableRouteAdapter: JsonAdapter<Route?> = moshi.adapter(Route::class.java, emptySet<Annotation>(), "route")
    /**
     * Building a parameterized List<Warning> type lets Moshi resolve an element adapter for
     * Warning rather than an adapter for a raw List.
     */
    private val nullableListOfWarningAdapter: JsonAdapter<List<Warning>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Warning::class.java), emptySet<Annotation>(), "warnings")

    override fun fromJson(reader: JsonReader): Departure {
        // This false is only a placeholder; when the key is absent, bit 0x1 stays set, so the
        // defaults constructor ignores it.
        var canceled: Boolean? = false
        reader.beginObject()
        // Each cleared bit marks a property present in the JSON; set bits let the constructor apply its defaults.
        var mask0 = -1
        var destinationID: String? = null
        var lineName: String? = null
        var shortName: String? = null
        var type: TransportType? = null
        var destination: String? = null
        var departureDate: Date? = null
        var expectedDepartureDate: Date? = null
        var platform: String? = null
        var platformName: String? = null
        var stopName: String? = null
        var route: Route? = null
        var warnings: List<Warning>? = null
        var journeyRef: String? = null

        while (reader.hasNext()) {
            // A key repeated in the JSON is handled again here, so the last occurrence wins and
            // its bit stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are consumed so the
                    // loop can continue.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    canceled = booleanAdapter.fromJson(reader)
                    if (canceled == null) {
                        // An explicit JSON null for canceled is rejected here, while a missing key
                        // is allowed and left to the constructor default.
                        throw Util.unexpectedNull("canceled", "canceled", reader)
                    }
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    destinationID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    lineName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    shortName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    type = transportTypeAdapter.fromJson(reader)
                    // Unlike the other branches, this one clears no mask bit, so bit 0x10 always
                    // stays set.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                5 -> {
                    destination = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    departureDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    expectedDepartureDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    platform = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    platformName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    stopName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    route = nullableRouteAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    warnings = nullableListOfWarningAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    journeyRef = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (mask0 == -16368) {
            // -16368 is -1 with bits 0x1 through 0x2000 cleared except 0x10, so reaching this
            // point means canceled was read and found non-null, and that makes the !! safe.
            return Departure(
                canceled = canceled!!,
                destinationID = destinationID,
                lineName = lineName,
                shortName = shortName,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                destination = destination,
                departureDate = departureDate,
                expectedDepartureDate = expectedDepartureDate,
                platform = platform,
                platformName = platformName,
                stopName = stopName,
                route = route,
                warnings = warnings,
                journeyRef = journeyRef
            )
        }
        // The parameter list mirrors the synthetic constructor: the fourteen properties, then the
        // int mask, then the marker type that keeps its signature distinct from the primary
        // constructor.
        val localConstructor: Constructor<Departure> = this.constructorRef
            ?: Departure::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, TransportType::class.java,
                String::class.java, Date::class.java, Date::class.java, String::class.java,
                String::class.java, String::class.java, Route::class.java, List::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For JSON that has every key except "warnings", mask0 is -16368 | 0x1000 = -12272, so the
        // constructor replaces the passed null with the declared default for warnings. A missing
        // "type" throws from Util.missingProperty before any constructor is invoked.
        return localConstructor.newInstance(
            canceled,
            destinationID,
            lineName,
            shortName,
            type ?: throw Util.missingProperty("type", "type", reader),
            destination,
            departureDate,
            expectedDepartureDate,
            platform,
            platformName,
            stopName,
            route,
            warnings,
            journeyRef,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Departure?) {
        // A null value is not written as JSON null; callers that need that must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null, so whether null-valued keys appear in
        // the output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("canceled")
        booleanAdapter.toJson(writer, value_.canceled)
        writer.name("destinationID")
        nullableStringAdapter.toJson(writer, value_.destinationID)
        writer.name("lineName")
        nullableStringAdapter.toJson(writer, value_.lineName)
        writer.name("shortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("type")
        transportTypeAdapter.toJson(writer, value_.type)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value_.destination)
        writer.name("departureDate")
        nullableDateAdapter.toJson(writer, value_.departureDate)
        writer.name("expectedDepartureDate")
        nullableDateAdapter.toJson(writer, value_.expectedDepartureDate)
        writer.name("platform")
        nullableStringAdapter.toJson(writer, value_.platform)
        writer.name("platformName")
        nullableStringAdapter.toJson(writer, value_.platformName)
        writer.name("stopName")
        nullableStringAdapter.toJson(writer, value_.stopName)
        writer.name("route")
        nullableRouteAdapter.toJson(writer, value_.route)
        writer.name("warnings")
        nullableListOfWarningAdapter.toJson(writer, value_.warnings)
        writer.name("journeyRef")
        nullableStringAdapter.toJson(writer, value_.journeyRef)
        writer.endObject()
    }

    /**
     * The capacity 31 is exactly the length of "GeneratedJsonAdapter(Departure)".
     */
    override fun toString(): String = StringBuilder(31).run {
        append("GeneratedJsonAdapter(")
        append("Departure")
        append(')')
        toString()
    }
}
