/*
 * Holds one password, read and written as a JSON object.
 */
package de.torvero.ticketing.taf.user.session.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterAnonymousRequest(
    val password: String
)
