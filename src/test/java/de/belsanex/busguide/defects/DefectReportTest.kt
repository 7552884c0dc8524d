/*
 * Reports a defect through the defect detector tab, which is opened by its id. The test searches a
 * station by name and then walks from station to device group, device and defect type. Each screen
 * waits for its exact row count before clicking, so a click never hits a list that is still
 * loading. Finally it waits for ContentService to store the report and compares its fields.
 */
package de.belsanex.busguide.defects

import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.topbar.SearchToolBar
import de.belsanex.busguide.defects.detail.DefectableStationFragment
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment
import de.belsanex.busguide.defects.detail.StationDeviceListFragment
import de.belsanex.busguide.defects.list.DefectableStationListFragment
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import standin.ContentService

/**
 * The defect detector (a tab this build's Features leave off, opened through the tab code): a
 * station found by name, one of its devices and a defect type are reported to the stand-in.
 */
class DefectReportTest : NewsAppTest() {
    /**
     * Finds a fragment's list, by default the one with id recyclerView.
     */
    private fun list(fragment: androidx.fragment.app.Fragment, id: Int = R.id.recyclerView): RecyclerView =
        fragment.requireView().findViewById(id)

    @Test
    fun aReportForAStationDeviceReachesTheStandIn() {
        val main = NewsHarness.startMain()
        // The tab is selected by its id string rather than through a menu item.
        main.bottomNavigationViewExtension.selectTab("defect_detector")
        NewsHarness.shown(main, DefectableStationListFragment::class.java).binding.searchBarLayout.searchBar.performClick()

        val search = NewsHarness.shown(main, DefectableStationSearchFragment::class.java)
        // Sets the query without submitting it; the screen searches as the text changes.
        search.requireView().findViewById<SearchToolBar>(R.id.searchToolbar).searchView().setQuery("Hauptbahnhof", false)
        val stations = list(search)
        NewsHarness.waitFor("the found stations") { stations.adapter!!.itemCount == 1 }
        // Opens the single found station.
        NewsHarness.row(stations, 0).performClick()

        val groups = list(NewsHarness.shown(main, DefectableStationFragment::class.java))
        NewsHarness.waitFor("the device groups") { groups.adapter!!.itemCount == 2 }
        // The first of the two device groups.
        NewsHarness.row(groups, 0).performClick()

        val devices = list(NewsHarness.shown(main, StationDeviceListFragment::class.java))
        NewsHarness.waitFor("the devices") { devices.adapter!!.itemCount == 3 }
        // The third device in the group.
        NewsHarness.row(devices, 2).performClick()

        val detail = list(NewsHarness.shown(main, StationDeviceDetailFragment::class.java))
        // header, the two defect types, the photo row, the post button
        NewsHarness.waitFor("the defect types") { detail.adapter!!.itemCount == 5 }
        // Row 1 is the first defect type, right after the header.
        NewsHarness.row(detail, 1).performClick()
        // The post button is clicked only once it is enabled.
        NewsHarness.waitFor("the enabled post button") { NewsHarness.row(detail, 4).findViewById<android.view.View>(R.id.post).isEnabled }
        NewsHarness.row(detail, 4).findViewById<android.view.View>(R.id.post).performClick()

        NewsHarness.waitFor("the report at the stand-in") { ContentService.defects.isNotEmpty() }
        // The last report is the one just sent; earlier ones may come from other runs in the JVM.
        val report = ContentService.defects.last()
        assertEquals("hbf-b1", report["id"])
        assertEquals("Aufzug Bussteig B", report["name"])
        assertEquals("de:05515:41000", report["stationId"])
        assertEquals("Aufzüge", report["type"])
        assertEquals("Außer Betrieb", report["defectType"])
    }
}
