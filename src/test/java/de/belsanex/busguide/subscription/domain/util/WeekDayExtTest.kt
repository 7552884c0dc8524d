/*
 * Checks that weekdays become a bit field and back. Monday is bit 0 (1), Friday bit 4 (16) and
 * Sunday bit 6 (64), so the three give 81, and all seven bits, 127, decode to every weekday in
 * order.
 */
package de.belsanex.busguide.subscription.domain.util

import de.belsanex.busguide.subscription.domain.model.SubscriptionRule
import de.belsanex.busguide.subscription.domain.model.Weekday
import org.junit.Assert.assertEquals
import org.junit.Test

/** A subscription's weekdays travel to the server as one bit each in days. */
class WeekDayExtTest {

    @Test
    fun weekdaysBecomeBitsAndBack() {
        val days = SubscriptionRule(weekdays = listOf(Weekday.MONDAY, Weekday.FRIDAY, Weekday.SUNDAY)).convertDays().days
        assertEquals(1 + 16 + 64, days)
        assertEquals(listOf(Weekday.MONDAY, Weekday.FRIDAY, Weekday.SUNDAY), SubscriptionRule(days = days).convertWeekdays().weekdays)
        assertEquals(allWeekdays(), 127.toWeekdays())
    }
}
