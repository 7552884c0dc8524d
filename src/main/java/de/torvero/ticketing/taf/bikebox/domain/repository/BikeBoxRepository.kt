/*
 * Loads bike box places and details as State-wrapped streams. It covers listing and searching
 * places, choosing a place by id, observing the selected place, reloading, and requesting a new
 * PIN for an order.
 */
package de.torvero.ticketing.taf.bikebox.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBox
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.model.NewPinResponse
import io.reactivex.rxjava3.core.Flowable

interface BikeBoxRepository {
    fun loadDetails(boxId: String): Flowable<State<Pair<BikeBoxPlace, BikeBox>>>
    fun loadPlace(placeId: String)
    fun places(): Flowable<State<List<BikeBoxPlace>>>
    fun reload()
    fun requireNewPin(orderId: String): Flowable<State<NewPinResponse>>
    fun search(query: String): Flowable<State<List<BikeBoxPlace>>>
    fun selectedPlace(): Flowable<State<BikeBoxPlace>>
}
