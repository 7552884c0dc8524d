/*
 * Days of the week as sealed singletons whose values are distinct powers of two, so several can
 * combine as bits in one Int.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(
		generateAdapter = false)
sealed class Weekday(
		val value: Int
) {
	object MONDAY : Weekday(value = 1)

	object TUESDAY : Weekday(value = 2)

	object WEDNESDAY : Weekday(value = 4)

	object THURSDAY : Weekday(value = 8)

	object FRIDAY : Weekday(value = 16)

	object SATURDAY : Weekday(value = 32)

	object SUNDAY : Weekday(value = 64)
}
