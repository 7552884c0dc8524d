/*
 * Decides whether tickets and orders count as valid or active at a given time. A parent
 * multi-ticket is judged by its remaining count and its child tickets. Any other ticket is judged
 * by its own validTo and status. A purchased ticket additionally needs a valid order status.
 */
package de.torvero.ticketing.amcon.sale.view.ui.util

import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus.Created
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus.InCreation
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.model.Ticket
import java.util.Date

/**
 * This counts children that fail isSingleTicketValid, either because validTo has passed or because
 * their status is not valid.
 */
internal fun Ticket.expiredTicketsCount(now: Date): Int =
    this.childTickets.filterNot { isSingleTicketValid(it, now) }.size

/**
 * This counts children that still pass isSingleTicketValid, the complement of expiredTicketsCount.
 */
internal fun Ticket.devaluedTicketsCount(now: Date): Int =
    this.childTickets.filter { isSingleTicketValid(it, now) }.size

/**
 * For example, a multi-ticket with ticketsRemaining 0 and no children is not a parent, while the
 * same ticket with 2 remaining is one.
 */
internal fun Ticket.isParentMultiTicket(): Boolean =
    this.isMultiTicket && !(this.ticketsRemaining == 0 && this.childTickets.isEmpty())

internal fun PurchasedTicket.isActive(now: Date): Boolean =
    this.order.status.isValid() && this.ticket.isActive(now)

internal fun Ticket.isActive(now: Date): Boolean =
    this.isValid(now) && this.status.isValid()

internal fun Ticket.isValid(now: Date): Boolean {
    return if (this.isParentMultiTicket())
        // A parent stays valid while any ticket remains unused or any child is still valid.
        ticketsRemaining > 0 || devaluedTicketsCount(now) > 0
    else {
        isSingleTicketValid(this, now)
    }
}

private fun isSingleTicketValid(
    ticket: Ticket,
    now: Date
) = ticket.validTo.after(now) && ticket.status.isValid()

/**
 * A null status is neither Created nor InCreation, so it is invalid.
 */
fun OrderStatus?.isValid() = this == Created || this == InCreation

/**
 * @return true when the status is InCreation or a single ticket has no barcode yet, false elsewise
 */
internal fun Ticket.isCreation() = when {
    !this.isMultiTicket && this.barcode.isNullOrEmpty() -> true
    this.status == InCreation -> true
    else -> false
}
