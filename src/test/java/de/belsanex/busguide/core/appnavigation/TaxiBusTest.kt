package de.belsanex.busguide.core.appnavigation

import android.content.Intent
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TaxiBusTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
            AndroidKeyStoreStandIn.install()
        }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    @Test
    fun theTaxiBusEntryHandsItsPageToABrowser() {
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.title_taxi_bus)
        val intent = NewsHarness.started(main)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.betrieb-a.example/fahrt-planen/taxibus-bestellung.php", intent.dataString)
    }
}
