/*
 * Tests the ticket rules without Android. A builder makes a ticket whose validity ends validTo
 * milliseconds after a fixed now, and a wrapper places it in a one-ticket order with a given
 * status. The tests check when a bought ticket is active, how the expired rides of a multi-ticket
 * are counted, and where a product's pre-sale period ends.
 */
package de.torvero.ticketing.amcon.sale.view.ui.util

import de.torvero.ticketing.amcon.product.domain.model.Order
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.model.Ticket
import de.torvero.ticketing.amcon.product.domain.model.TicketType
import de.torvero.ticketing.amcon.product.domain.util.isPreSaleSingleTicket
import de.torvero.ticketing.amcon.product.domain.util.maxPurchaseDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** The rules that sort bought tickets into valid and past ones, and bound the pre-sale. */
class TicketRulesTest {

    private val now = Date()
    /**
     * One hour in milliseconds, 60 × 60 × 1000 = 3 600 000, so ticket(hour) stays valid for an
     * hour and ticket(-hour) ended an hour ago.
     */
    private val hour = 3_600_000L

    /**
     * Only the validity end, the multi flag, the remaining rides, the child rides and the status
     * vary; validity starts at now and every other field is fixed.
     */
    private fun ticket(validTo: Long, multi: Boolean = false, remaining: Int = 0, children: List<Ticket> = emptyList(), status: OrderStatus = OrderStatus.Created) =
        Ticket("T", 1, 2, null, null, 1000, null, null, now, Date(now.time + validTo), null, 300, multi, remaining, null, children, "code", null, now, null, null, now, status)

    private fun bought(ticket: Ticket, order: OrderStatus = OrderStatus.Created) =
        PurchasedTicket(ticket, null, Order("O1", order, now, listOf(ticket), 300, 20, null))

    @Test
    fun ticketIsActiveWhilePaidAndValidOrWhileRidesRemain() {
        // A created order valid for another hour is active; each of the next three lines removes
        // one condition: expired validity, an order awaiting payment verification, a canceled
        // ticket.
        assertTrue(bought(ticket(hour)).isActive(now))
        assertFalse(bought(ticket(-hour)).isActive(now))
        assertFalse(bought(ticket(hour), OrderStatus.PaymentVerificationRequired).isActive(now))
        assertFalse(bought(ticket(hour, status = OrderStatus.Canceled)).isActive(now))
        // a multi-ticket: rides left, or a devalued ride still running
        assertTrue(bought(ticket(-hour, multi = true, remaining = 2)).isActive(now))
        // The multi-ticket itself has expired and has no rides left, but a child ride valid until
        // now + 1 h keeps it active.
        assertTrue(bought(ticket(-hour, multi = true, children = listOf(ticket(hour)))).isActive(now))
        val usedUp = ticket(-hour, multi = true, children = listOf(ticket(-hour), ticket(hour)))
        // Of the two children, the one that ended an hour ago counts as expired and the one
        // running for another hour does not, which gives 1.
        assertEquals(1, usedUp.expiredTicketsCount(now))
        assertFalse(bought(ticket(-hour, multi = true, children = listOf(ticket(-hour)))).isActive(now))
    }

    @Test
    fun preSaleEndsWithTheLastPreSaleDay() {
        // The products differ only in ticket type and in pre-sale days, which are given as a
        // string.
        fun product(type: TicketType, preSale: String?) = Product(1, ticketCode = "EZ", priceLevelExternalRef = "PS1", relationsNumber = "1000", ticketText = "Einzelticket", ticketType = type, persons = "1", preSale = preSale)
        // With "3" pre-sale days the purchase window must end three days from today, at 23:59:59.
        val end = Calendar.getInstance().apply { time = product(TicketType.Single, "3").maxPurchaseDate() }
        val expected = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 3) }
        // Only the day of the year and the time of day are compared, not the full date.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), end.get(Calendar.DAY_OF_YEAR))
        assertEquals(listOf(23, 59, 59), listOf(end.get(Calendar.HOUR_OF_DAY), end.get(Calendar.MINUTE), end.get(Calendar.SECOND)))
        // Pre-sale needs a single ticket with a positive day count, so "0" days or a day ticket do
        // not qualify.
        assertTrue(product(TicketType.Single, "3").isPreSaleSingleTicket())
        assertFalse(product(TicketType.Single, "0").isPreSaleSingleTicket())
        assertFalse(product(TicketType.Day, "7").isPreSaleSingleTicket())
        // without pre-sale days a ticket is sold for today only
        assertTrue(product(TicketType.Single, null).maxPurchaseDate().after(now))
    }
}
