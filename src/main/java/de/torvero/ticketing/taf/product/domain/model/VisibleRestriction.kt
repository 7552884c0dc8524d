package de.torvero.ticketing.taf.product.domain.model

import java.io.Serializable

/**
 * The areas in which a product is offered; outside all of them it is hidden.
 */
data class VisibleRestriction(val restrictions: List<GeoPointRestrictions>) : Serializable
