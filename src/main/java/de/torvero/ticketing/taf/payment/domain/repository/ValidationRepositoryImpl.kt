/*
 * Keeps the current coupon and the latest validated order for checkout. validation(payment) sends
 * a temporary order whenever the coupon changes, but only while its caller stays subscribed. It
 * copies every state into the order relay that orderState() replays and that SaleRepositoryImpl
 * reads when buying. reset() clears that order and notifies resetState() subscribers.
 */
package de.torvero.ticketing.taf.payment.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.payment.domain.model.OrderRequest
import de.torvero.ticketing.taf.payment.domain.model.OrderResponse
import de.torvero.ticketing.taf.payment.domain.webservice.SaleApi
import io.reactivex.rxjava3.core.BackpressureStrategy.LATEST
import io.reactivex.rxjava3.core.Flowable

/**
 * Validates by putting a temporary order (PUT order/v1/) for the basket, again on every coupon
 * change; the last result is the order that is bought.
 */
class ValidationRepositoryImpl(
    private val saleApi: SaleApi,
    private val smartRouting: SmartRoutingSetting,
    private val basketRepository: BasketRepository,
    private val paymentRepository: PaymentRepository,
    private val userSessionRepository: UserSessionRepository,
    private val schedulerProvider: SchedulerProvider
) : ValidationRepository {

    /**
     * Starts empty, so the first validation runs without a coupon; an empty coupon is sent as
     * null.
     */
    private val couponAction = BehaviorRelay.createDefault("")
    /**
     * Stays idle without data until a validation succeeds, so a buy before that places no order.
     */
    private val order = BehaviorRelay.createDefault<State<OrderResponse>>(State.idle())
    /**
     * Has no initial value, so subscribers get nothing until the first reset().
     */
    private val resetAction = BehaviorRelay.create<State<OrderResponse>>()

    override fun setCoupon(coupon: String) = couponAction.accept(coupon)

    override fun coupon(): String = couponAction.value.orEmpty()

    override fun selectedPayment(): Flowable<Pair<Payment?, Boolean>> = paymentRepository.selectedPayment()

    override fun validation(payment: Payment?): Flowable<State<OrderResponse>> {
        // With no payment chosen, this publishes idle without data, which replaces any earlier
        // validated order, and sends no request.
        if (payment == null) return Flowable.just(State.idle<OrderResponse>()).doOnNext { order.accept(it) }
        // distinctUntilChanged skips a coupon that is set twice, and switchMap drops a check still
        // running for an older coupon.
        return couponAction.toFlowable(LATEST)
            .distinctUntilChanged()
            .switchMap { coupon ->
                // The basket must hold items and the session a token before the order is checked.
                userSessionRepository.tokenState().filter { it }.take(1)
                    .flatMap { basketRepository.state.filter { !it.isLoading }.take(1) }
                    .flatMap { basket ->
                        if (basket.data.or(emptyList()).isEmpty()) Flowable.just(State.idle<OrderResponse>())
                        else saleApi.createTempOrder(
                            OrderRequest(coupon.ifEmpty { null }, payment, CLIENT_TYPE, smartRouting.bundleIdentifier)
                        ).toFlowable().map { State.idle(it) }
                    }
                    .onErrorReturn { State.error(it) }
                    .compose(schedulerProvider.applySchedulers())
                    .startWith(Flowable.just(State.loading()))
            }
            .doOnNext { order.accept(it) }
    }

    override fun orderState(): Flowable<State<OrderResponse>> = order.toFlowable(LATEST)

    override fun reset() {
        // The order is cleared first, so resetState() listeners that read orderState() already see
        // the empty order.
        order.accept(State.idle())
        resetAction.accept(State.idle())
    }

    override fun resetState(): Flowable<State<OrderResponse>> = resetAction.toFlowable(LATEST)

    companion object {
        // Sent with every temp order, order and reorder request.
        const val CLIENT_TYPE = "ANDROID"
    }
}
