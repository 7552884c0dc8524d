/*
 * Opens TicketingActivity from the dashboard and checks the category list, which is a prompt line
 * followed by three categories. Tapping the time tickets must show that category's three products.
 * texts returns only the list's visible texts, in display order, so both comparisons check order
 * as well as content.
 */
package de.torvero.ticketing.amcon.product.view.ui

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconAppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class AmconTicketCategoryFragmentTest : AmconAppTest() {

    @Test
    fun buyTicketsListsTheCategoriesThenTheProductsOfOne() {
        val activity = buyTickets()
        waitUntil("categories") { row(shown<AmconTicketCategoryFragment>(activity), "Zeittickets") != null }
        assertEquals(
            listOf("Bitte wählen Sie eine Ticketart.", "Einzeltickets", "Mehrfahrtentickets", "Zeittickets"),
            texts(shown<AmconTicketCategoryFragment>(activity)!!.requireView().findViewById(R.id.list))
        )
        row(shown<AmconTicketCategoryFragment>(activity), "Zeittickets")!!.performClick()
        waitUntil("products") { row(shown<AmconTicketCategoryFragment>(activity), "Monatsticket") != null }
        assertEquals(
            listOf("Tagesticket", "Wochenticket", "Monatsticket"),
            texts(shown<AmconTicketCategoryFragment>(activity)!!.requireView().findViewById(R.id.list))
        )
    }
}
