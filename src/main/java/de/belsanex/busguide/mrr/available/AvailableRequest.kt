/*
 * Request body sent with Moshi that pairs the session token, sent as "loginkey", with the station
 * id, sent as "stationID".
 */
package de.belsanex.busguide.mrr.available

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableRequest(

        @Json(name = "loginkey")
        val token: String,

        @Json(name = "stationID")
        val id: String

)
