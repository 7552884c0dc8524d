/*
 * Declares sending a feedback message tied to a ticket, reported as a stream of State values; the
 * subject may be null.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import io.reactivex.rxjava3.core.Flowable
import kotlin.Unit

interface FeedbackRepository {

    fun send(
        ticket: Ticket,
        email: String,
        subject: String?,
        text: String
    ): Flowable<State<Unit>>
}
