/*
 * Keeps a devalue counter in relays and runs the devalue purchase as a reactive chain. Increase
 * and decrease events are mapped onto the current count and fed back into the count relay, which
 * countState exposes. devalue waits for the multi-ticket order, adds a devalue basket, and then
 * devalues through the sale repository.
 */
package de.torvero.ticketing.taf.ticket.domain

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

class MultiTicketRepositoryImpl(
    private val orderTicketRepository: OrderTicketRepository,
    private val basketRepository: BasketRepository,
    private val saleRepository: SaleRepository,
    private val schedulerProvider: SchedulerProvider
) : MultiTicketRepository {

    /**
     * Starts at 1 so that countState subscribers get an initial value, and resetDevalue returns it
     * to 1.
     */
    private val countAction = BehaviorRelay.createDefault(1)
    private val increaseAction = PublishRelay.create<Unit>()
    private val decreaseAction = PublishRelay.create<Unit>()
    private val state: PublishRelay<State<PaymentResponse>> = PublishRelay.create()

    init {
        // Each event reads the relay's current value and pushes it back plus one, for example 1
        // becomes 2. No bound is applied here, so decreasing from 1 gives 0.
        increaseAction.toFlowable(BackpressureStrategy.LATEST).map { countAction.value?.plus(1) }.subscribe(countAction)

        decreaseAction.toFlowable(BackpressureStrategy.LATEST).map { countAction.value?.minus(1) }.subscribe(countAction)
    }

    override fun increaseAmount() {
        increaseAction.accept(Unit)
    }

    override fun decreaseAmount() {
        decreaseAction.accept(Unit)
    }

    override fun resetDevalue() {
        countAction.accept(1)
    }

    override val countState: Flowable<Int> get() = countAction.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Emits loading first and then one result per multi-ticket order state. A failure in the
     * basket or sale step, including a null payment, becomes State.error instead of ending the
     * stream. Every emitted state is also pushed to the state relay.
     */
    override fun devalue(isTariff: Boolean, quantity: Int): Flowable<State<PaymentResponse>> {
        return orderTicketRepository.multiTicketState()
            .flatMap { ticket ->
                basketRepository.addDevalueBasket(isTariff, quantity)
                    .flatMap { saleRepository.devalue(ticket.payment!!) }
                    .onErrorReturn { e -> State.error<PaymentResponse>(e) }
                    .compose(schedulerProvider.applySchedulers())
            }.startWith(Flowable.just(State.loading())).doOnNext { state.accept(it) }
    }
}
