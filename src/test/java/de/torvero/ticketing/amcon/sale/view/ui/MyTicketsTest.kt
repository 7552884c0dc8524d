package de.torvero.ticketing.amcon.sale.view.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import de.torvero.ticketing.amcon.product.view.ui.AmconTicketCategoryFragment
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import standin.AmconService

class MyTicketsTest : AmconKitTest() {

    private fun myTickets(): TicketingActivity {
        val activity = ticketing()
        waitUntil("catalogue") { shown<AmconTicketCategoryFragment>(activity) != null }
        shown<AmconTicketCategoryFragment>(activity)!!.start(UserDashboardFragment())
        waitUntil("dashboard") { shown<UserDashboardFragment>(activity)?.requireView()?.findViewById<View>(R.id.myTickets)?.isShown == true }
        shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.myTickets).performClick()
        return activity
    }

    private fun validTickets(activity: TicketingActivity) =
        all(activity.supportFragmentManager.fragments).filterIsInstance<TicketListFragment>().firstOrNull { it.validTickets }

    @Test
    fun boughtTicketIsListedAndItsDetailShowsTheBarcode() {
        AmconService.setPaid(true)
        val sale = ticketing()
        buy(sale, "Einzeltickets", "Einzelticket Kinder", "1,50 €", "Girokonto Sparkasse").requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("purchase") { sale.isFinishing }

        val activity = myTickets()
        waitUntil("ticket list") { row(validTickets(activity), "Einzelticket Kinder") != null }
        row(validTickets(activity), "Einzelticket Kinder")!!.performClick()
        waitUntil("detail") { shown<AmconTicketDetailFragment>(activity) != null }
        val detail = shown<AmconTicketDetailFragment>(activity)!!.requireView()
        assertEquals("1,50 €", detail.findViewById<TextView>(R.id.price).text.toString())
        val barcode = detail.findViewById<TicketBarcodeView>(R.id.barcode)
        assertEquals(View.VISIBLE, barcode.visibility)
        assertNotNull(barcode.drawable)
    }

    @Test
    fun multiTicketRidesAreDevalued() {
        AmconService.setPaid(true)
        val sale = ticketing()
        buy(sale, "Mehrfahrtentickets", "4-Fahrten-Ticket", "10,80 €", "Girokonto Sparkasse").requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("purchase") { sale.isFinishing }

        val activity = myTickets()
        waitUntil("ticket list") { row(validTickets(activity), "4-Fahrten-Ticket") != null }
        row(validTickets(activity), "4-Fahrten-Ticket")!!.performClick()
        waitUntil("multi-ticket") { shown<AmconMultiTicketDetailFragment>(activity)?.requireView()?.findViewById<View>(R.id.devalue)?.isShown == true }
        shown<AmconMultiTicketDetailFragment>(activity)!!.requireView().findViewById<View>(R.id.devalue).performClick()
        waitUntil("devalue screen") { shown<MultiTicketDevalueFragment>(activity)?.requireView()?.findViewById<TextView>(R.id.count)?.text == "1" }
        val devalue = shown<MultiTicketDevalueFragment>(activity)!!.requireView()
        devalue.findViewById<View>(R.id.increase).performClick()
        waitUntil("two rides") { devalue.findViewById<TextView>(R.id.count).text == "2" }
        devalue.findViewById<View>(R.id.devalue).performClick()
        // back on the multi-ticket, the two rides are listed as valid tickets
        waitUntil("devalued") {
            val rides = shown<AmconMultiTicketDetailFragment>(activity)!!.requireView().findViewById<RecyclerView>(R.id.list)
            (0 until rides.childCount).count { texts(rides.getChildAt(it)).contains("4-Fahrten-Ticket") } == 2
        }
    }
}
