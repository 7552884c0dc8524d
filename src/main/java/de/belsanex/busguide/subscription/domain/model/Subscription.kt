/*
 * Subscription record with an optional id plus lists of lines and rules, each defaulting to empty.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val id: Int? = null,
    val lines: List<SubscriptionLine> = listOf(),
    val rules: List<SubscriptionRule> = listOf()
)
