/*
 * Contract for reloading and observing messages as State values, and for sending one message with
 * an optional topic.
 */
package de.belsanex.busguide.messaging.domain.repository

import de.belsanex.busguide.messaging.domain.model.Message
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.Flowable

interface MessageRepository {
    fun reload()

    fun messages(): Flowable<State<List<Message>>>

    fun send(topic: String?, message: String): Flowable<State<Unit>>?
}
