/*
 * Lists the weekdays in order, maps each Weekday to its full and short string resources, and
 * decodes an Int bitmask into the weekdays whose value bits are all set in it. The decoder is what
 * SubscriptionRule.convertWeekdays relies on.
 */
package de.belsanex.busguide.subscription.domain.util

import de.belsanex.busguide.R
import de.belsanex.busguide.subscription.domain.model.Weekday
import de.belsanex.busguide.subscription.domain.model.Weekday.FRIDAY
import de.belsanex.busguide.subscription.domain.model.Weekday.MONDAY
import de.belsanex.busguide.subscription.domain.model.Weekday.SATURDAY
import de.belsanex.busguide.subscription.domain.model.Weekday.SUNDAY
import de.belsanex.busguide.subscription.domain.model.Weekday.THURSDAY
import de.belsanex.busguide.subscription.domain.model.Weekday.TUESDAY
import de.belsanex.busguide.subscription.domain.model.Weekday.WEDNESDAY

/**
 * toWeekdays filters this list, so decoded weekdays always come back in Monday-to-Sunday order.
 */
fun allWeekdays() =
    listOf(MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY)

/**
 * The when has no else branch, so a new Weekday subtype stops compiling here and in stringResShort
 * until it gets a resource.
 */
fun Weekday.stringRes(): Int =
    when (this) {
      is MONDAY -> R.string.monday
      is TUESDAY -> R.string.tuesday
      is WEDNESDAY -> R.string.wednesday
      is THURSDAY -> R.string.thursday
      is FRIDAY -> R.string.friday
      is SATURDAY -> R.string.saturday
      is SUNDAY -> R.string.sunday
    }

fun Weekday.stringResShort(): Int =
    when (this) {
      is MONDAY -> R.string.mon
      is TUESDAY -> R.string.tue
      is WEDNESDAY -> R.string.wed
      is THURSDAY -> R.string.thu
      is FRIDAY -> R.string.fri
      is SATURDAY -> R.string.sat
      is SUNDAY -> R.string.sun
    }

/**
 * The same mask gives the same list every time; weekdays whose bits are missing from it are left
 * out.
 */
fun Int.toWeekdays() =
    allWeekdays().filter { it.isTransportationTypeSelected(this) }

// True if all bits of this weekday's value are set in the given mask
private fun Weekday.isTransportationTypeSelected(selector: Int) =
    selector.and(value) == value
