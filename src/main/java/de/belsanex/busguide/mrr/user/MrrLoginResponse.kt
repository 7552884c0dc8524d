/*
 * Holds the session token the server returns under the JSON key loginkey.
 */
package de.belsanex.busguide.mrr.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrrLoginResponse(@Json(name = "loginkey") val token: String)
