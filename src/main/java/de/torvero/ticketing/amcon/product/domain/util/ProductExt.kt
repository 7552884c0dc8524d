/*
 * Date helpers for products: every check starts from dateForNow and the parsed pre-sale day count,
 * and the purchase window runs from now to the end of the last pre-sale day.
 */
package de.torvero.ticketing.amcon.product.domain.util

import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.model.TicketType
import java.util.Calendar
import java.util.Date

/**
 * The moment every ticket date is measured against.
 */
fun dateForNow(): Date = Date()

fun Product.isMonthTicket() = ticketType == TicketType.Month

fun Product.isDayOrWeekTicket() = ticketType == TicketType.Day || ticketType == TicketType.Week

fun Product.isMultiTicket() = ticketType == TicketType.Multi4er || ticketType == TicketType.Multi10er

/**
 * A single ticket that may be bought for a later day ("vorverkauf" holds the days in advance).
 */
fun Product.isPreSaleSingleTicket() = ticketType == TicketType.Single && preSaleDays() > 0

/**
 * The earliest start a ticket can be bought for: now.
 */
fun Product.minPurchaseDate(): Date = dateForNow()

/**
 * The latest start a ticket can be bought for: the end of the last pre-sale day.
 */
fun Product.maxPurchaseDate(): Date = Calendar.getInstance().run {
    time = dateForNow()
    // Example: at 10:15 with pre-sale "3", the result is three days later at 23:59:59.000; month
    // ends roll over, and a count of 0 gives tonight.
    add(Calendar.DAY_OF_MONTH, preSaleDays())
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 0)
    time
}

/**
 * Blank, missing or non-numeric text such as "2.5" counts as 0.
 */
private fun Product.preSaleDays() = preSale?.trim()?.toIntOrNull() ?: 0

fun Calendar.setTimeToBeginningOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}
