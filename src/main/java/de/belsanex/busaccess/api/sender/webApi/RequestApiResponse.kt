/*
 * Holds the boolean status returned by the request API; create only wraps the constructor.
 */
package de.belsanex.busaccess.api.sender.webApi

import com.squareup.moshi.JsonClass

/**
 * Response from request api
 */
@JsonClass(generateAdapter = true)
data class RequestApiResponse(val status: Boolean) {
    companion object {
        fun create(status: Boolean) = RequestApiResponse(status)
    }
}
