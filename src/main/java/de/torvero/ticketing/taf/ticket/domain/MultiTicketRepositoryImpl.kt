package de.torvero.ticketing.taf.ticket.domain

import d.g.b.b_2
import d.g.b.c_2

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.payment.domain.model.PaymentResponse
import de.torvero.ticketing.taf.payment.domain.repository.OrderTicketRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository

import i.b.e0.b.a
import i.b.e0.b.g_2

class MultiTicketRepositoryImpl(
    private val orderTicketRepository: OrderTicketRepository,
    private val basketRepository: BasketRepository,
    private val saleRepository: SaleRepository,
    private val schedulerProvider: SchedulerProvider
) : MultiTicketRepository {

    /**
     * The count starts at 1 and resetDevalue returns it to 1; no lower or upper bound is enforced
     * here.
     */
    private val countAction = b_2.d0(1)
    private val increaseAction = c_2.c0<Unit>()
    private val decreaseAction = c_2.c0<Unit>()
    private val state: c_2<State<PaymentResponse>> = c_2.c0()

    init {
        // Each increase reads the current count and pushes count + 1 back into it, e.g. 1 becomes
        // 2; with no current value nothing is pushed.
        increaseAction.Z(a.LATEST).l0 { countAction.e0()?.plus(1) }.L0(countAction)

        // Same as increase but subtracting, so repeated calls can drive the count to 0 or below.
        decreaseAction.Z(a.LATEST).l0 { countAction.e0()?.minus(1) }.L0(countAction)
    }

    override fun increaseAmount() {
        increaseAction.c(Unit)
    }

    override fun decreaseAmount() {
        decreaseAction.c(Unit)
    }

    override fun resetDevalue() {
        countAction.c(1)
    }

    override fun getCountState() = countAction.Z(a.LATEST)

    /**
     * Adds a devalue basket for the current multi-ticket, then devalues its payment; failures
     * become an error state instead of terminating the stream.
     */
    override fun devalue(isTariff: Boolean, quantity: Int): g_2<State<PaymentResponse>> {
        return orderTicketRepository.multiTicketState()
            .U { ticket ->
                basketRepository.addDevalueBasket(isTariff, quantity)
                    .U { saleRepository.devalue(ticket.payment!!) }
                    .t0 { e -> State.error<PaymentResponse>(e) }
                    .q(schedulerProvider.applySchedulers())
            }.J0(g_2.k0(State.loading())).H { state.c(it) }
    }
}
