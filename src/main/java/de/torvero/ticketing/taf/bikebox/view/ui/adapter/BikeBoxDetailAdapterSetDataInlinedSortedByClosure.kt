/*
 * Orders items by their BikeBox number using compareValues; each item is cast to BikeBox, so any
 * other type throws ClassCastException.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox

class BikeBoxDetailAdapterSetDataInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as BikeBox).number, (o2 as BikeBox).number)
}
