/*
 * Walks the ticketing activity, built under Robolectric, through whole user flows: ordering a
 * product with options up to the payment page, opening an issued ticket, and a refused login.
 * Every step waits for the screen or state it needs before it clicks, so no click lands on a
 * screen that is not yet shown or filled; each wait carries a label naming the step. Each test
 * prepares its session or purchase first and only then builds a fresh activity, so the activity
 * starts from that state.
 */
package de.torvero.ticketing.taf

import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import de.torvero.ticketing.R
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import de.torvero.ticketing.taf.info.view.TafInfoFragment
import de.torvero.ticketing.taf.basket.view.BasketListFragment
import de.torvero.ticketing.taf.option.view.option.ui.ProductOptionListFragment
import de.torvero.ticketing.taf.option.view.option.ui.ProductOptionTabFragment
import de.torvero.ticketing.taf.payment.view.ui.ExecuteSaleFragment
import de.torvero.ticketing.taf.payment.view.ui.PaymentCouponFragment
import de.torvero.ticketing.taf.payment.view.ui.PaymentListFragment
import de.torvero.ticketing.taf.payment.view.ui.TicketPaymentWebFragment
import de.torvero.ticketing.taf.product.view.ui.ProductListFragment
import de.torvero.ticketing.taf.product.view.ui.TafTicketCategoryFragment
import de.torvero.ticketing.taf.ticket.view.ui.TafTicketPagerFragment
import de.torvero.ticketing.taf.ticket.view.ui.TicketListFragment
import de.torvero.ticketing.taf.ticket.view.ui.VrrTicketDetailWebFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The TAF screens as TicketingActivity opens them for the TAF module: from the catalogue through
 * the options and the basket to the order (payment needed), the issued ticket, and the login.
 */
class TafScreensTest : TafKitTest() {

    /**
     * setup() takes the activity through create, start, resume and visible, so its first screen
     * can be waited for at once; each call builds a new activity.
     */
    private fun ticketing(): TicketingActivity = Robolectric.buildActivity(TicketingActivity::class.java).setup().get()

    /**
     * Gives null whenever the option tab screen, its view, its toolbar or the next item is
     * missing, so it can sit inside a wait condition without throwing; the condition then just
     * stays false.
     */
    private fun nextItem(activity: TicketingActivity) =
        shown<ProductOptionTabFragment>(activity)?.requireView()?.findViewById<Toolbar>(R.id.toolbar)?.menu?.findItem(R.id.next)

    /**
     * Fills both fields and clicks login but does not wait for the outcome; each caller waits for
     * the screen or message that should follow.
     */
    private fun logIn(activity: TicketingActivity, password: String) {
        waitUntil("login screen") { shown<UserLoginFragment>(activity) != null }
        val login = shown<UserLoginFragment>(activity)!!.requireView()
        login.findViewById<EditText>(R.id.email).setText("clara.kunde@example.org")
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.login).performClick()
    }

    @Test
    fun productWithOptionsIsOrderedAndWaitsForPayment() {
        logInAsClara()
        val activity = ticketing()
        waitUntil("categories") { row(shown<TafTicketCategoryFragment>(activity), "Zeittickets") != null }
        row(shown<TafTicketCategoryFragment>(activity), "Zeittickets")!!.performClick()
        waitUntil("products") { row(shown<ProductListFragment>(activity), "24-StundenTicket") != null }
        row(shown<ProductListFragment>(activity), "24-StundenTicket")!!.performClick()

        // The options: the day (today) and the persons (one) are chosen at first; two are picked.
        waitUntil("options") { row(shown<ProductOptionListFragment>(activity), "2 Personen") != null && nextItem(activity)?.isVisible == true }
        // Picking two persons changes the selection, so the next item is waited for again before
        // it is triggered.
        row(shown<ProductOptionListFragment>(activity), "2 Personen")!!.performClick()
        waitUntil("two persons") { nextItem(activity)?.isVisible == true }
        // performIdentifierAction runs the next menu action as a tap would, without the toolbar
        // being drawn; flags 0 asks for no special handling.
        shown<ProductOptionTabFragment>(activity)!!.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.next, 0)

        waitUntil("basket") { row(shown<BasketListFragment>(activity), "24-StundenTicket") != null }
        val basket = shown<BasketListFragment>(activity)!!.requireView()
        // texts gives one string per view (see its use with any below), so contains needs a view
        // whose whole text is exactly this price, not just a part of it.
        assertTrue(texts(basket).contains("7,60 €"))
        waitUntil("buy enabled") { basket.findViewById<View>(R.id.buy).isEnabled }
        basket.findViewById<View>(R.id.buy).performClick()

        waitUntil("payment step") { shown<PaymentCouponFragment>(activity) != null }
        // The payment button opens the list of payment methods; picking one leads back to this
        // screen, which is why the buy button is then read from PaymentCouponFragment again.
        shown<PaymentCouponFragment>(activity)!!.requireView().findViewById<View>(R.id.payment).performClick()
        waitUntil("payment methods") { row(shown<PaymentListFragment>(activity), "Zahlung per Rechnung nach Eingabe Ihrer Daten") != null }
        row(shown<PaymentListFragment>(activity), "Zahlung per Rechnung nach Eingabe Ihrer Daten")!!.performClick()
        waitUntil("order checked") { shown<PaymentCouponFragment>(activity)?.requireView()?.findViewById<View>(R.id.buy)?.isEnabled == true }
        shown<PaymentCouponFragment>(activity)!!.requireView().findViewById<View>(R.id.buy).performClick()

        waitUntil("order summary") { texts(shown<ExecuteSaleFragment>(activity)!!.requireView()).any { it.contains("24-StundenTicket") } }
        // This view is kept across the trip to the terms and back; the later clicks on acceptTerms
        // and buy go to it, so they work only if returning shows this same view again.
        val sale = shown<ExecuteSaleFragment>(activity)!!.requireView()
        // The terms to accept are the shop's legal text.
        sale.findViewById<View>(R.id.termsLink).performClick()
        waitUntil("terms") {
            val info = shown<TafInfoFragment>(activity)!!.requireView().findViewById<WebView>(R.id.webView)
            // Robolectric's WebView shadow records the last loadDataWithBaseURL call; until one is
            // made the chain gives null and the wait goes on.
            shadowOf(info).lastLoadDataWithBaseURL?.data?.contains("Beförderungsbedingungen") == true
        }
        activity.onBackPressed()
        waitUntil("order summary again") { shown<ExecuteSaleFragment>(activity) != null }
        sale.findViewById<View>(R.id.acceptTerms).performClick()
        waitUntil("terms accepted") { sale.findViewById<View>(R.id.buy).isEnabled }
        sale.findViewById<View>(R.id.buy).performClick()

        // Unpaid: the order waits for the payment page of the (stand-in) provider.
        waitUntil("payment page") { shown<TicketPaymentWebFragment>(activity) != null }
        // The payment page address comes in the fragment's URL argument; the !! fails the test
        // when it is absent.
        val url = shown<TicketPaymentWebFragment>(activity)!!.requireArguments().getString("URL")!!
        // The URL doubles as the assertion message, so a failure shows the address that was built;
        // both the payment path and the module parameter must be in it.
        assertTrue(url, url.contains("/taf/restapi/payment/") && url.contains("module=billpay"))
    }

    @Test
    fun issuedTicketIsShown() {
        buyDayTicket()
        val activity = ticketing()
        waitUntil("catalogue") { shown<TafTicketCategoryFragment>(activity) != null }
        // The ticket list is opened through the catalogue screen's start, not by a click.
        shown<TafTicketCategoryFragment>(activity)!!.start(TafTicketPagerFragment())
        waitUntil("tickets") { row(shown<TicketListFragment>(activity), "24-StundenTicket") != null }
        row(shown<TicketListFragment>(activity), "24-StundenTicket")!!.performClick()

        waitUntil("ticket") { shown<VrrTicketDetailWebFragment>(activity) != null }
        waitUntil("ticket page") {
            val ticket = shown<VrrTicketDetailWebFragment>(activity)!!.requireView()
            // The ticket page arrives through loadData, not loadDataWithBaseURL, and its data is
            // base64, so it is decoded before the text is searched.
            val page = shadowOf(ticket.findViewById<WebView>(R.id.webView)).lastLoadData?.data
            // Title and page are checked in one condition, so the wait ends only once both belong
            // to the bought ticket.
            ticket.findViewById<Toolbar>(R.id.toolbar).title == "24-StundenTicket" &&
                String(Base64.decode(page, Base64.DEFAULT)).contains("Gültig bis")
        }
    }

    @Test
    fun wrongPasswordIsRefusedOnTheLoginScreen() {
        anonymousSession()
        val activity = ticketing()
        waitUntil("catalogue") { shown<TafTicketCategoryFragment>(activity) != null }
        // The login screen is opened directly from the catalogue while the session is anonymous.
        shown<TafTicketCategoryFragment>(activity)!!.start(UserLoginFragment())
        logIn(activity, "falsch")
        // The message is searched in the whole activity window, not only in the login view, and
        // must match one view's text exactly.
        waitUntil("refusal") { texts(activity.window.decorView).contains("E-Mail-Adresse oder Passwort ist falsch.") }
        assertTrue(shown<UserLoginFragment>(activity) != null)
    }
}
