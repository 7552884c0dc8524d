/*
 * Three nullable link strings with no defaults, mapped by Moshi but not Serializable.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLink(
        val text: String?,
        val url: String?,
        val deepLinkUrl: String?
)
