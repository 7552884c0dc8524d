/*
 * Pairs a name with a flag that tells whether it needs an update.
 */
package de.belsanex.busaccess.api.update

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DbUpdate(
    val name: String,
    val needUpdate: Boolean
)
