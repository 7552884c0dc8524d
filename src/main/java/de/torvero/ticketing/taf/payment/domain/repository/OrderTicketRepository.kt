/*
 * Declares paired operations for the currently chosen ticket in three separate slots: plain VRR
 * tickets, multi tickets and bike box order tickets. Each select method feeds its matching state
 * stream.
 */
package de.torvero.ticketing.taf.payment.domain.repository

import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket

import io.reactivex.rxjava3.core.Flowable

/**
 * Domain repository holding the selected order tickets.
 */
interface OrderTicketRepository {
    fun selectVrrTicket(ticket: VrrTicket)
    fun vrrTicketState(): Flowable<VrrTicket>

    fun selectMultiTicket(ticket: VrrTicket)
    fun multiTicketState(): Flowable<VrrTicket>

    fun selectOrderTicket(ticket: OrderTicket)
    fun bikeBoxTicketState(): Flowable<OrderTicket>
}
