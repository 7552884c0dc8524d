/*
 * Declares a stream of load states, each pairing a bike list with a location state.
 */
package de.belsanex.busguide.rentalbikes

import app.location.LocationState2
import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable
import solid.collections.Pair

interface RentalBikeRepository {
    val data: Flowable<State<Pair<List<RentalBike>, LocationState2>>>
}
