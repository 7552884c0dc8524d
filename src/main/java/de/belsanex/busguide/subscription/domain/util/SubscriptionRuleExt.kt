/*
 * Converts a rule between its weekday list and its days bitmask, each direction returning a copy
 * with the other field rebuilt.
 */
package de.belsanex.busguide.subscription.domain.util

import de.belsanex.busguide.subscription.domain.model.SubscriptionRule

/**
 * Summing matches a bitwise OR only while weekday values are distinct bits and none repeats.
 */
internal fun SubscriptionRule.convertDays(): SubscriptionRule =
    copy(days = this.weekdays.map { it.value }.sum())

internal fun SubscriptionRule.convertWeekdays(): SubscriptionRule =
    copy(weekdays = days.toWeekdays())
