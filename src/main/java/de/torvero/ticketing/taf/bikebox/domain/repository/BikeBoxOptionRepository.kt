/*
 * Declares how a bike box sale option is built up step by step: callers pick a place, a box and a
 * period, set the terms flag, observe the combined option, and then prepare the sale.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxOption
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.model.BookPeriod
import io.reactivex.rxjava3.core.Flowable

interface BikeBoxOptionRepository {
    fun checkTerm(checked: Boolean)
    fun getOption(): Flowable<BikeBoxOption>
    fun mapPlaceInfo(place: BikeBoxPlace): Flowable<BikeBoxPlace>
    fun prepareSale(): Flowable<State<Boolean>>
    fun select(box: BikeBox)
    fun select(place: BikeBoxPlace)
    fun select(period: BookPeriod)
}
