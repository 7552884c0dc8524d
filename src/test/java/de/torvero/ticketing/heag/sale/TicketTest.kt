package de.torvero.ticketing.heag.sale

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.HeagKitTest
import de.torvero.ticketing.heag.sale.view.ui.FeedbackFragment
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketDetailFragment
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketPagerFragment
import org.junit.Assert.assertTrue
import org.junit.Test

/** Jobs 63 and 64: the tickets the stand-in issued, their detail with the barcode, invoice mail and feedback. */
class TicketTest : HeagKitTest() {

    @Test
    fun issuedTicketIsListedAndShownWithItsBarcode() {
        val (activity, dashboard) = dashboard()
        dashboard.findViewById<View>(R.id.myTickets).performClick()
        waitUntil("valid tickets") {
            texts(shown<HeagTicketPagerFragment>(activity)!!.requireView()).contains("Tageskarte")
        }
        val list = shown<HeagTicketPagerFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list)
        list.getChildAt(0).performClick()
        waitUntil("detail") { texts(shown<HeagTicketDetailFragment>(activity)!!.requireView()).contains("ID: T5001") }
        val detail = shown<HeagTicketDetailFragment>(activity)!!.requireView()
        assertTrue(texts(detail).containsAll(listOf("von Hauptbahnhof", "nach Domplatz", "Preisstufe 1")))
        assertTrue(detail.findViewById<View>(R.id.barcode).isShown)

        detail.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.sendInvoiceMail, 0)
        waitUntil("invoice sent") { shownTexts(activity).contains("Die Rechnung wurde per E-Mail versendet.") }

        detail.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.sendFeedback, 0)
        waitUntil("feedback form") { shown<FeedbackFragment>(activity)!!.requireView().findViewById<EditText>(R.id.email).text.isNotEmpty() }
        val form = shown<FeedbackFragment>(activity)!!.requireView()
        form.findViewById<EditText>(R.id.text).setText("Der Barcode war gut lesbar.")
        form.findViewById<View>(R.id.send).performClick()
        waitUntil("feedback sent") { shownTexts(activity).contains("Vielen Dank für Ihr Feedback.") }
    }
}
