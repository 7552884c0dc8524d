/*
 * Holds a push token string, empty when the JSON omits it.
 */
package de.belsanex.busguide.messaging.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Token(
    val token: String = ""
)
