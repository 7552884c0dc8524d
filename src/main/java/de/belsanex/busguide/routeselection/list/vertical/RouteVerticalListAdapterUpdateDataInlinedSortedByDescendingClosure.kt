/*
 * The descending counterpart: it swaps the arguments, so later dates come first and nulls come
 * last.
 */
package de.belsanex.busguide.routeselection.list.vertical

import java.util.Comparator
import java.util.Date

class RouteVerticalListAdapterUpdateDataInlinedSortedByDescendingClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues((b as Date?)?.time, (a as Date?)?.time)
}
