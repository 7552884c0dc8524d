package de.belsanex.busguide.widget.departure

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.eula.EulaActivity
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import jonathanfinerty.once.Once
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

/** The departure widget as a launcher adds it: its provider's broadcasts and its list service. */
@RunWith(RobolectricTestRunner::class)
class DepartureWidgetTest {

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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.9629; longitude = 7.6322; time = System.currentTimeMillis() }

        // the launcher binds a widget id to the provider and sends it the update (to this receiver alone)
        val manager = AppWidgetManager.getInstance(app)
        val provider = ComponentName(app, DepartureWidgetProvider::class.java)
        shadowOf(manager).bindAppWidgetId(7, provider)
        DepartureWidgetProvider().onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        fun widget() = shadowOf(manager).getViewFor(7)
        fun departures() = widget().findViewById<ListView>(R.id.widgetDepartureListView).adapter
        // the station titles the host shows after each station update (the next update redraws the host's view)
        val shownStations = mutableListOf<List<String>>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                shownStations += (0..2).flatMap { texts(widget().findViewById(app.resources.getIdentifier("station_${it}_title", "id", app.packageName))) }
            }
        }, IntentFilter("de.torvero.muenster.UPDATE_STATIONS"))
        fun shows() = shownStations.any { "Bült" in it } && departures()?.count ?: 0 > 0
        try { NewsHarness.waitFor("the stations and departures") {
            shadowOf(locationManager).simulateLocation(gps)
            shows()
        } } finally { println("DBG $shownStations") }
        val first = texts(departures().getView(0, null, widget() as ViewGroup))
        assertTrue(first[0].matches(Regex("\\d\\d:\\d\\d")))
        assertTrue(first[1] in listOf("1", "14") && first[2] in listOf("Hansaplatz", "Kolde-Ring", "Hauptbahnhof", "Coesfelder Kreuz"))

        // the refresh button's broadcast hides the lists and loads the stations again
        shownStations.clear()
        DepartureWidgetProvider().onReceive(app, Intent("de.torvero.muenster.RELOAD").setComponent(provider))
        assertEquals(View.GONE, widget().findViewById<View>(R.id.widgetDepartureListView).visibility)
        NewsHarness.waitFor("the reloaded stations") {
            shadowOf(locationManager).simulateLocation(gps)
            shows()
        }
    }
}
