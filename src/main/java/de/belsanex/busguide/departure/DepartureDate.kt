package de.belsanex.busguide.departure

import de.belsanex.busguide.utils.now

import java.util.Date

class DepartureDate(val now: Boolean, date: Date) {

    // While [now] is set, the current time is returned instead of the stored date
    val date: Date = date
        get() = if (now) {
            now()
        } else field

    /**
     * Default means "now"; the stored date is only used once now is false.
     */
    constructor() : this(true, now())
}
