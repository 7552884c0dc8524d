/*
 * Carries the btMac string sent to the request API; create only wraps the constructor.
 */
package de.belsanex.busaccess.api.sender.webApi

import com.squareup.moshi.JsonClass

/**
 * Request VO for request api
 */
@JsonClass(generateAdapter = true)
data class RequestApiRequest(val btMac: String) {
    companion object {
        fun create(mac: String) = RequestApiRequest(mac)
    }
}
