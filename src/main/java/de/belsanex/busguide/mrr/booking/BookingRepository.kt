/*
 * Contract for booking a bike and acting on the current booking: long-running operations return
 * Flowable streams of State, the current bike is an Optional, and the parking and lock flags are
 * answered synchronously.
 */
package de.belsanex.busguide.mrr.booking

import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.mrr.mybike.MyBike
import io.reactivex.rxjava3.core.Flowable
import solid.optional.Optional

interface BookingRepository {
    fun bookBike(number: String): Flowable<State<MyBike>>
    fun returnBike(placeId: String): Flowable<State<MyBike>>
    fun myBike(): Flowable<Optional<MyBike>>
    fun returnedBike(): Flowable<MyBike>
    fun openLock(): Flowable<State<Unit>>
    fun parkBike(): Flowable<State<Unit>>

    fun setMyBike(bike: MyBike)
    fun clear()
    fun reload()

    fun isParking(): Boolean
    fun isElectricLock(): Boolean
}
