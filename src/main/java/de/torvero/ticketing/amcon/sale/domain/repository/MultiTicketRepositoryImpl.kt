/*
 * Keeps the selected ticket, the amount and the date in relays and turns them into one devalue
 * request for SaleRepository. The amount starts at 1, and increase and decrease events are folded
 * into it by subscriptions made in init, which rely on the relays declared above already existing.
 * devalue takes the current value of each of the three, sends one request and, when the result is
 * idle and holds a ticket, makes that ticket the new selection.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.model.DevalueRequest
import de.torvero.ticketing.core.rx.State
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import java.util.Date

class MultiTicketRepositoryImpl(
    private val saleRepository: SaleRepository
) : MultiTicketRepository {

    private val selectAction: BehaviorRelay<PurchasedTicket> = BehaviorRelay.create()
    private val countAction: BehaviorRelay<Int> = BehaviorRelay.createDefault(1)
    private val increaseAction: PublishRelay<Unit> = PublishRelay.create()
    private val decreaseAction: PublishRelay<Unit> = PublishRelay.create()
    private val dateAction: BehaviorRelay<Date> = BehaviorRelay.create()

    init {
        // Each increase reads the current count and pushes count + 1 back into countAction, e.g. 1
        // becomes 2; decrease subtracts the same way, and nothing here keeps the amount at 1 or
        // above.
        increaseAction.toFlowable(BackpressureStrategy.LATEST)
            .map { countAction.value!! + 1 }
            .subscribe(countAction)

        decreaseAction.toFlowable(BackpressureStrategy.LATEST)
            .map { countAction.value!! - 1 }
            .subscribe(countAction)
    }


    /**
     * take(1) on each source makes the request use the values present when devalue is subscribed;
     * if no ticket or no date was ever set, it waits until one is.
     */
    override fun devalue(): Flowable<State<PurchasedTicket>> = Flowables.combineLatest(
        selectAction.toFlowable(BackpressureStrategy.LATEST).take(1),
        getCountState().take(1),
        dateAction.toFlowable(BackpressureStrategy.LATEST).take(1)
    ).flatMap {
        saleRepository.devalue(
            DevalueRequest(
                it.first.ticket.id,
                it.second,
                it.third
            )
        )
    }.doOnNext {
        // Only an idle state carrying a ticket updates the selection, so getTicketState
        // subscribers then see the devalued ticket.
        if (it.isIdle && it.data.isPresent) {
            select(it.data.get())
        }
    }

    override fun getCountState(): Flowable<Int> = countAction.toFlowable(BackpressureStrategy.LATEST)

    override fun getDateState(): Flowable<Date> = dateAction.toFlowable(BackpressureStrategy.LATEST)

    override fun getTicketState(): Flowable<PurchasedTicket> =
        selectAction.toFlowable(BackpressureStrategy.LATEST)

    override fun increaseAmount() = increaseAction.accept(Unit)

    override fun decreaseAmount() = decreaseAction.accept(Unit)

    override fun setDate(date: Date) = dateAction.accept(date)

    /**
     * Puts the amount back to 1 but leaves the selected ticket and date as they were.
     */
    override fun resetDevalue() {
        countAction.accept(1)
        saleRepository.reset()
    }

    override fun select(ticket: PurchasedTicket) = selectAction.accept(ticket)
}
