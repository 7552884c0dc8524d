/*
 * Opens the disruptions tab by its id and waits for the server's single disruption to be listed.
 * Tapping it must load the HTML page containing its text into the web fragment's WebView, which
 * the test polls through Robolectric's WebView shadow.
 */
package de.belsanex.busguide.trafficinfo.disruption

import android.webkit.WebView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.web.HtmlCodeWebFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The disruptions list (a tab this build's Features leave off, opened through the tab code). */
class TrafficDisruptionListFragmentTest : NewsAppTest() {
    @Test
    fun theStandInsDisruptionsAreListedAndOneOpens() {
        val main = NewsHarness.startMain()
        main.bottomNavigationViewExtension.selectTab("disruption")
        val list = NewsHarness.shown(main, TrafficDisruptionListFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the disruptions") { list.adapter!!.itemCount == 1 }
        NewsHarness.row(list, 0).performClick()
        val web = NewsHarness.shown(main, HtmlCodeWebFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        // The page counts as shown once the data last loaded into the WebView contains the
        // disruption's wording.
        NewsHarness.waitFor("the disruption page") {
            shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Unfalls am Hansaplatz") == true
        }
    }
}
