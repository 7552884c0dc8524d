/*
 * Holds one product decoded from JSON by Moshi, binding several properties to differently named
 * keys such as "produktOptionen" for options; absent lists become empty and absent optional fields
 * become null.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(
    generateAdapter = true
)
/**
 * Keys for id, name, type, description and invisible must be present, because these non-null
 * properties have no default and the generated adapter rejects a missing one.
 */
data class Product(
    val id: String,
    val name: String,
    @Json(name = "zusaetzlicherProduktName") val subtitle: String? = null,
    @Json(name = "productType") val type: ProductType,
    val description: String,
    val relatedProducts: List<RelatedProduct> = emptyList(),
    @Json(name = "produktOptionen") val options: List<ProductOption> = emptyList(),
    val tariffZones: List<ZoneConfig> = emptyList(),
    val tariffRegionZones: List<TariffRegion> = emptyList(),
    val zentraltarifgebiete: List<TariffRegion> = emptyList(),
    @Json(name = "vorverkauf") val preSale: PreSale? = null,
    val invisible: Boolean,
    val contents: List<Content>? = null,
    @Json(name = "anzahlMaximaleEntwertungen") val maxDevalueCount: Int? = null,
    val ticketPreview: TicketPreview?,
    @Json(name = "visibleRestriction") val restriction: VisibleRestriction? = null,
    @Json(name = "bikeAndRideBoxDauers") val bikeBoxPeriods: List<BikeBoxPeriod>? = null
) : Serializable
