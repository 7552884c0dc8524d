/*
 * Buys a day ticket in a second TicketingActivity while the dashboard's activity stays open, then
 * goes through the ticket list, the detail, the invoice mail and the feedback from that dashboard.
 * buyDayTicket relies on the session that dashboard() opened, since its shop goes straight to the
 * purchase check without a login. It returns the id taken from the finished activity's result, and
 * the detail is matched against that id with a T in front.
 */
package de.torvero.ticketing.heag.sale

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.view.ui.CheckPurchaseFragment
import de.torvero.ticketing.heag.sale.view.ui.FeedbackFragment
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketDetailFragment
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketPagerFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.HeagService

/** A bought ticket in the ticket list, its detail with the barcode, invoice mail and feedback. */
class TicketTest : HeagKitTest() {

    /** The day ticket from Hauptbahnhof to Domplatz, bought in the route's shop while logged in and paid (the test's own call); its id. */
    private fun buyDayTicket(): String {
        // A separate activity. The logged-in session from dashboard() carries over, so no login
        // screen appears.
        val shop = shopForRoute("Fahrt von Hauptbahnhof nach Domplatz")
        waitUntil("products") { texts(shown<SelectProductFragment>(shop)!!.requireView()).contains("Tageskarte") }
        // Pager index 1 selects the day ticket.
        shown<SelectProductFragment>(shop)!!.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        shown<SelectProductFragment>(shop)!!.requireView().findViewById<View>(R.id.showShoppingCart).performClick()
        waitUntil("purchase check") { shown<CheckPurchaseFragment>(shop)!!.requireView().findViewById<View>(R.id.buy).isEnabled }
        // Set only once the check is ready, so only this purchase is paid.
        HeagService.setPaid(true)
        shown<CheckPurchaseFragment>(shop)!!.requireView().findViewById<View>(R.id.buy).performClick()
        // The shop activity finishes once the paid ticket is handed back.
        waitUntil("ticket") { shop.isFinishing }
        return (shadowOf(shop).resultIntent.getSerializableExtra("ticket") as Ticket).id
    }

    @Test
    fun issuedTicketIsListedAndShownWithItsBarcode() {
        val (activity, dashboard) = dashboard()
        val id = buyDayTicket()
        // myTickets belongs to the first activity, which the purchase in the other activity did
        // not finish.
        dashboard.findViewById<View>(R.id.myTickets).performClick()
        waitUntil("valid tickets") {
            texts(shown<HeagTicketPagerFragment>(activity)!!.requireView()).contains("Tageskarte")
        }
        val list = shown<HeagTicketPagerFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list)
        (0 until list.childCount).map(list::getChildAt).first { texts(it).contains("Tageskarte") }.performClick()
        // Matching "ID: T" plus the returned id shows the detail belongs to the ticket just
        // bought.
        waitUntil("detail") { texts(shown<HeagTicketDetailFragment>(activity)!!.requireView()).contains("ID: T$id") }
        val detail = shown<HeagTicketDetailFragment>(activity)!!.requireView()
        assertTrue(texts(detail).containsAll(listOf("von Hauptbahnhof", "nach Domplatz", "Preisstufe 1")))
        assertTrue(detail.findViewById<View>(R.id.barcode).isShown)

        // The invoice mail and feedback actions are fired on the toolbar menu directly.
        detail.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.sendInvoiceMail, 0)
        waitUntil("invoice sent") { shownTexts(activity).contains("Die Rechnung wurde per E-Mail versendet.") }

        detail.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.sendFeedback, 0)
        // The form fills in the email field itself, so a non-empty field shows it has loaded the
        // account.
        waitUntil("feedback form") { shown<FeedbackFragment>(activity)!!.requireView().findViewById<EditText>(R.id.email).text.isNotEmpty() }
        val form = shown<FeedbackFragment>(activity)!!.requireView()
        form.findViewById<EditText>(R.id.text).setText("Der Barcode war gut lesbar.")
        form.findViewById<View>(R.id.send).performClick()
        waitUntil("feedback sent") { shownTexts(activity).contains("Vielen Dank für Ihr Feedback.") }
    }
}
