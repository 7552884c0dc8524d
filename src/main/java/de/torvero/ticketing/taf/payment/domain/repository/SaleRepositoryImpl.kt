/*
 * Turns a buy request into a placed order and its payment details, and remembers that order for
 * loading tickets or cancelling. buy() feeds buyAction. The chain built in init reads the
 * validated order once, places a new order or a reorder, asks for the payment and pushes each
 * state into the payment relay that paymentState() reads. pay(), used by both buying and devalue,
 * stores orderId for purchasedOrder() and cancel().
 */
package de.torvero.ticketing.taf.payment.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.bikebox.domain.repository.BikeBoxOptionRepository
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.payment.domain.model.DirectPaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderRequest
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.model.ReorderRequest
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepositoryImpl.Companion.CLIENT_TYPE
import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * Buys the validated basket: places the order (or renews a bike box order), asks for its payment
 * and loads the tickets once paid. The order in progress is the one cancelled.
 */
class SaleRepositoryImpl(
    private val smartRouting: SmartRoutingSetting,
    private val saleApi: SaleApi,
    private val basketRepository: BasketRepository,
    private val schedulerProvider: SchedulerProvider,
    private val bikeBoxOptionRepository: BikeBoxOptionRepository,
    private val ticketRepository: TicketRepository,
    private val validationRepository: ValidationRepository
) : SaleRepository {

    /**
     * Id of the order whose payment was last requested. It is null before any order and again
     * after a cancel that ends without error, whatever the success flag was.
     */
    private var orderId: String? = null
    /**
     * The switchMap in init drops a purchase that is still running when buy() is called again.
     */
    private val buyAction = PublishRelay.create<Unit>()
    /**
     * Keeps the last payment state for late subscribers; it is empty until the first buy.
     */
    private val payment = BehaviorRelay.create<State<PaymentResponse>>()
    /**
     * Publish relays reach only current subscribers, so a result emitted before anyone subscribes
     * is lost.
     */
    private val canceled = PublishRelay.create<State<Boolean>>()
    private val purchase = PublishRelay.create<State<Unit>>()

    init {
        buyAction.toFlowable(LATEST)
            .switchMap {
                // Only the current validation is read. Without data no order is placed and idle is
                // emitted, so buying before a validation has succeeded does nothing.
                validationRepository.orderState().take(1).flatMap { validated ->
                    if (!validated.data.isPresent) Flowable.just(State.idle())
                    else order(validated.data.get().payment).toFlowable().toState()
                }
            }
            .subscribe(payment)
    }

    // Places the order with the validated payment and coupon, then asks how to pay it.
    private fun order(payment: Payment): Single<PaymentResponse> =
        basketRepository.reorderId().take(1).singleOrError().flatMap { reorderId ->
            if (reorderId.isPresent) {
                // A reorder id in the basket renews that order with the chosen option's period
                // instead of creating a new order.
                bikeBoxOptionRepository.getOption().take(1).singleOrError().flatMap { option ->
                    saleApi.reorder(
                        reorderId.get(),
                        ReorderRequest(option.period.get().id, validationRepository.coupon().ifEmpty { null }, payment, CLIENT_TYPE, smartRouting.bundleIdentifier)
                    )
                }
            } else {
                saleApi.createOrder(
                    OrderRequest(validationRepository.coupon().ifEmpty { null }, payment, CLIENT_TYPE, smartRouting.bundleIdentifier)
                )
            }
        }.flatMap { pay(it) }

    /**
     * orderId is set before the payment call, so it names the new order even if that call fails.
     */
    private fun pay(order: OrderResponse): Single<PaymentResponse> {
        orderId = order.id
        return saleApi.payment(order.id)
    }

    /**
     * Emits loading first, then idle with each value. A failure becomes one error state instead of
     * onError, so the payment relay and other subscribers never receive an error.
     */
    private fun <T : Any> Flowable<T>.toState(): Flowable<State<T>> = map { State.idle(it) }
        .onErrorReturn { State.error(it) }
        .compose(schedulerProvider.applySchedulers())
        .startWith(Flowable.just(State.loading()))

    /**
     * Reads orderId at call time and uses an empty id if there is none. Each state is also pushed
     * to purchase with Unit as its data.
     */
    override fun purchasedOrder(): Flowable<State<List<OrderTicket>>> =
        ticketRepository.purchasedOrder(orderId.orEmpty())
            .doOnNext { state -> purchase.accept(state.mapDataIfPresent { }) }

    override fun buy() = buyAction.accept(Unit)

    override fun cancel(): Flowable<State<Boolean>> {
        // Without an order nothing is sent and idle(false) is returned.
        val id = orderId ?: return Flowable.just(State.idle(false))
        return saleApi.cancel(id).toFlowable().map { it.success }.toState()
            .doOnNext { if (it.isIdle) orderId = null }
            .doOnNext { canceled.accept(it) }
    }

    override fun canceledState(): Flowable<State<Boolean>> = canceled.toFlowable(LATEST)

    override fun paymentState(): Flowable<State<PaymentResponse>> = payment.toFlowable(LATEST)

    override fun payWithDirectRequest(url: String): Flowable<State<DirectPaymentResponse>> =
        saleApi.payWithDirectRequest(url).toFlowable().toState()

    override fun purchaseState(): Flowable<State<Unit>> = purchase.toFlowable(LATEST)

    // A devaluation is an order of the devalue basket, paid with the multi-ticket's payment.
    override fun devalue(payment: Payment): Flowable<State<PaymentResponse>> =
        saleApi.createOrder(OrderRequest(null, payment, CLIENT_TYPE, smartRouting.bundleIdentifier))
            .flatMap { pay(it) }
            .toFlowable()
            .toState()
}
