/*
 * Keeps the latest selected ticket of each kind in its own BehaviorRelay, so a state stream
 * subscribed after a selection still receives that ticket. Each state method emits a single value
 * and then completes. That value is the current one, or the next one if nothing has been selected
 * yet, and it is delivered on the schedulers from SchedulerProvider. selectOrderTicket sorts a
 * combined OrderTicket into the matching relay.
 */
package de.torvero.ticketing.taf.payment.domain.repository

import com.jakewharton.rxrelay3.BehaviorRelay

import de.torvero.ticketing.core.rx.SchedulerProvider
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

/**
 * Order ticket domain repository implementation with [BehaviorRelay] relays for passing the selected ticket.
 */
class OrderTicketRepositoryImpl(
    private val schedulerProvider: SchedulerProvider
) : OrderTicketRepository {
    // The selected VrrTicket, multi ticket or bike box ticket.
    private val multiTicketAction: BehaviorRelay<VrrTicket> = BehaviorRelay.create()
    private val vrrTicketAction: BehaviorRelay<VrrTicket> = BehaviorRelay.create()
    private val bikeBoxTicketAction: BehaviorRelay<OrderTicket> = BehaviorRelay.create()

    override fun selectVrrTicket(ticket: VrrTicket) {
        vrrTicketAction.accept(ticket)
    }

    override fun vrrTicketState(): Flowable<VrrTicket> {
        // Because of take(1), a subscriber does not see later selections. It has to call this
        // method again to get a newer ticket.
        return vrrTicketAction
            .toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .compose(schedulerProvider.applySchedulers())
    }

    override fun selectMultiTicket(ticket: VrrTicket) {
        multiTicketAction.accept(ticket)
    }

    override fun multiTicketState(): Flowable<VrrTicket> {
        return multiTicketAction
            .toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .compose(schedulerProvider.applySchedulers())
    }

    override fun selectOrderTicket(ticket: OrderTicket) {
        // Both variables are typed loosely so that one accept call can serve relays of different
        // element types. The cast below matches each relay with its data: a VrrTicket goes to the
        // VRR or multi relay, and the whole OrderTicket goes to the bike box relay.
        val target: BehaviorRelay<out Any>
        val data: Any
        when {
            // The vrrTicket is checked first, so an OrderTicket that carries both kinds of ticket
            // reaches only a VRR relay. If it carries neither, the method returns and nothing is
            // emitted.
            ticket.vrrTicket != null -> {
                data = ticket.vrrTicket!!
                // A multi ticket is sent only to the multi relay, so it never appears on
                // vrrTicketState.
                target = if (ticket.vrrTicket!!.isMultiTicket()) multiTicketAction else vrrTicketAction
            }
            ticket.bikeBoxTicket != null -> {
                data = ticket
                target = bikeBoxTicketAction
            }
            else -> return
        }

        (target as BehaviorRelay<Any>).accept(data)
    }

    override fun bikeBoxTicketState(): Flowable<OrderTicket> {
        return bikeBoxTicketAction
            .toFlowable(BackpressureStrategy.LATEST)
            .take(1)
            .compose(schedulerProvider.applySchedulers())
    }
}
