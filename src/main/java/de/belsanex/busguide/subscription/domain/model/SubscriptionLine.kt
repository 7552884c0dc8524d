/*
 * Describes one line in a subscription, with every field required, including its agency and
 * TransportType, for Moshi JSON mapping.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonClass
import de.belsanex.busguide.core.models.TransportType

@JsonClass(generateAdapter = true)
data class SubscriptionLine(
    val id: Int,
    val name: String,
    val type: String,
    val agency: String,
    val transportationType: TransportType
)
