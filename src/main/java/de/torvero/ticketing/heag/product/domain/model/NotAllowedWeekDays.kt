/*
 * Lists the seven weekdays starting at Sunday, so Sunday has ordinal zero.
 */
package de.torvero.ticketing.heag.product.domain.model

enum class NotAllowedWeekDays {
    Sunday,
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday
}
