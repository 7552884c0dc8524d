/*
 * Walks the whole subscription flow, starting from the tab opened by its id. The push switch
 * registers the device with the server and reveals the list layout. The floating button opens the
 * detail screen. The last row's add button opens the line picker, where the first line is chosen.
 * Back returns to the detail screen, whose last row's save button sends the subscription. The test
 * reads the server's recorded subscription, then reselects the tab so the list shows it.
 */
package de.belsanex.busguide.subscription

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.TrafficInfoService

/**
 * Disruption subscriptions (a tab this build's Features leave off, opened through the tab code):
 * push is switched on, a subscription for line 1 is made, sent to the stand-in and listed.
 */
class SubscriptionListFragmentTest : NewsAppTest() {
    @Test
    fun aSubscribedLineIsSentAndListed() {
        val main = NewsHarness.startMain()
        main.bottomNavigationViewExtension.selectTab("evag_disruption")
        val subscriptions = NewsHarness.shown(main, SubscriptionListFragment::class.java)
        subscriptions.binding.pushSwitch.performClick()
        // Registering the device happens first; the list layout is only waited for once the device
        // is known at the server.
        NewsHarness.waitFor("the device at the stand-in") { TrafficInfoService.devices.isNotEmpty() }
        NewsHarness.waitFor("the subscription list") { subscriptions.binding.listLayout.visibility == View.VISIBLE }

        subscriptions.binding.fab.performClick()
        val detail = NewsHarness.shown(main, SubscriptionDetailFragment::class.java)
        val rows = detail.binding.list
        // The add and save buttons sit in the detail list's last row, which is why it is reached
        // by itemCount - 1.
        NewsHarness.row(rows, rows.adapter!!.itemCount - 1).findViewById<View>(R.id.add).performClick()

        val lines = NewsHarness.shown(main, SubscriptionLineFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the lines") { lines.adapter!!.itemCount >= 3 }
        NewsHarness.row(lines, 0).performClick()
        main.onBackPressed()
        // Once a line is chosen, the detail list grows to three rows.
        NewsHarness.waitFor("the chosen line") { rows.adapter!!.itemCount == 3 }
        NewsHarness.row(rows, rows.adapter!!.itemCount - 1).findViewById<View>(R.id.save).performClick()

        NewsHarness.waitFor("the subscription at the stand-in") {
            TrafficInfoService.subscriptions.values.any { it.isNotEmpty() }
        }
        // Subscriptions are kept per device; exactly one device has a non-empty map, which must
        // hold a single subscription. Its "lines" list must hold one entry named "1".
        val sent = TrafficInfoService.subscriptions.values.first { it.isNotEmpty() }.values.single()
        assertEquals("1", ((sent["lines"] as List<*>).single() as Map<*, *>)["name"])

        // Selecting the tab again shows the list afresh, now with the saved subscription in it.
        main.bottomNavigationViewExtension.selectTab("evag_disruption")
        val listed: RecyclerView = NewsHarness.shown(main, SubscriptionListFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the listed subscription") { listed.adapter!!.itemCount == 1 }
        assertTrue(NewsHarness.row(listed, 0).findViewById<TextView>(R.id.title).text.contains("1"))
    }
}
