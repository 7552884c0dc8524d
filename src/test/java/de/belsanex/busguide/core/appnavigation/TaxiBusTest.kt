/*
 * Opens the taxibus entry from More and checks that it starts an ACTION_VIEW intent for its
 * booking page instead of an in-app screen.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Intent
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Test

class TaxiBusTest : NewsAppTest() {

    @Test
    fun theTaxiBusEntryHandsItsPageToABrowser() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_taxi_bus)
        // Takes the intent that the main activity started for the entry.
        val intent = NewsHarness.started(main)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.betrieb-a.example/fahrt-planen/taxibus-bestellung.php", intent.dataString)
    }
}
