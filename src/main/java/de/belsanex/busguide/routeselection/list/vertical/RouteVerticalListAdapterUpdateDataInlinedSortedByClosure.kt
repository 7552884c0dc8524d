/*
 * Orders values as nullable Dates by epoch milliseconds, ascending, with nulls first.
 */
package de.belsanex.busguide.routeselection.list.vertical

import java.util.Comparator
import java.util.Date

class RouteVerticalListAdapterUpdateDataInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((a as Date?)?.time, (b as Date?)?.time)
}
