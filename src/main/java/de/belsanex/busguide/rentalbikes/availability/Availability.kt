/*
 * A named count of available items, read from JSON and Serializable.
 */
package de.belsanex.busguide.rentalbikes.availability

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Availability(
    val name: String,
    val available: Int
) : Serializable
