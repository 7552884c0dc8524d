/*
 * Rule holding a day count; weekdays is transient, so JSON never carries it.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(
		generateAdapter = true)
data class SubscriptionRule(
		val days: Int = 0,
		@Transient
		val weekdays: List<Weekday> = emptyList()
)
