package de.torvero.ticketing.amcon.sale.view.ui.adapter

import java.util.Date

/**
 * Clamps the date into minDate..maxDate. For example, a date before minDate returns minDate
 * itself, not a copy.
 */
fun Date.toDefaultDate(minDate: Date, maxDate: Date): Date {
    return if (before(minDate)) {
        minDate
    } else if (after(maxDate)) {
        maxDate
    } else {
        this
    }
}
