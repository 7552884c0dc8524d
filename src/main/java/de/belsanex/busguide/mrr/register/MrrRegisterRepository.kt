/*
 * Contract for starting a registration and observing its progress and result as State values.
 */
package de.belsanex.busguide.mrr.register

import de.belsanex.busguide.core.baseclasses.State
import io.reactivex.rxjava3.core.Flowable

interface MrrRegisterRepository {

    fun register()

    fun registerState(): Flowable<State<Boolean>>
}
