/*
 * Holds email, password, clientId and userType for login, with userType defaulting to "2".
 */
package de.torvero.ticketing.amcon.user.session.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmconLoginCredential(
    val email: String,
    val password: String,
    val clientId: String,
    val userType: String = "2",
)
