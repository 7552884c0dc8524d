package de.torvero.ticketing.taf.bikebox.domain.model

import d.l.a.JsonClass

/**
 * Adapter generation requires both pin and checksum to be present as non-null strings.
 */
@JsonClass(generateAdapter = true)
data class NewPinResponse(
    val pin: String,
    val checksum: String
)
