/*
 * Declares three enum constants, Station, Zone and Location, with no other members.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class Type {
    Station,
    Zone,
    Location
}
