/*
 * Fills a home-screen widget list with one row per ticket from ticketRepository.validTickets().
 * onCreate subscribes to that stream and replaces the shared list on each idle state, which
 * getCount and getViewAt then read. Every emitted state, idle or not, also sends a refresh
 * broadcast carrying state.isLoading. getViewAt builds a row from the transport-ticket part and/or
 * the bike-box part of an order ticket and attaches the order id as the row's click extra.
 * onDestroy disposes the subscription that onCreate started.
 */
package de.torvero.ticketing.taf.widget

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import de.torvero.ticketing.R
import de.torvero.ticketing.taf.payment.domain.model.OrderStatus
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.devaluedTicketsCount
import de.torvero.ticketing.taf.payment.domain.model.expiredTicketsCount
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import de.torvero.ticketing.taf.payment.domain.model.ticketsRemaining
import de.torvero.ticketing.taf.payment.domain.util.isTypeBox
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.ticket.view.ui.purchasedFormat
import de.torvero.ticketing.taf.ticket.view.ui.validToFormat

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class TicketWidgetRemoteViewsFactory(
    private val context: Context,
    private val ticketRepository: TicketRepository
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Snapshot of the rows being shown; it is replaced only on idle states, so non-idle states
     * leave the previous rows in place.
     */
    private var list: List<OrderTicket> = emptyList()

    private var disposables = CompositeDisposable()

    /**
     * Looks up the view id named ticket_<index> by name at runtime; the multi-ticket code reaches
     * slots 0 to 9 this way, and getIdentifier returns 0 if no such id exists.
     */
    private fun getTicketId(ticketIndex: Int) =
        context.resources.getIdentifier("ticket_$ticketIndex", "id", context.packageName)

    override fun getCount(): Int = list.size

    /**
     * The position doubles as the id, so with hasStableIds true an id belongs to a position, not
     * to a ticket.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews =
        RemoteViews(context.packageName, R.layout.widget_ticketing_loading)

    override fun getViewAt(position: Int): RemoteViews =
        RemoteViews(context.packageName, R.layout.widget_ticket_item).apply {
            // A ticket may carry a vrrTicket, a bikeBoxTicket or both; both parts write into the
            // same row views, so where both exist the bike-box values, set later, win for the
            // shared views.
            list[position].let { ticket ->
                ticket.vrrTicket?.let { ticket ->
                    setImageViewResource(R.id.icon, R.drawable.ic_ticket)
                    setTextViewText(R.id.name, ticket.name)
                    setViewVisibility(R.id.boxNumber, View.GONE)
                    setTextViewText(R.id.priceLevel, ticket.raeumlicheGueltigkeit)
                    // The zone line is hidden when null or empty, and GONE also removes its space.
                    setViewVisibility(
                        R.id.priceLevel,
                        if (ticket.raeumlicheGueltigkeit.isNullOrEmpty()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    )
                    setTextViewText(R.id.price, ticket.price)

                    val isMulti = ticket.isMultiTicket()

                    setViewVisibility(
                        R.id.multi_tickets,
                        if (isMulti) View.VISIBLE else View.GONE
                    )

                    if (isMulti) {

                        setViewVisibility(R.id.validFrom, View.VISIBLE)
                        setViewVisibility(R.id.validTo, View.GONE)

                        setTextViewText(R.id.validFrom, ticket.purchasedFormat())

                        // Slots fill in order: expired, then devalued, then remaining. For
                        // example, 2 expired, 1 devalued and 4 remaining fill slots 0–1, 2 and
                        // 3–6, and the loop below hides slots 7–9.
                        val expiredTickets = ticket.expiredTicketsCount()
                        val devaluedTickets = ticket.devaluedTicketsCount()
                        val remainingTickets = ticket.ticketsRemaining()

                        if (expiredTickets > 0) {
                            repeat(expiredTickets) {
                                setImageViewResource(getTicketId(it), R.drawable.ic_expired)
                                setViewVisibility(getTicketId(it), View.VISIBLE)
                            }
                        }
                        if (devaluedTickets > 0) {
                            repeat(devaluedTickets) {
                                setImageViewResource(getTicketId(it + expiredTickets), R.drawable.ic_devalued)
                                setViewVisibility(getTicketId(it + expiredTickets), View.VISIBLE)
                            }
                        }
                        if (remainingTickets > 0) {
                            repeat(remainingTickets) {
                                setImageViewResource(getTicketId(it + expiredTickets + devaluedTickets), R.drawable.ic_available)
                                setViewVisibility(getTicketId(it + expiredTickets + devaluedTickets), View.VISIBLE)
                            }
                        }

                        // hide the remaining of the ten ticket slots
                        if ((expiredTickets + devaluedTickets + remainingTickets) < 10) {
                            // INVISIBLE keeps each unused slot's space so the icons stay aligned;
                            // when the three counts add up to 10 or more, nothing is hidden.
                            repeat(10 - (expiredTickets + devaluedTickets + remainingTickets)) {
                                setViewVisibility(getTicketId(it + expiredTickets + devaluedTickets + remainingTickets), View.INVISIBLE)
                            }
                        }

                    } else {

                        setViewVisibility(R.id.validFrom, View.VISIBLE)
                        setViewVisibility(R.id.validTo, View.VISIBLE)

                        // Validity is split at each hyphen; the first part becomes the start time,
                        // the second the end time, and any further parts are ignored. For example,
                        // "08:00 - 17:00" gives "ab 08:00 Uhr" and "bis 17:00 Uhr". A null
                        // validity leaves both views with their layout text.
                        ticket.validity?.split("-")?.forEachIndexed { index, s ->
                            when (index) {
                                0 -> setTextViewText(R.id.validFrom, "ab ${s.trim()} Uhr")
                                1 -> setTextViewText(R.id.validTo, "bis ${s.trim()} Uhr")
                                else -> {}
                            }
                        }

                    }
                }
                ticket.bikeBoxTicket?.let { bike ->
                    setImageViewResource(R.id.icon, R.drawable.ic_radbox)

                    setViewVisibility(R.id.multi_tickets, View.GONE)
                    setTextViewText(R.id.name, bike.name)
                    setViewVisibility(R.id.boxNumber, View.VISIBLE)
                    // isTypeBox chooses between two format strings, and both receive the same
                    // boxNumber argument.
                    setTextViewText(
                        R.id.boxNumber,
                        context.getString(
                            if (bike.isTypeBox) R.string.box_number_format else R.string.sab_number_format,
                            bike.boxNumber
                        )
                    )
                    setTextViewText(R.id.price, bike.price)
                    setViewVisibility(R.id.validFrom, View.GONE)
                    setViewVisibility(R.id.validTo, View.VISIBLE)
                    setTextViewText(R.id.priceLevel, bike.stationName)
                    setTextViewText(R.id.validTo, bike.validToFormat())

                    // The error view shows for any status other than FINISHED, including a null
                    // status, since the null-safe comparison then fails.
                    setViewVisibility(
                        R.id.error,
                        if (bike.status?.status != OrderStatus.FINISHED) View.VISIBLE else View.GONE
                    )
                    // Status text is written only for these four states; other states that are not
                    // FINISHED show the error view with its layout text. The !! below cannot fail,
                    // because a null status matches none of these comparisons.
                    if (bike.status?.status == OrderStatus.OPEN || bike.status?.status == OrderStatus.PROCESS ||
                        bike.status?.status == OrderStatus.ABORTED || bike.status?.status == OrderStatus.ABORTED_REFUND_SUCCESSFUL) {
                        setTextViewText(R.id.error, bike.status!!.text)
                    }
                }

                // The platform merges this fill-in intent with the collection's pending-intent
                // template, so a click on the row delivers the order id under ORDER_ID.
                setOnClickFillInIntent(R.id.widgetItemContainer, Intent().apply {
                    putExtra(ORDER_ID, list[position].orderId)
                })

            }

        }

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = true

    /**
     * An idle state with no data clears the list; the broadcast goes out for every state.
     */
    override fun onCreate() {
        ticketRepository.validTickets()
            .subscribe { state ->
                if (state.isIdle) {
                    list = if (state.data.isPresent) state.data.get() else emptyList()
                }
                TicketWidgetProvider.sendRefreshBroadcast(context, state.isLoading)
            }
            .addTo(disposables)
    }

    /**
     * Nothing is refetched here; the list changes only through the subscription started in
     * onCreate.
     */
    override fun onDataSetChanged() {
        val identityToken = Binder.clearCallingIdentity()
        Binder.restoreCallingIdentity(identityToken)
    }

    override fun onDestroy() {
        // After dispose, the CompositeDisposable disposes anything added to it, so calling
        // onCreate again on this instance would not keep a live subscription.
        disposables.dispose()
    }

    companion object {
        /**
         * Extra key under which each row's click intent carries the order id.
         */
        const val ORDER_ID = "orderId"
    }

}
