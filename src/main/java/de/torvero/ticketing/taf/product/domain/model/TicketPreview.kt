package de.torvero.ticketing.taf.product.domain.model

import java.io.Serializable

/**
 * The preview image of a product's ticket, as the catalogue sends it.
 */
data class TicketPreview(val image: String?) : Serializable
