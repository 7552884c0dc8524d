/*
 * Sends feedback by building a FeedbackRequest from the caller's fields, the ticket's id and
 * purchase time, and the bundle identifier from the smart routing setting, then posting it through
 * FeedbackApi. The API completion is turned into a State stream that emits loading first, then
 * idle with Unit on success or error with the thrown cause.
 */
package de.torvero.ticketing.heag.sale.domain.repository

import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.heag.sale.domain.model.FeedbackRequest
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.domain.webservice.FeedbackApi
import io.reactivex.rxjava3.core.Flowable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.Unit

class FeedbackRepositoryImpl(
    private val api: FeedbackApi,
    private val smartRoutingSetting: SmartRoutingSetting,
    private val schedulerProvider: SchedulerProvider
) : FeedbackRepository {

    /**
     * Builds a two-line German text with the ticket id and the purchase time as two-digit day,
     * month and year plus 24-hour time. A new formatter on each call means no SimpleDateFormat
     * instance is shared between threads.
     */
    private fun additionalInfos(ticket: Ticket): String {
        val sdf = SimpleDateFormat("dd.MM.yy HH:mm", Locale.GERMAN)
        val date = sdf.format(ticket.timeOfPurchase)
        return "TicketID: ${ticket.id}\nKaufdatum: $date"
    }

    /**
     * onErrorReturn sits after the scheduler switch, so a failed request ends the stream with a
     * State.error item instead of an error signal.
     */
    override fun send(
        ticket: Ticket,
        email: String,
        subject: String?,
        text: String
    ): Flowable<State<Unit>> =
        api.send(
            FeedbackRequest(
                additionalInfos = additionalInfos(ticket),
                email = email,
                subject = subject,
                text = text,
                bundleIdentifier = smartRoutingSetting.bundleIdentifier
            )
        )
            .toSingleDefault(Unit)
            .toFlowable()
            .map { State.idle(it) }
            .compose(schedulerProvider.applySchedulers())
            .onErrorReturn { State.error(it) }
            .startWith(Flowable.just(State.loading()))
}
