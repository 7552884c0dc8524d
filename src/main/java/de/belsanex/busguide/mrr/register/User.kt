/*
 * User part of the reply; a null loginkey makes registration report false.
 */
package de.belsanex.busguide.mrr.register

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class User(
    val loginkey: String?)
