/*
 * Exposes car-sharing results, paired with location state, as a stream of states that reload()
 * refreshes.
 */
package de.belsanex.busguide.carsharing

import de.belsanex.busguide.core.baseclasses.State

import app.location.LocationState2

import io.reactivex.rxjava3.core.Flowable

import solid.collections.Pair

interface CarSharingRepository {
    val carSharing: Flowable<State<Pair<List<CarSharing>, LocationState2>>>

    fun reload()
}
