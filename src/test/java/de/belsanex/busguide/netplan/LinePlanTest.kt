/*
 * Tests the line-plan screen inside a started MainActivity. openLinePlans builds the netPlan tab's
 * fragment through TabProviderImpl and starts it from the top fragment of the visible tab
 * container, because no tab button leads there. One test waits for the plan list, taps the
 * night-bus entry and then checks the file written under external storage. The other switches
 * MapService off and expects the internal-server-error dialog, switching it back on in finally so
 * that later tests find the service running.
 */
package de.belsanex.busguide.netplan

import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.StartApp.Companion.visibleTexts
import de.belsanex.busguide.core.ContainerFragment
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.appnavigation.TabProviderImpl
import de.belsanex.busguide.core.appnavigation.fragment
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import standin.MapService
import java.io.File

/** The line plans ("netPlan" tab, which this build's Features leave out of the tab list). */
class LinePlanTest : NewsAppTest() {

    /** Opens the line-plan screen as its tab configuration makes it, in the shown tab. */
    private fun openLinePlans(main: MainActivity): LinePlanFragment {
        // single throws unless exactly one ContainerFragment is visible, which is the selected
        // tab.
        val container = main.supportFragmentManager.fragments.filterIsInstance<ContainerFragment>().single { !it.isHidden }
        val tab = TabProviderImpl().getTabById("netPlan")
        (container.childFragmentManager.fragments.last() as SupportFragment).start(tab.fragment(container, main))
        return NewsHarness.shown(main, LinePlanFragment::class.java)
    }

    @Test
    fun linePlanListOpensAPlan() {
        val main = NewsHarness.startMain()
        val list = openLinePlans(main).binding.recyclerView
        // The list fills asynchronously, so the test waits until at least two plans are there.
        NewsHarness.waitFor("the line plans") { list.adapter!!.itemCount >= 2 }
        val rows = (0 until list.adapter!!.itemCount).map { visibleTexts(NewsHarness.row(list, it)) }
        // Row 0 is compared as a whole list, so any other visible text in that row fails the
        // check.
        assertEquals(listOf("Liniennetzplan Münster"), rows[0])
        // The entry is found by its text rather than its position, so the order of the other plans
        // does not matter.
        NewsHarness.row(list, rows.indexOfFirst { "Nachtbusplan" in it }).performClick()
        val plan = File(main.getExternalFilesDir(null), "line_plans/nacht.pdf")
        NewsHarness.waitFor("the plan's file") { plan.length() > 0 }
        // The file must start with the %PDF header and also contain the plan's name as plain text.
        assertTrue(plan.readText().startsWith("%PDF") && "Nachtbusplan" in plan.readText())
    }

    @Test
    fun serverErrorShowsTheErrorDialog() {
        val main = NewsHarness.startMain()
        MapService.down(true)
        try {
            openLinePlans(main)
            NewsHarness.waitFor("the error dialog") {
                // While the request runs there may be no dialog yet. orEmpty turns the null into
                // an empty list, so the check just tries again on the next poll.
                ShadowDialog.getLatestDialog()?.let { visibleTexts(it.window!!.decorView) }.orEmpty()
                    .contains(main.getString(R.string.error_server_internal))
            }
        } finally {
            // Runs even when the wait fails, so the service is never left down for the next test.
            MapService.down(false)
        }
    }
}
