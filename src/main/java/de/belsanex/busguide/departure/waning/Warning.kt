/*
 * Holds one warning's title and text, each an empty string unless set.
 */
package de.belsanex.busguide.departure.waning

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Warning(
    val title: String = "",
    val text: String = "") : Serializable
