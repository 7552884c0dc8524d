/*
 * Exposes lookup of one resource's text by id as a stream of states.
 */
package de.torvero.ticketing.taf.resource

import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

interface ResourceRepository {

    fun loadResource(id: String): Flowable<State<String>>
}
