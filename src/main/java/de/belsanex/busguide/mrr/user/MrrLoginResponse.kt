package de.belsanex.busguide.mrr.user

import d.l.a.Json
import d.l.a.JsonClass

/**
 * The JSON key "loginkey" is exposed in Kotlin as token.
 */
@JsonClass(generateAdapter = true)
data class MrrLoginResponse(@Json(name = "loginkey") val token: String)
