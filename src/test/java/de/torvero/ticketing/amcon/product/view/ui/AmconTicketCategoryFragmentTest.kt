package de.torvero.ticketing.amcon.product.view.ui

import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.AmconKitTest
import org.junit.Assert.assertEquals
import org.junit.Test

class AmconTicketCategoryFragmentTest : AmconKitTest() {

    @Test
    fun catalogueListsCategoriesThenTheProductsOfOne() {
        val activity = ticketing()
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
