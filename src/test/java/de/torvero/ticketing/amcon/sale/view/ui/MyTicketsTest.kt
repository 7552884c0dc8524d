/*
 * Buys tickets with the server's paid flag set, so each purchase completes, and follows what
 * MainActivity does with the result code. A single ticket must open in its detail view with its
 * price and a visible barcode drawing, and after going back it must be listed among valid tickets.
 * For a multi-ticket, devaluing two rides must leave two ride items in the detail list.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconAppTest
import de.torvero.ticketing.amcon.sale.view.ui.adapter.MultiTicketDetailAdapter
import de.torvero.ticketing.kit.TicketingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.AmconService

class MyTicketsTest : AmconAppTest() {

    @Test
    fun boughtTicketIsShownWithItsBarcodeAndListed() {
        AmconService.setPaid(true)
        val sale = buy("Einzeltickets", "Einzelticket Kinder", "1,50 €")
        assertEquals(TicketingActivity.TICKET_CREATED, shadowOf(sale).resultCode)
        // MainActivity opens the ticket on the ticket tab
        waitUntil("detail") { shown<AmconTicketDetailFragment>() != null }
        val detail = shown<AmconTicketDetailFragment>()!!.requireView()
        assertEquals("1,50 €", detail.findViewById<TextView>(R.id.price).text.toString())
        val barcode = detail.findViewById<TicketBarcodeView>(R.id.barcode)
        assertEquals(View.VISIBLE, barcode.visibility)
        assertNotNull(barcode.drawable)

        main.onBackPressed()
        // Searches all fragments, children included, for the first visible ticket list whose
        // validTickets flag is set, and then for the bought ticket's row in it.
        waitUntil("ticket list") { row(all(main.supportFragmentManager.fragments).firstOrNull { it is TicketListFragment && it.validTickets && it.isVisible }, "Einzelticket Kinder") != null }
    }

    @Test
    fun boughtMultiTicketRidesAreDevalued() {
        AmconService.setPaid(true)
        val sale = buy("Mehrfahrtentickets", "4-Fahrten-Ticket", "10,80 €")
        assertEquals(TicketingActivity.MULTI_TICKET_CREATED, shadowOf(sale).resultCode)
        waitUntil("multi-ticket") { shown<AmconMultiTicketDetailFragment>()?.view?.findViewById<View>(R.id.devalue)?.isShown == true }
        click(shown<AmconMultiTicketDetailFragment>()!!.view, R.id.devalue)
        // The devalue screen starts at one ride; the increase tap must raise it to two before the
        // rides are devalued.
        waitUntil("devalue screen") { shown<MultiTicketDevalueFragment>()?.view?.findViewById<TextView>(R.id.count)?.text == "1" }
        val devalue = shown<MultiTicketDevalueFragment>()!!.requireView()
        click(devalue, R.id.increase)
        waitUntil("two rides") { devalue.findViewById<TextView>(R.id.count).text == "2" }
        click(devalue, R.id.devalue)
        // back on the multi-ticket, the two rides are listed as valid tickets
        waitUntil("devalued") {
            val rides = shown<AmconMultiTicketDetailFragment>()!!.requireView().findViewById<RecyclerView>(R.id.list).adapter as MultiTicketDetailAdapter
            // Only Item entries of the adapter's current list are counted, so any other entry type
            // it holds does not change the total.
            rides.currentList.count { it is MultiTicketDetailAdapter.ViewModel.Item } == 2
        }
    }
}
