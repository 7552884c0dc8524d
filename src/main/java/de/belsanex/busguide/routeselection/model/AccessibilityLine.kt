/*
 * Holds one optional line name and can be serialized, with its JSON mapping done by Moshi.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AccessibilityLine(
    val name: String? = null
) : Serializable
