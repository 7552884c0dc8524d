package de.belsanex.busguide.departure

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.StartApp.Companion.visibleTexts
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.eula.EulaActivity
import jonathanfinerty.once.Once
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity
import de.belsanex.stubs.maps.StandInMaps
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The departure tab, opened through More: stations around, a station's departures, one ride. */
@RunWith(RobolectricTestRunner::class)
class DepartureMonitorTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
            AndroidKeyStoreStandIn.install()
            StandInMaps.install()
        }
    }

    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { visibleTexts(NewsHarness.row(list, it)) }

    @Test
    fun nearbyStationShowsItsDeparturesAndARide() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val main = NewsHarness.startMain()
        NewsHarness.openMoreEntry(main, R.string.button_departure_list)
        val list = NewsHarness.shown(main, DepartureMonitorListFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the stations around") {
            // the GPS fix near Bült that the device gives
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 51.9629; longitude = 7.6322; time = System.currentTimeMillis()
            })
            rows(list).any { it.contains("Bült") }
        }
        NewsHarness.row(list, rows(list).indexOfFirst { it.contains("Bült") }).performClick()

        val departures = NewsHarness.shown(main, DepartureMonitorFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the departures") { departures.adapter!!.itemCount > 3 }
        // rows after the station header and the date: time, destination, line
        val times = rows(departures).drop(2).map { row -> row.first { it.matches(Regex("\\d\\d:\\d\\d")) } }
        assertEquals(times.sorted(), times)
        val ride = rows(departures)[2]
        NewsHarness.row(departures, 2).performClick()

        val stops = NewsHarness.shown(main, IntermediateStationListForRideFragment::class.java).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        NewsHarness.waitFor("the stops") { stops.adapter!!.itemCount > 2 }
        val destination = ride.first { it in listOf("Hansaplatz", "Kolde-Ring", "Hauptbahnhof", "Coesfelder Kreuz") }
        assertTrue(rows(stops)[1].containsAll(listOf(ride.first { it.contains(":") }, "Münster, Bült")))
        assertTrue(rows(stops).last().contains("Münster, $destination"))
    }

    @Test
    fun stationWithoutDeparturesShowsTheEmptyView() {
        // what the EULA's accept button does on the first start
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        (RuntimeEnvironment.getApplication() as AppController).initDependencies()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/departures#de:05515:99999"))
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(dummy).nextStartedActivity).setup().get()
        val monitor = NewsHarness.shown(main, DepartureMonitorFragment::class.java)
        // the answer without departures: the station header alone, no departure rows
        NewsHarness.waitFor("the station header") { monitor.binding.recyclerView.adapter?.itemCount == 1 }
        NewsHarness.waitFor("the end of loading") { !monitor.binding.swipeRefreshLayout.isRefreshing }
        assertEquals(1, monitor.binding.recyclerView.adapter!!.itemCount)
    }
}
