/*
 * Converts ProductParameters to and from a JSON object with fourteen optional keys, each holding
 * one nested parameter object. Reading and writing share the same key names. options lists the
 * JSON keys in a fixed order, and fromJson maps each index returned by selectName to one local
 * variable, so the list and the when branches must change together. Nested values go to per-type
 * adapters that are fetched once from the Moshi instance at construction. One Parameter adapter
 * serves six fields and one StationParameter adapter serves two. Every field may be absent or
 * null, so no key is required on input.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductParametersJsonAdapter(moshi: Moshi) : JsonAdapter<ProductParameters>() {
    /**
     * The position in this list is what selectName returns, so "priceLevelParameter" is index 5
     * and lands in priceLevel. JSON key and property name do not always match:
     * "travellerParameter" fills travellerName and "gattungsParameter" fills genus.
     */
    private val options = JsonReader.Options.of("birthDateParameter", "destinationStationParameter", "gattungsParameter", "offentitlementParameter", "personalizationDataParameter", "priceLevelParameter", "reductionParameter", "returnDateParameter", "serviceClassParameter", "startStationParameter", "tariffClassParameter", "travellerParameter", "tripDateParameter", "validityParameter")

    /**
     * Moshi looks up each adapter by type and the empty annotation set, and the name argument only
     * labels the property. That is why the Parameter adapter created with "genus" is reused for
     * priceLevel, reduction, serviceClass, tariffClass and validity.
     */
    private val nullableBirthDateParameterAdapter = moshi.adapter<BirthDateParameter?>(BirthDateParameter::class.java, emptySet(), "birthDate")
    private val nullableStationParameterAdapter = moshi.adapter<StationParameter?>(StationParameter::class.java, emptySet(), "destinationStation")
    private val nullableParameterAdapter = moshi.adapter<Parameter?>(Parameter::class.java, emptySet(), "genus")
    private val nullableOffEntitlementParameterAdapter = moshi.adapter<OffEntitlementParameter?>(OffEntitlementParameter::class.java, emptySet(), "offEntitlement")
    private val nullablePersonalizationDataParameterAdapter = moshi.adapter<PersonalizationDataParameter?>(PersonalizationDataParameter::class.java, emptySet(), "personalizationData")
    private val nullableReturnDateParameterAdapter = moshi.adapter<ReturnDateParameter?>(ReturnDateParameter::class.java, emptySet(), "returnDate")
    private val nullableTravellerNameParameterAdapter = moshi.adapter<TravellerNameParameter?>(TravellerNameParameter::class.java, emptySet(), "travellerName")
    private val nullableTripDateParameterAdapter = moshi.adapter<TripDateParameter?>(TripDateParameter::class.java, emptySet(), "tripDate")

    /**
     * The capacity 39 is exactly the length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 17 for "ProductParameters" and 1 for ")".
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ProductParameters").append(')')
    }

    /**
     * Every property starts as null and keeps that value when its key is missing, so an empty
     * object {} yields a ProductParameters with all fourteen fields null.
     */
    override fun fromJson(reader: JsonReader): ProductParameters {
        reader.beginObject()
        var birthDate: BirthDateParameter? = null
        var destinationStation: StationParameter? = null
        var genus: Parameter? = null
        var offEntitlement: OffEntitlementParameter? = null
        var personalizationData: PersonalizationDataParameter? = null
        var priceLevel: Parameter? = null
        var reduction: Parameter? = null
        var returnDate: ReturnDateParameter? = null
        var serviceClass: Parameter? = null
        var startStation: StationParameter? = null
        var tariffClass: Parameter? = null
        var travellerName: TravellerNameParameter? = null
        var tripDate: TripDateParameter? = null
        var validity: Parameter? = null

        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // just reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> birthDate = nullableBirthDateParameterAdapter.fromJson(reader)
                1 -> destinationStation = nullableStationParameterAdapter.fromJson(reader)
                2 -> genus = nullableParameterAdapter.fromJson(reader)
                3 -> offEntitlement = nullableOffEntitlementParameterAdapter.fromJson(reader)
                4 -> personalizationData = nullablePersonalizationDataParameterAdapter.fromJson(reader)
                5 -> priceLevel = nullableParameterAdapter.fromJson(reader)
                6 -> reduction = nullableParameterAdapter.fromJson(reader)
                7 -> returnDate = nullableReturnDateParameterAdapter.fromJson(reader)
                8 -> serviceClass = nullableParameterAdapter.fromJson(reader)
                9 -> startStation = nullableStationParameterAdapter.fromJson(reader)
                10 -> tariffClass = nullableParameterAdapter.fromJson(reader)
                11 -> travellerName = nullableTravellerNameParameterAdapter.fromJson(reader)
                12 -> tripDate = nullableTripDateParameterAdapter.fromJson(reader)
                13 -> validity = nullableParameterAdapter.fromJson(reader)
                -1 -> {
                    // Keys that are not in options give -1. Both name and value are skipped so the
                    // reader is positioned at the next key, which means unknown keys are ignored
                    // rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace after the loop, so a caller reading an enclosing structure
        // continues at the correct token.
        reader.endObject()
        return ProductParameters(
                birthDate = birthDate,
                destinationStation = destinationStation,
                genus = genus,
                offEntitlement = offEntitlement,
                personalizationData = personalizationData,
                priceLevel = priceLevel,
                reduction = reduction,
                returnDate = returnDate,
                serviceClass = serviceClass,
                startStation = startStation,
                tariffClass = tariffClass,
                travellerName = travellerName,
                tripDate = tripDate,
                validity = validity,
        )
    }

    /**
     * Writes all fourteen keys on every call, in the same order as options. Each property is
     * passed through even when it is null, so what appears for a null value is decided by the
     * nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ProductParameters?) {
        // A null ProductParameters itself is refused here; callers that need null handling wrap
        // this adapter with nullSafe(), as the message says.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                "nullable values.")
        writer.beginObject()
        writer.name("birthDateParameter")
        nullableBirthDateParameterAdapter.toJson(writer, value_.birthDate)
        writer.name("destinationStationParameter")
        nullableStationParameterAdapter.toJson(writer, value_.destinationStation)
        writer.name("gattungsParameter")
        nullableParameterAdapter.toJson(writer, value_.genus)
        writer.name("offentitlementParameter")
        nullableOffEntitlementParameterAdapter.toJson(writer, value_.offEntitlement)
        writer.name("personalizationDataParameter")
        nullablePersonalizationDataParameterAdapter.toJson(writer, value_.personalizationData)
        writer.name("priceLevelParameter")
        nullableParameterAdapter.toJson(writer, value_.priceLevel)
        writer.name("reductionParameter")
        nullableParameterAdapter.toJson(writer, value_.reduction)
        writer.name("returnDateParameter")
        nullableReturnDateParameterAdapter.toJson(writer, value_.returnDate)
        writer.name("serviceClassParameter")
        nullableParameterAdapter.toJson(writer, value_.serviceClass)
        writer.name("startStationParameter")
        nullableStationParameterAdapter.toJson(writer, value_.startStation)
        writer.name("tariffClassParameter")
        nullableParameterAdapter.toJson(writer, value_.tariffClass)
        // travellerName is written under "travellerParameter", matching index 11 in fromJson, so a
        // value written here reads back into the same property.
        writer.name("travellerParameter")
        nullableTravellerNameParameterAdapter.toJson(writer, value_.travellerName)
        writer.name("tripDateParameter")
        nullableTripDateParameterAdapter.toJson(writer, value_.tripDate)
        writer.name("validityParameter")
        nullableParameterAdapter.toJson(writer, value_.validity)
        writer.endObject()
    }
}
