/*
 * Turns a payment redirect intent into a rendered order-ticket state. verifyPayment takes the
 * order id that validation pulls from a success redirect, asks the ticket repository for the
 * purchased order, and passes loading, error and single-ticket states to the caller's render
 * callback. The one ticket is also stored as the selected order ticket. An idle result without
 * data renders idle and cancels the sale.
 */
package de.torvero.ticketing.taf.payment.view.model

import android.content.Intent
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import solid.optional.Optional
import timber.log.Timber

class TafSecurePaymentViewModel(
    private val ticketRepository: TicketRepository,
    private val saleRepository: SaleRepository,
    private val orderTicketRepository: OrderTicketRepository
) : RxViewModel() {

    /**
     * Gives the orderId query parameter only when the URI path contains "success". For example,
     * path "/payment/success" with query "orderId=42" gives "42", and path "/payment/failure"
     * gives null. A missing URI, path or parameter also gives null.
     */
    fun validation(intent: Intent): String? {
        return if (intent.data?.path?.contains("success") == true) {
            intent.data?.getQueryParameter("orderId")
        } else null
    }

    fun verifyPayment(intent: Intent?, renderState: (State<OrderTicket>) -> Unit) {
        // Without a URI there is nothing to verify, so no subscription is started.
        intent?.data ?: return
        launch {
            Single.create<Optional<String>> {
                // log only while a logger is active
                if (Timber.treeCount() > 0) Timber.d("verifyPayment ${intent.data}")
                it.onSuccess(Optional.of(validation(intent)))
            }.toFlowable().flatMap {
                if (it.isPresent) ticketRepository.purchasedOrder(it.get())
                else Flowable.just(State.idle())
            }.subscribe {
                when (it) {
                    is State.Loading -> renderState(State.loading())
                    is State.Idle -> {
                        if (it.data.isPresent) {
                            val list = it.data.get()
                            // Only a list of exactly one ticket is selected and rendered. An empty
                            // list or several tickets render nothing.
                            if (list.size == 1) {
                                orderTicketRepository.selectOrderTicket(list.first())
                                // The ticket is stored in the repository before the state carrying
                                // that same first ticket reaches the callback.
                                renderState(it.mapDataIfPresent { tickets -> tickets.first() })
                            }
                        } else {
                            renderState(State.idle())
                            // The cancel result is only logged and never reaches renderState.
                            saleRepository.cancel().subscribe { cancelState ->
                                if (Timber.treeCount() > 0) Timber.d("cancelState $cancelState")
                            }
                        }
                    }
                    is State.Error -> renderState(State.error(it.error))
                }
            }
        }
    }
}
