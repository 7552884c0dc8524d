package de.belsanex.busguide.carsharing

import de.belsanex.busguide.core.baseclasses.State

import app.location.k_2

import i.b.e0.b.Flowable

import solid.collections.a

/**
 * getCarSharing is a continuing stream; reload() makes it emit new states rather than returning
 * data.
 */
interface CarSharingRepository {
    fun getCarSharing(): Flowable<State<a<List<CarSharing>, k_2>>>

    fun reload()
}
