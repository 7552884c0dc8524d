/*
 * Drives the departure widget the way a launcher would: it binds widget id 7 to the provider,
 * sends that provider the update broadcast, then feeds the location manager a fixed GPS position
 * until two things hold. The provider must have broadcast a non-empty station list, and the
 * widget's list adapter must have rows. The texts of each row are read through a recursive walk
 * over the visible views. A reload broadcast must then produce a fresh station update, and the
 * teardown sends the deletion for the same id.
 */
package de.belsanex.busguide.widget.departure

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.eula.EulaActivity
import jonathanfinerty.once.Once
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The departure widget as a launcher adds it: its provider's broadcasts and its list service. */
class DepartureWidgetTest : NewsAppTest() {

    /** The user removes the widget: its presenter stops (its stations would else reach the next test's app). */
    @After
    fun removeWidget() {
        // Runs after every test, failed ones included; the id 7 is the one the test binds, so the
        // provider handles the deletion of that very widget.
        val app = RuntimeEnvironment.getApplication()
        DepartureWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
            .setComponent(ComponentName(app, DepartureWidgetProvider::class.java)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
    }

    /**
     * Collects the texts of a view tree depth first, in child order; a hidden view drops its whole
     * subtree, so a row yields only what is visible, such as its time, its line and any delay
     * label.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun widgetShowsTheStationsAroundAndTheirDepartures() {
        val app = RuntimeEnvironment.getApplication()
        // the app after its first start (the EULA accepted)
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        (app as AppController).initDependencies()
        // The grant goes to the application's shadow, so code running in this application holds
        // both location permissions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.9629; longitude = 7.6322; time = System.currentTimeMillis() }

        // the launcher binds a widget id to the provider and sends it the update (to this receiver alone)
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, DepartureWidgetProvider::class.java)
        shadowOf(manager).bindAppWidgetId(7, provider)
        DepartureWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // Both helpers look the widget up again on every call, so each read sees the views of the
        // latest update for id 7.
        fun widget() = shadowOf(manager).getViewFor(7)
        fun departures() = widget().findViewById<ListView>(R.id.widgetDepartureListView).adapter
        // the provider's own station updates, as they reach the widget's receiver
        var stationUpdate: Intent? = null
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Empty station lists are ignored, so only an update that actually carries
                // stations ends the wait below.
                if ((intent.getSerializableExtra("STATIONS") as List<*>).isNotEmpty()) stationUpdate = intent
            }
        }, IntentFilter("de.torvero.muenster.UPDATE_STATIONS"))
        // Elvis binds tighter than the comparison, so this is stationUpdate != null && (count or
        // 0) > 0; a missing adapter counts as no rows.
        fun shows() = stationUpdate != null && departures()?.count ?: 0 > 0
        NewsHarness.waitFor("the stations and departures") {
            // The position is simulated again on every poll, so a location listener registered
            // after an earlier round still receives one.
            shadowOf(locationManager).simulateLocation(gps)
            shows()
        }
        // (Robolectric's widget host drops updates sent to the provider's ComponentName, so the
        // stations are read from the provider's own station update)
        val stations = stationUpdate!!.getSerializableExtra("STATIONS") as List<StationWidget>
        // The test server's data for the fixed position above yields exactly these three stations,
        // in this order.
        assertEquals(listOf("Bült", "Prinzipalmarkt", "Mauritztor"), stations.map { it.station.name })
        // the list: the selected station's departures; line 1 runs 3 minutes late in the stand-in's timetable
        val rows = (0 until departures().count).map { texts(departures().getView(it, null, widget() as ViewGroup)) }
        assertTrue(rows.all { it[0].matches(Regex("\\d\\d:\\d\\d")) && ("1" in it || "14" in it) })
        assertTrue(rows.all { ("+3 min" in it) == ("1" in it) })

        // the refresh button's broadcast loads the stations again
        stationUpdate = null
        // stationUpdate was cleared just before this, so the wait below ends only on an update
        // that follows the reload broadcast.
        DepartureWidgetProvider().onReceive(app, Intent("de.torvero.muenster.RELOAD").setComponent(provider))
        NewsHarness.waitFor("the reloaded stations") {
            shadowOf(locationManager).simulateLocation(gps)
            stationUpdate != null
        }
    }
}
