/*
 * Holds the display and validity data of one ticket as an immutable value: validity and purchase
 * dates, price and currency code, route stations, price level, traveller names and legal text. It
 * implements java.io.Serializable and has a Moshi-generated JSON adapter.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

/**
 * With Moshi's generated adapter, a JSON object missing one of the traveller name fields gets an
 * empty string, while a missing non-nullable field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class MetaData(
    val vuLogo: String,
    val ticketId: String,
    val validFrom: Date,
    val companyName: String,
    val tariffProductName: String,
    val price: String,
    val purchaseDate: Date,
    val validTo: Date,
    val createdOn: Date?,
    val currencyCode: String,
    val travelStartStation: String,
    val travelOrigin: String,
    val validityText: String,
    val travelDestination: String,
    val viaText: String,
    val priceLevel: String,
    val travellerName: String,
    val identificationMedium: String,
    val productLegalDesc: String,
    val pv: String,
    val traveller1GivenName: String? = "",
    val traveller1FamilyName: String? = "",
    val traveller2GivenName: String? = "",
    val traveller2FamilyName: String? = "",
    val traveller3GivenName: String? = "",
    val traveller3FamilyName: String? = "",
    val traveller4GivenName: String? = "",
    val traveller4FamilyName: String? = "",
    val barcodeValidFrom: Date?
) : Serializable {}
