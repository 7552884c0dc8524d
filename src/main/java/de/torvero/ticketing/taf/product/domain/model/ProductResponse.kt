package de.torvero.ticketing.taf.product.domain.model

/**
 * Answer of the product lookup by SKU; the first product is the one asked for.
 */
data class ProductResponse(val products: List<Product>)
