package de.torvero.ticketing.amcon.sale.view.ui

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconAppTest
import de.torvero.ticketing.kit.TicketingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.AmconService
import java.net.HttpURLConnection
import java.net.URL

class SaleTest : AmconAppTest() {

    @Test
    fun discountedUnpaidSaleNeedsVerificationAndTheVerifiedLinkShowsTheTicket() {
        val sale = buy("Einzeltickets", "Einzelticket Erwachsene", "3,00 €", voucher = "SOMMER24", paid = "2,00 €")
        // unpaid, the ticket has no barcode yet, so the app reports it as still in creation
        assertEquals(TicketingActivity.TICKET_IN_CREATION, shadowOf(sale).resultCode)
        // the provider's verification page is opened for the order; it refuses until a test's own call accepts the payment
        val verifyPage = URL(shadowOf(sale).nextStartedActivity.dataString)
        assertEquals(402, (verifyPage.openConnection() as HttpURLConnection).responseCode)
        AmconService.setPaid(true)
        val back = (verifyPage.openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, back.responseCode)

        // the page sends the app's link back, which the manifest gives to DeepLinkDummyActivity
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(back.getHeaderField("Location")))
        assertEquals(DeepLinkDummyActivity::class.java.name, main.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        val next = shadowOf(dummy).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        app.newIntent(next)
        waitUntil("ticket") { shown<AmconTicketDetailFragment>() != null }
        assertEquals("Einzelticket Erwachsene", shown<AmconTicketDetailFragment>()!!.requireView().findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun saleBoughtBeforeTheNamesReachItHasNoNullPassengerName() {
        AmconService.setPaid(true)
        // buy taps as soon as the product shows, before the prefilled names' typing pause has passed
        buy("Einzeltickets", "Einzelticket Erwachsene", "3,00 €")
        waitUntil("ticket") { shown<AmconTicketDetailFragment>() != null }
        val name = shown<AmconTicketDetailFragment>()!!.requireView().findViewById<TextView>(R.id.name).text.toString()
        assertFalse(name, name.contains("null"))
    }
}
