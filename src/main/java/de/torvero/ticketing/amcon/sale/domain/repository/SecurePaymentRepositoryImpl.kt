/*
 * Turns a verified-payment deep link into a loaded, checked order: verifyPayment pushes the order
 * id into a relay, and purchasedTicket maps each id to saleRepository.orderById and rewrites the
 * States it emits. Idle results whose ticket is still in creation, is not in Created status, or is
 * absent become localized errors, while created multi tickets are also passed to
 * multiTicketRepository.select. Timeout errors are replaced by a localized no-internet message.
 * Callers must subscribe to purchasedTicket before verifyPayment runs, because a PublishRelay does
 * not replay ids accepted earlier.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import android.content.Intent
import android.content.res.Resources

import androidx.annotation.StringRes

import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.view.ui.util.isCreation
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.core.error.ApiException

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class SecurePaymentRepositoryImpl(
    private val resources: Resources,
    private val saleRepository: SaleRepository,
    private val multiTicketRepository: MultiTicketRepository
) : SecurePaymentRepository {

    private val action = PublishRelay.create<String>()
    override fun purchasedTicket(): Flowable<State<PurchasedTicket>> = action
        .toFlowable(BackpressureStrategy.LATEST)
        .flatMap { orderId ->
            saleRepository.orderById(orderId)
                .map {
                    // States that are neither idle nor error, such as loading, fall through to the
                    // last branch unchanged.
                    when {
                        it.isIdle -> {
                            if (it.data.isPresent) {
                                val ticket = it.data.get()
                                when {
                                    // The creation check comes first, so a ticket still in
                                    // creation is an error whatever its status.
                                    ticket.ticket.isCreation() -> {
                                        toError(R.string.ticket_purchased_in_creation)
                                    }
                                    OrderStatus.Created == ticket.ticket.status -> {
                                        if (ticket.ticket.isMultiTicket) {
                                            // Selection is a side effect inside map; the original
                                            // idle State is still emitted afterwards.
                                            multiTicketRepository.select(ticket)
                                        }
                                        it
                                    }
                                    else -> {
                                        toError(R.string.ticket_purchase_error)
                                    }
                                }
                            } else {
                                // An idle State without data counts as the order not being found.
                                toError(R.string.ticket_error_purchased_tickets_not_found)
                            }
                        }
                        // Only TimeoutError is rewritten; other errors, and error States with no
                        // error present, pass through unchanged.
                        it.isError -> {
                            when {
                                it.error().isPresent -> {
                                    when (it.error().get()) {
                                        is ApiException.TimeoutError -> {
                                            toError(R.string.ticket_error_no_internet_time_out)
                                        }
                                        else -> {
                                            it
                                        }
                                    }
                                }
                                else -> {
                                    it
                                }
                            }
                        }
                        else -> it
                    }
                }
        }

    /**
     * Accepts only links with scheme "torvero" whose path, with slashes removed, equals
     * "paymentverified". For example, "/paymentverified?id=42" emits "42". A null intent or a
     * missing id emits nothing.
     */
    override fun verifyPayment(intent: Intent?) {
        if (intent == null) return
        if ("torvero" == intent.scheme) {
            if ("paymentverified" == intent.data?.path?.replace("/", "")) {
                intent.data?.getQueryParameters("id")?.firstOrNull()?.let { action.accept(it) }
            }
        }
    }

    /**
     * Wraps the localized text in a plain Exception, whose localizedMessage is what
     * SecurePaymentViewModel shows.
     */
    private fun toError(@StringRes stringId: Int) =
        State.error<PurchasedTicket>(Exception(resources.getString(stringId)))
}
