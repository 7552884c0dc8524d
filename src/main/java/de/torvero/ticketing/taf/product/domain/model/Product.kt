package de.torvero.ticketing.taf.product.domain.model

import d.l.a.g_2
import d.l.a.i_2
import java.io.Serializable

@i_2(
    generateAdapter = true
)
/**
 * Fields without a default (id, name, type, description, invisible, ticketPreview) must always be
 * passed; ticketPreview may be null but still has to be given explicitly. Because this implements
 * java.io.Serializable, every nested type held here must be serializable too, or serializing a
 * Product throws NotSerializableException.
 */
data class Product(
    val id: String,
    val name: String,
    @g_2(name = "zusaetzlicherProduktName") val subtitle: String? = null,
    @g_2(name = "productType") val type: ProductType,
    val description: String,
    val relatedProducts: List<RelatedProduct> = emptyList(),
    @g_2(name = "produktOptionen") val options: List<ProductOption> = emptyList(),
    val tariffZones: List<ZoneConfig> = emptyList(),
    val tariffRegionZones: List<TariffRegion> = emptyList(),
    val zentraltarifgebiete: List<TariffRegion> = emptyList(),
    @g_2(name = "vorverkauf") val preSale: PreSale? = null,
    val invisible: Boolean,
    val contents: List<Content>? = null,
    @g_2(name = "anzahlMaximaleEntwertungen") val maxDevalueCount: Int? = null,
    val ticketPreview: TicketPreview?,
    @g_2(name = "visibleRestriction") val restriction: VisibleRestriction? = null,
    @g_2(name = "bikeAndRideBoxDauers") val bikeBoxPeriods: List<BikeBoxPeriod>? = null
) : Serializable
