/*
 * The constant names are the wire values, so renaming one breaks parsing of that type.
 */
package de.torvero.ticketing.taf.product.domain.model

/**
 * The kind of a product; Moshi reads it by constant name. Multi-trip tickets and bike boxes get
 * their own screens, every other ticket is a plain TICKET.
 */
enum class ProductType {
    TICKET,
    MEHRFAHRTENKARTE_TICKET,
    FAHRRADBOX
}
