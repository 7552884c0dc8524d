package de.belsanex.busaccess.api.scanner.checklines

import d.l.a.JsonClass

/**
 * Serialization code is generated into CheckLineResponseJsonAdapter, which must stay in step with
 * these fields.
 */
@JsonClass(generateAdapter = true)
data class CheckLineResponse(val success: Boolean)
