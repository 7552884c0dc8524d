/*
 * Gives a new Date five minutes earlier than the receiver and leaves the receiver unchanged.
 */
package de.torvero.ticketing.kit.core.util

import java.util.Calendar
import java.util.Date

fun Date.minus5(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(Calendar.MINUTE, -5)

    return calendar.time
}
