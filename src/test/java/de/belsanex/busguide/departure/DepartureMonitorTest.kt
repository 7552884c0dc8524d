/*
 * Walks through the departure screens reached from the main screen's More list, with location
 * permission granted and a GPS fix simulated through the LocationManager shadow. Each screen is
 * reached by clicks. NewsHarness.shown then fetches the fragment now on top, and
 * NewsHarness.waitFor polls until the loaded lists hold the expected rows. Rows are compared as
 * the lists of visible texts that rows gives, so checks match on text rather than on view ids. One
 * test reaches the monitor through a deep link instead, building the dependency graph the way
 * accepting the EULA does.
 */
package de.belsanex.busguide.departure

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.StartApp.Companion.visibleTexts
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.departure.waning.WarningsFragment
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment
import jonathanfinerty.once.Once
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The departure tab, opened through More: stations around, a station's departures with delays and warnings, one ride, a favourite. */
class DepartureMonitorTest : NewsAppTest() {

    /**
     * Maps each adapter position to the visible texts of its row, one list of strings per row; a
     * missing adapter makes the !! throw.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { visibleTexts(NewsHarness.row(list, it)) }

    @Test
    fun nearbyStationShowsItsDeparturesAndARide() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.button_departure_list)
        val list = NewsHarness.shown(main, DepartureMonitorListFragment::class.java).binding.recyclerView
        // The fix is simulated inside the poll, so a location request that starts after the first
        // attempt still receives a position.
        NewsHarness.waitFor("the stations around") {
            // the GPS fix near Bült that the device gives
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 51.9629; longitude = 7.6322; time = System.currentTimeMillis()
            })
            rows(list).any { it.contains("Bült") }
        }
        // indexOfFirst gives -1 when nothing matches; the wait above ensures a Bült row exists
        // first.
        NewsHarness.row(list, rows(list).indexOfFirst { it.contains("Bült") }).performClick()

        val departures = NewsHarness.shown(main, DepartureMonitorFragment::class.java).binding.recyclerView
        // More than three items means the header and several departure rows have arrived.
        NewsHarness.waitFor("the departures") { departures.adapter!!.itemCount > 3 }
        // rows after the station header: each day's date, then its departures (time, destination, line) in time order
        val days = rows(departures).drop(1).fold(listOf<List<String>>()) { days, row ->
            val time = row.firstOrNull { it.matches(Regex("\\d\\d:\\d\\d")) }
            if (time == null) days + listOf(emptyList()) else days.dropLast(1) + listOf(days.last() + time)
        }
        // Sorting the strings equals time order because every time has two-digit hours and
        // minutes.
        days.forEach { assertEquals(it.sorted(), it) }
        // line 1 runs 3 minutes late in the stand-in's timetable, line 14 on time
        assertTrue(rows(departures).drop(2).all { ("+3 min" in it) == ("1" in it) })

        // the station's warnings, behind the header's warning sign
        NewsHarness.row(departures, 0).findViewById<View>(R.id.warning).performClick()
        val warnings = NewsHarness.shown(main, WarningsFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the warnings") { warnings.adapter!!.itemCount == 1 }
        assertTrue("Baustelle am Bült" in visibleTexts(NewsHarness.row(warnings, 0)))
        // Back leaves the warnings, and shown confirms the departure monitor is on top again.
        main.onBackPressed()
        NewsHarness.shown(main, DepartureMonitorFragment::class.java)
        // a ride of the late line 1
        val ridePosition = rows(departures).indexOfFirst { "1" in it }
        val ride = rows(departures)[ridePosition]
        NewsHarness.row(departures, ridePosition).performClick()

        val stops = NewsHarness.shown(main, IntermediateStationListForRideFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        NewsHarness.waitFor("the stops") { stops.adapter!!.itemCount > 2 }
        // The destination is whichever of these names the ride row shows; first throws if none
        // appears.
        val destination = ride.first { it in listOf("Hansaplatz", "Kolde-Ring", "Hauptbahnhof", "Coesfelder Kreuz") }
        // Row 1 of the stop list, after the header at 0, must carry the ride row's departure time
        // (its first text containing a colon) and the full name of the station it was opened from.
        assertTrue(rows(stops)[1].containsAll(listOf(ride.first { it.contains(":") }, "Münster, Bült")))
        // The last stop carries the destination with the city prefix that the departure row leaves
        // out.
        assertTrue(rows(stops).last().contains("Münster, $destination"))

        // back on the station list: the used station Bült becomes a favourite under its own name
        main.onBackPressed()
        main.onBackPressed()
        NewsHarness.shown(main, DepartureMonitorListFragment::class.java)
        // The add-favourite row is found by its button text; the next screen lists stations used
        // before, and Bült was just opened.
        NewsHarness.row(list, rows(list).indexOfFirst { main.getString(R.string.button_title_add_favorite) in it }).performClick()
        val history = NewsHarness.shown(main, SelectStationAsFavoriteFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the used stations") { rows(history).any { "Münster, Bült" in it } }
        NewsHarness.row(history, rows(history).indexOfFirst { "Münster, Bült" in it }).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The label typed into the dialog is what the station list must then show for the
        // favourite.
        dialog.findViewById<EditText>(R.id.editText)!!.setText("Schule")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        NewsHarness.shown(main, DepartureMonitorListFragment::class.java)
        NewsHarness.waitFor("the favourite") { rows(list).any { "Schule" in it } }
    }

    @Test
    fun stationWithoutDeparturesShowsTheEmptyView() {
        // what the EULA's accept button does on the first start
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        (RuntimeEnvironment.getApplication() as AppController).initDependencies()
        // The link names a station whose answer holds no departures.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/departures#de:05515:99999"))
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        // The main screen is built from the intent that the link screen started, read from its
        // shadow.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(dummy).nextStartedActivity).setup().get()
        val monitor = NewsHarness.shown(main, DepartureMonitorFragment::class.java)
        // the answer without departures: the station header alone, no departure rows
        NewsHarness.waitFor("the station header") { monitor.binding.recyclerView.adapter?.itemCount == 1 }
        // Waiting for loading to end and then rechecking the count makes sure no departure rows
        // arrived after the header alone.
        NewsHarness.waitFor("the end of loading") { !monitor.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(1, monitor.binding.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun aFavouriteGetsANewLabel() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.button_departure_list)
        val monitor = NewsHarness.shown(main, DepartureMonitorListFragment::class.java)
        val list = monitor.binding.recyclerView
        NewsHarness.row(list, rows(list).indexOfFirst { main.getString(R.string.button_title_add_favorite) in it }).performClick()
        // The search bar of the favourite selection leads to the search by name.
        NewsHarness.shown(main, SelectStationAsFavoriteFragment::class.java).binding.searchBarLayout.searchBar.performClick()
        val byName = NewsHarness.shown(main, SearchStationWithNameFragment::class.java)
        byName.binding.searchToolbar.searchView().setQuery("Bült", false)
        val found = byName.binding.recyclerView
        // Waits for both a non-empty adapter and a row with the full station name, since results
        // arrive after the query.
        NewsHarness.waitFor("the stop Bült") { found.adapter!!.itemCount > 0 && rows(found).any { "Münster, Bült" in it } }
        NewsHarness.row(found, rows(found).indexOfFirst { "Münster, Bült" in it }).performClick()
        // Fills in and confirms the latest dialog; it is used for the first label and for the
        // relabel, so each call needs a freshly opened dialog.
        fun label(text: String) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.editText)!!.setText(text)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        label("Schule")
        NewsHarness.shown(main, DepartureMonitorListFragment::class.java)
        NewsHarness.waitFor("the favourite") { rows(list).any { "Schule" in it } }
        // Enters edit mode through the toolbar's edit action before the favourite row's info view
        // is tapped to reopen the label dialog.
        monitor.binding.appToolbar.toolbar.menu.performIdentifierAction(R.id.edit, 0)
        NewsHarness.row(list, rows(list).indexOfFirst { "Schule" in it }).findViewById<View>(R.id.info).performClick()
        label("Uni")
        // Polls until the list shows the new label.
        NewsHarness.waitFor("the new label") { rows(list).any { "Uni" in it } }
    }
}
