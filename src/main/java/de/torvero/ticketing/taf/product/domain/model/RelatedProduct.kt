package de.torvero.ticketing.taf.product.domain.model

import java.io.Serializable

/**
 * A product offered beside another one in the basket, by its product id.
 */
data class RelatedProduct(val id: String) : Serializable
