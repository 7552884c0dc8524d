/*
 * Holds the mobile number and PIN sent as the login request body.
 */
package de.belsanex.busguide.mrr.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrrLoginCredential (
    val mobile: String,
    val pin: String
)
