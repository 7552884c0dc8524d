package de.belsanex.busguide.rentalbikes

import app.location.data.model.LocationState
import de.belsanex.busguide.core.baseclasses.State
import i.b.e0.b.Flowable
import solid.collections.a

/**
 * Source of the bike list paired with the location state it was loaded for.
 */
interface RentalBikeRepository {
    val data: Flowable<State<a<List<RentalBike>, LocationState>>>
}
