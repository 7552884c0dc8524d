/*
 * Registration reply holding the server time and an optional user that carries the login key.
 */
package de.belsanex.busguide.mrr.register

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MrrRegisterResponse(val server_time: Long, val user: User?)
