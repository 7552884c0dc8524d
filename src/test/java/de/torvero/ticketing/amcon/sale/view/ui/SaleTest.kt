package de.torvero.ticketing.amcon.sale.view.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.model.Fare
import de.torvero.ticketing.amcon.sale.domain.repository.SecurePaymentRepository
import de.torvero.ticketing.amcon.sale.view.model.SecurePaymentViewModel
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AmconService
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date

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
    fun verifiedPaymentComesBackThroughTheLinkAsTheTicket() {
        val activity = ticketing()
        buy(activity, "Einzeltickets", "Einzelticket Erwachsene", "3,00 €", "Girokonto Sparkasse").requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("result") { activity.isFinishing }
        val verifyPage = URL(shadowOf(activity).nextStartedActivity.dataString)

        // the provider's page refuses until a test's own call accepts the payment, then sends the app's link back
        assertEquals(402, (verifyPage.openConnection() as HttpURLConnection).responseCode)
        AmconService.setPaid(true)
        val back = (verifyPage.openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        assertEquals(302, back.responseCode)
        val link = Uri.parse(back.getHeaderField("Location"))
        assertEquals("torvero", link.scheme)

        val viewModel = GlobalContext.get().get<SecurePaymentViewModel>()
        GlobalContext.get().get<SecurePaymentRepository>().verifyPayment(Intent(Intent.ACTION_VIEW, link))
        waitUntil("ticket") { viewModel.showTicketState.value != null }
        assertEquals(OrderStatus.Created, viewModel.showTicketState.value!!.order.status)
        assertEquals("Vielen Dank für Ihren Kauf.", viewModel.showMessageState.value)
    }

    @Test
    fun routeFareIsPricedByItsPriceLevel() {
        val session = GlobalContext.get().get<UserSessionRepository>()
        session.login(LoginCredential("anna.muster@example.org", "geheim123"))
        waitUntil("logged in") { session.loggedInState().blockingFirst().data.or(false) }
        // as the route's fare list starts it
        val fare = Fare(ticketCode = "EZ", priceLevelExternalRef = "PS2", relationKeyId = "2040", externalStartId = "de:05515:41000", externalEndId = "de:05515:41090", name = "Einzelticket Erwachsene")
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketingActivity::class.java)
            .putExtras(bundleOf("title" to fare.name, "fare" to fare, "validDate" to Date()))
        val activity = Robolectric.buildActivity(TicketingActivity::class.java, intent).setup().get()
        waitUntil("sale screen") { shown<PrepareSaleFragment>(activity)?.requireView()?.findViewById<View>(R.id.buy)?.isEnabled == true }
        shown<PrepareSaleFragment>(activity)!!.requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("price of level 2") { texts(shown<PaymentMethodFragment>(activity)!!.requireView()).contains("3,90 €") }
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
