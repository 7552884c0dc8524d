/*
 * Drives the app as a user for the mobility tests. locationOn and fix feed GPS positions through
 * Robolectric's LocationManager shadow. mapAction switches to the map tab, waits for a named
 * marker while reporting a fixed position, opens the marker's info window and taps a row in the
 * sheet. rows and column lay a RecyclerView out at phone size to read its rows.
 */
package de.belsanex.busguide

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.map.MapFragment
import de.belsanex.stubs.maps.StandInMaps
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** What the mobility tests do as a user: a position, the map's objects and their sheets, list rows. */
object MobilityHarness {

    /** Grants the location permission and turns GPS on; [fix] then reports the position. */
    fun locationOn(): LocationManager {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return manager
    }

    /**
     * Each fix carries an accuracy of 5 m and the current time.
     */
    fun fix(manager: LocationManager, latitude: Double, longitude: Double) =
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            accuracy = 5f
            time = System.currentTimeMillis()
        })

    /**
     * As a user standing at the main station: the map tab, the object's marker, its info window
     * and the action in the sheet that opens.
     */
    fun mapAction(main: MainActivity, gps: LocationManager, marker: String, action: String) {
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The tab is found by its title rather than its position, so the order of the menu items
        // does not matter.
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == main.getString(R.string.title_map) }.itemId
        NewsHarness.shown(main, MapFragment::class.java)
        val found = ArrayList<View>()
        // Each try sends the main-station fix again and advances the main looper by 500 ms. found
        // is cleared first because findViewsWithText appends to the list.
        NewsHarness.waitFor("the marker $marker") {
            fix(gps, 51.95665, 7.63519)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            found.clear()
            // Markers are matched by content description, not by shown text.
            main.window.decorView.findViewsWithText(found, marker, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            found.isNotEmpty()
        }
        found.first().performClick()
        // The last map in StandInMaps.MAPS is taken as the one on screen.
        StandInMaps.MAPS.last().infoWindowView()!!.performClick()
        // The first row whose text contains the action is tapped; found is reused and cleared for
        // each row.
        rows(ShadowDialog.getLatestDialog().findViewById(R.id.list))
            .first { found.clear(); it.findViewsWithText(found, action, View.FIND_VIEWS_WITH_TEXT); found.isNotEmpty() }
            .performClick()
    }

    /** The list's rows, laid out at phone size. */
    fun rows(list: RecyclerView): List<View> {
        // Only rows that fit in 480 by 4000 pixels get child views, so rows beyond that height are
        // not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The texts of the given view id in the list's rows, top to bottom. */
    fun column(list: RecyclerView, id: Int): List<String> =
        rows(list).mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
}
