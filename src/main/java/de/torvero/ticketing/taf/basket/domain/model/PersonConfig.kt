package de.torvero.ticketing.taf.basket.domain.model

import d.l.a.Json
import d.l.a.JsonClass

/**
 * The JSON key is "personen"; the value is a plain Int with no range check.
 */
@JsonClass(generateAdapter = true)
data class PersonConfig(
    @Json(name = "personen")
    val persons: Int
)
