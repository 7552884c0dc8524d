/*
 * Streams bike bookings as plain lists or State-wrapped values, with a reload trigger.
 */
package de.belsanex.busguide.mrr.mybike

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface MyBikeRepository {

  fun myBikes(): Flowable<List<MyBike>>

  fun getMyBikes(): Flowable<State<List<MyBike>>>

  fun reload()
}
