/*
 * Declares fourteen parameter constants. Declaration order fixes each ordinal, so inserting a
 * constant shifts those after it.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class RequiredParameters {
    TripDate,
    StartStation,
    DestinationStation,
    PriceLevel,
    TariffClass,
    Validity,
    PersonalizationData,
    TravellerName,
    BirthDate,
    Offentitlement,
    Gattung,
    ServiceClass,
    Reduction,
    ReturnDate
}
