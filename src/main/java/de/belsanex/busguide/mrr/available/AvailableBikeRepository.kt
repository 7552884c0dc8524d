/*
 * Supplies a station's available bikes as a stream of State values.
 */
package de.belsanex.busguide.mrr.available

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface AvailableBikeRepository {
    fun getBikes(id: String): Flowable<State<List<AvailableBike>>>
}
