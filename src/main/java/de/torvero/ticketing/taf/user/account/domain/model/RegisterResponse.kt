/*
 * Holds the single customer identifier returned after a registration.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResponse(val customerId: String)
