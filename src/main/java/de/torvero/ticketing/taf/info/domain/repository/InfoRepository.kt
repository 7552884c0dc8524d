/*
 * Exposes one legal text as a stream of loading, data or error states.
 */
package de.torvero.ticketing.taf.info.domain.repository

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

interface InfoRepository {

    fun info(info: Info): Flowable<State<String>>

}
