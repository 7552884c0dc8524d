package de.torvero.ticketing.amcon.sale.view.ui

import android.view.View
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.AmconService

class SaleTest : AmconKitTest() {

    @Test
    fun unpaidSaleEndsInPaymentVerification() {
        val activity = ticketing()
        val sale = buy(activity, "Einzeltickets", "Einzelticket Erwachsene", "3,00 €", "Girokonto Sparkasse")
        sale.requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("result") { activity.isFinishing }
        assertEquals(870, shadowOf(activity).resultCode)
        // the provider's verification page is opened for the order
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.contains("/payment/verify/O"))
    }

    @Test
    fun paidSaleReturnsTheTicketWithItsBarcode() {
        AmconService.setPaid(true)
        val activity = ticketing()
        val sale = buy(activity, "Zeittickets", "Tagesticket", "6,50 €", "Girokonto Sparkasse")
        sale.requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("result") { activity.isFinishing }
        assertEquals(865, shadowOf(activity).resultCode)
        val ticket = shadowOf(activity).resultIntent.getSerializableExtra("ticket") as PurchasedTicket
        assertEquals("Tagesticket", ticket.product!!.ticketText)
        assertEquals(OrderStatus.Created, ticket.order.status)
        assertEquals(650, ticket.ticket.priceInCents)
        assertFalse(ticket.ticket.barcode.isNullOrEmpty())
    }
}
