/*
 * Holds one bike from the bike list response; Moshi generates its JSON adapter.
 */
package de.belsanex.busguide.mrr.available

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailableBike(
    val number: String,
    val active: Boolean,
    val state: String,
    val bikeTypeGroupName: String
)
