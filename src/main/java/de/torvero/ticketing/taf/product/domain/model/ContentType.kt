/*
 * Kinds a Content can have; Moshi writes each by constant name.
 */
package de.torvero.ticketing.taf.product.domain.model

enum class ContentType {
    BEFORE_PURCHASING,
    TARIFFZONE
}
