/*
 * Converts Route objects to and from JSON objects with Moshi. fromJson matches each property name
 * against the fixed options table and hands the value to a child adapter resolved once in the
 * constructor. It also records in a bit mask which of the 23 properties appeared. When all
 * appeared it calls Route's primary constructor; otherwise it looks up and caches the Kotlin
 * synthetic constructor, which fills in default values for the properties still marked in the
 * mask. toJson writes all 23 properties in the same order through the same child adapters, several
 * of which are shared by properties of equal type.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.rentalbikes.availability.Availability
import java.lang.reflect.Constructor
import java.util.Date

/**
 * The Moshi instance is needed only while the constructor resolves the child adapters; it is not
 * kept as a field.
 */
class RouteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Route>() {

    @Volatile
    private var constructorRef: Constructor<Route>? = null

    /**
     * The position of each name is both the index selectName returns and the bit fromJson clears
     * in mask0. Inserting or reordering a name here therefore shifts every case and mask in
     * fromJson, and the argument order of both constructor calls must still match Route's
     * parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "partialRoutes",
        "departureDate",
        "expectedDepartureDate",
        "arrivalDate",
        "expectedArrivalDate",
        "changes",
        "duration",
        "unit",
        "fares",
        "faresDasDies",
        "priceDasDies",
        "faresNextBike",
        "priceNextBike",
        "rentalBikeAvailabilities",
        "firstStationForTicket",
        "lastStationForTicket",
        "efaPS",
        "carsharingInfo",
        "warnings",
        "priceBusOnDemand",
        "allZones",
        "combinedZones",
        "ticketPriceAvailable"
    )
    /**
     * The third argument of each moshi.adapter call names the property only for error messages.
     * partialRoutes is the one list adapter typed non-null, and fromJson rejects a JSON null for
     * it.
     */
    private val listOfPartialRouteAdapter: JsonAdapter<List<PartialRoute>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            PartialRoute::class.java
        ), emptySet<Annotation>(), "partialRoutes"
    )
    /**
     * Shared by all four date properties; how a Date is parsed depends on the Date adapter
     * registered with the Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet<Annotation>(), "departureDate"
    )
    /**
     * Adapter for the primitive int, so a JSON null for changes does not produce a Route.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet<Annotation>(), "changes"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "duration"
    )
    /**
     * MutableList::class.java is java.util.List at runtime, which matches the List types of
     * Route's parameters.
     */
    private val nullableListOfRouteFareAdapter: JsonAdapter<List<RouteFare>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RouteFare::class.java
        ), emptySet<Annotation>(), "fares"
    )
    private val nullableListOfDasDiesFareAdapter: JsonAdapter<List<DasDiesFare>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DasDiesFare::class.java
        ), emptySet<Annotation>(), "faresDasDies"
    )
    /**
     * One adapter serves priceDasDies, priceNextBike and priceBusOnDemand, since all three are
     * BikePrice values.
     */
    private val nullableBikePriceAdapter: JsonAdapter<BikePrice?> = moshi.adapter(
        BikePrice::class.java,
        emptySet<Annotation>(), "priceDasDies"
    )
    private val nullableListOfNextBikeFareAdapter: JsonAdapter<List<NextBikeFare>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            NextBikeFare::class.java
        ), emptySet<Annotation>(), "faresNextBike"
    )
    private val nullableListOfAvailabilityAdapter: JsonAdapter<List<Availability>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Availability::class.java
        ), emptySet<Annotation>(), "rentalBikeAvailabilities"
    )
    private val nullableStationAdapter: JsonAdapter<Station?> = moshi.adapter(
        Station::class.java,
        emptySet<Annotation>(), "firstStationForTicket"
    )
    private val nullableMapObjectAdapter: JsonAdapter<MapObject?> = moshi.adapter(
        MapObject::class.java,
        emptySet<Annotation>(), "carsharingInfo"
    )
    private val nullableListOfWarningAdapter: JsonAdapter<List<Warning>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Warning::class.java
        ), emptySet<Annotation>(), "warnings"
    )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet<Annotation>(), "allZones"
    )
    /**
     * The boxed Boolean type is used so that an absent or null value can stay null instead of
     * becoming false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet<Annotation>(), "ticketPriceAvailable"
    )

    /**
     * Reads one JSON object. The value of each recognised name is decoded by the matching child
     * adapter, and unknown names are skipped together with their values. A Route is built only
     * after endObject, so a truncated object fails before any instance is created.
     */
    override fun fromJson(reader: JsonReader): Route? {
        // Starts at 0 rather than null because the synthetic constructor takes changes as a
        // primitive int, and reflection cannot pass null for it when the property is absent. In
        // that case the mask bit stays set and Route's default replaces this 0.
        var changes: Int? = 0
        var partialRoutes: List<PartialRoute>? = null
        var departureDate: Date? = null
        var expectedDepartureDate: Date? = null
        var arrivalDate: Date? = null
        var expectedArrivalDate: Date? = null
        var duration: String? = null
        var unit: String? = null
        var fares: List<RouteFare>? = null
        var faresDasDies: List<DasDiesFare>? = null
        var priceDasDies: BikePrice? = null
        var faresNextBike: List<NextBikeFare>? = null
        var priceNextBike: BikePrice? = null
        var rentalBikeAvailabilities: List<Availability>? = null
        var firstStationForTicket: Station? = null
        var lastStationForTicket: Station? = null
        var efaPS: String? = null
        var carsharingInfo: MapObject? = null
        var warnings: List<Warning>? = null
        var priceBusOnDemand: BikePrice? = null
        var allZones: List<String>? = null
        var combinedZones: List<String>? = null
        var ticketPriceAvailable: Boolean? = null
        // All bits start set, and reading property i clears bit i, so a bit still set later tells
        // the synthetic constructor to use the default for that parameter. A property present with
        // a JSON null also clears its bit, so it becomes null rather than the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> {
                    partialRoutes = listOfPartialRouteAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "partialRoutes", "partialRoutes",
                            reader
                        )
                    // ANDing with -2 clears bit 0, and each later case clears the next bit: for
                    // example, -3 clears bit 1 and -4194305 clears bit 22.
                    mask0 = mask0 and -2
                }
                1 -> {
                    departureDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    expectedDepartureDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    arrivalDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    expectedArrivalDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    changes = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("changes", "changes", reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    fares = nullableListOfRouteFareAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    faresDasDies = nullableListOfDasDiesFareAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    priceDasDies = nullableBikePriceAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    faresNextBike = nullableListOfNextBikeFareAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    priceNextBike = nullableBikePriceAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    rentalBikeAvailabilities =
                        nullableListOfAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    firstStationForTicket = nullableStationAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    lastStationForTicket = nullableStationAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    efaPS = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    carsharingInfo = nullableMapObjectAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    warnings = nullableListOfWarningAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    priceBusOnDemand = nullableBikePriceAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    allZones = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    combinedZones = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    ticketPriceAvailable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                -1 -> {
                    // The name must be consumed before its value can be skipped, so unknown
                    // properties do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so the primary constructor can be used directly
        if (mask0 == -8388608) {
            return Route(
                partialRoutes = partialRoutes as List<PartialRoute>,
                departureDate = departureDate,
                expectedDepartureDate = expectedDepartureDate,
                arrivalDate = arrivalDate,
                expectedArrivalDate = expectedArrivalDate,
                changes = changes!!,
                duration = duration,
                unit = unit,
                fares = fares,
                faresDasDies = faresDasDies,
                priceDasDies = priceDasDies,
                faresNextBike = faresNextBike,
                priceNextBike = priceNextBike,
                rentalBikeAvailabilities = rentalBikeAvailabilities,
                firstStationForTicket = firstStationForTicket,
                lastStationForTicket = lastStationForTicket,
                efaPS = efaPS,
                carsharingInfo = carsharingInfo,
                warnings = warnings,
                priceBusOnDemand = priceBusOnDemand,
                allZones = allZones,
                combinedZones = combinedZones,
                ticketPriceAvailable = ticketPriceAvailable
            )
        }
        // Missing properties: the synthetic constructor fills in defaults for the bits still set in mask0
        val localConstructor: Constructor<Route> = this.constructorRef ?: Route::class.java.getDeclaredConstructor(
            MutableList::class.java,
            Date::class.java,
            Date::class.java,
            Date::class.java,
            Date::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            MutableList::class.java,
            MutableList::class.java,
            BikePrice::class.java,
            MutableList::class.java,
            BikePrice::class.java,
            MutableList::class.java,
            Station::class.java,
            Station::class.java,
            String::class.java,
            MapObject::class.java,
            MutableList::class.java,
            BikePrice::class.java,
            MutableList::class.java,
            MutableList::class.java,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // The arguments are the 23 properties in declaration order, then the mask, then null for
        // the marker parameter; the constructor assigns defaults wherever a bit is set. Example:
        // if only partialRoutes and changes were present, mask0 is -1 and -2 and -33 = -34, so
        // bits 1 to 4 and 6 to 22 get defaults.
        return localConstructor
            .newInstance(
                partialRoutes,
                departureDate,
                expectedDepartureDate,
                arrivalDate,
                expectedArrivalDate,
                changes,
                duration,
                unit,
                fares,
                faresDasDies,
                priceDasDies,
                faresNextBike,
                priceNextBike,
                rentalBikeAvailabilities,
                firstStationForTicket,
                lastStationForTicket,
                efaPS,
                carsharingInfo,
                warnings,
                priceBusOnDemand,
                allZones,
                combinedZones,
                ticketPriceAvailable,
                mask0,
                null
            )
    }

    /**
     * Writes every property of value_ in options order, so fromJson can read the output back.
     * Whether null-valued properties appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: Route?
    ) {
        // A null Route is refused here; the adapter must be wrapped with nullSafe to write the
        // null case as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("partialRoutes")
        listOfPartialRouteAdapter.toJson(writer, value_.partialRoutes)
        writer.name("departureDate")
        nullableDateAdapter.toJson(writer, value_.departureDate)
        writer.name("expectedDepartureDate")
        nullableDateAdapter.toJson(writer, value_.expectedDepartureDate)
        writer.name("arrivalDate")
        nullableDateAdapter.toJson(writer, value_.arrivalDate)
        writer.name("expectedArrivalDate")
        nullableDateAdapter.toJson(writer, value_.expectedArrivalDate)
        writer.name("changes")
        intAdapter.toJson(writer, value_.changes)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)
        writer.name("fares")
        nullableListOfRouteFareAdapter.toJson(writer, value_.fares)
        writer.name("faresDasDies")
        nullableListOfDasDiesFareAdapter.toJson(writer, value_.faresDasDies)
        writer.name("priceDasDies")
        nullableBikePriceAdapter.toJson(writer, value_.priceDasDies)
        writer.name("faresNextBike")
        nullableListOfNextBikeFareAdapter.toJson(writer, value_.faresNextBike)
        writer.name("priceNextBike")
        nullableBikePriceAdapter.toJson(writer, value_.priceNextBike)
        writer.name("rentalBikeAvailabilities")
        nullableListOfAvailabilityAdapter.toJson(writer, value_.rentalBikeAvailabilities)
        writer.name("firstStationForTicket")
        nullableStationAdapter.toJson(writer, value_.firstStationForTicket)
        writer.name("lastStationForTicket")
        nullableStationAdapter.toJson(writer, value_.lastStationForTicket)
        writer.name("efaPS")
        nullableStringAdapter.toJson(writer, value_.efaPS)
        writer.name("carsharingInfo")
        nullableMapObjectAdapter.toJson(writer, value_.carsharingInfo)
        writer.name("warnings")
        nullableListOfWarningAdapter.toJson(writer, value_.warnings)
        writer.name("priceBusOnDemand")
        nullableBikePriceAdapter.toJson(writer, value_.priceBusOnDemand)
        writer.name("allZones")
        nullableListOfStringAdapter.toJson(writer, value_.allZones)
        writer.name("combinedZones")
        nullableListOfStringAdapter.toJson(writer, value_.combinedZones)
        writer.name("ticketPriceAvailable")
        nullableBooleanAdapter.toJson(writer, value_.ticketPriceAvailable)
        writer.endObject()
    }

    /**
     * A capacity of 27 is exactly the length of GeneratedJsonAdapter(Route): 21 + 5 + 1
     * characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(")
        append("Route")
        append(')')
    }
}
