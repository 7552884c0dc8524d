/*
 * Runs the map tab against StandInMaps, whose MAPS list is read with last() for the newest map and
 * its markers, overlays and info window. Markers are found as views by content description in the
 * window's view tree, and the looper is advanced on each lookup so delayed camera work runs.
 * Actions go through a marker, its info window and the bottom sheet dialog that follows, whose
 * rows are matched by visible text. openMap and markerView live in the companion and are public.
 */
package de.belsanex.busguide.map

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.UrlTileProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.departure.DepartureMonitorFragment
import de.belsanex.busguide.map.maplayer.MapLayerListFragment
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment
import de.belsanex.busguide.routeselection.search.SelectStationFragment
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3
import de.belsanex.stubs.maps.StandInMaps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** The map tab: the stand-in's stations as markers, a station's bottom sheet and its actions. */
class MapTabTest : NewsAppTest() {

    companion object {
        /** Opens the map tab and waits until the map shows the marker with the given title. */
        fun openMap(main: MainActivity, marker: String): MapFragment {
            val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            // The map item is found by its title rather than its position, so reordering the
            // bottom bar leaves this working.
            bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }
                .first { it.title == main.getString(R.string.title_map) }.itemId
            val map = NewsHarness.shown(main, MapFragment::class.java)
            // markerView advances the looper on every call, so this poll itself drives the map's
            // work.
            NewsHarness.waitFor("the marker $marker") { markerView(main, marker) != null }
            return map
        }

        /** The map's view of the marker with the title; the camera's debouncers run meanwhile. */
        fun markerView(main: MainActivity, title: String): View? {
            // Advancing the clock 500 ms on every lookup lets delayed posts, such as debounced
            // camera callbacks, fire.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            val found = ArrayList<View>()
            // findViewsWithText matches any description that contains the title, ignoring case, so
            // a longer title containing it can match too; firstOrNull takes the first view found.
            main.window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            return found.firstOrNull()
        }
    }

    @Test
    fun stationMarkerOpensItsDepartures() {
        val main = NewsHarness.startMain()
        openMap(main, "Münster, Bült")
        // The titles of all markers on the newest map.
        val stops = StandInMaps.MAPS.last().markers.map { it.title }
        assertTrue(stops.containsAll(listOf("Münster, Hauptbahnhof", "Münster, Prinzipalmarkt")))

        // The monitor opened from the sheet gets the station in its DATA argument, whose name
        // lacks the city prefix that the marker title has.
        sheetEntry(main, "Münster, Bült", R.string.action_sheet_show_monitor).performClick()
        val departures = NewsHarness.shown(main, DepartureMonitorFragment::class.java)
        assertEquals("Bült", (departures.requireArguments().getSerializable("DATA") as Station).name)

        // Selecting the map tab again returns from the departures to the map.
        openMap(main, "Münster, Hansaplatz")
        sheetEntry(main, "Münster, Hansaplatz", R.string.action_sheet_select_as_destination).performClick()
        // Polls the window's visible texts until the route search shows the chosen destination.
        NewsHarness.waitFor("the route search with Hansaplatz") { StartApp.visibleTexts(main.window.decorView).contains("Münster, Hansaplatz") }
    }

    @Test
    fun layerListSwitchesToTheOsmTiles() {
        val main = NewsHarness.startMain()
        val map = openMap(main, "Münster, Bült")
        map.requireView().findViewById<View>(R.id.mapSwitcher).performClick()
        val layers = NewsHarness.shown(main, MapLayerListFragment::class.java).binding.recyclerView
        // Exactly two layers are expected, and the next line scans both for the OSM entry.
        NewsHarness.waitFor("the layers") { layers.adapter!!.itemCount == 2 }
        (0 until 2).map { NewsHarness.row(layers, it) }.first { StartApp.visibleTexts(it).contains("OSM") }.performClick()

        val copyright = NewsHarness.shown(main, MapFragment::class.java).requireView().findViewById<TextView>(R.id.copyright)
        NewsHarness.waitFor("the OSM copyright") { copyright.isShown && copyright.text == "© OpenStreetMap contributors" }
        val tiles = StandInMaps.MAPS.last().overlays.last().tileProvider as UrlTileProvider
        // The OSM tile provider must form api base + files/osm/zoom/x/y.png; x 4300, y 2700 at
        // zoom 13 gives files/osm/13/4300/2700.png.
        assertEquals(StandInServer.start().url("api") + "files/osm/13/4300/2700.png", tiles.getTileUrl(4300, 2700, 13).toString())
    }

    @Test
    fun filterHidesTheStationsFromTheMap() {
        val main = NewsHarness.startMain()
        val map = openMap(main, "Münster, Bült")
        // Reads the description fresh on each call from the currently shown MapFragment, so the
        // value reflects the filter state after returning.
        fun filterIcon() = NewsHarness.shown(main, MapFragment::class.java).requireView().findViewById<View>(R.id.filterButtonRight).contentDescription.toString()
        // The description for the inactive state is compared exactly, spacing included.
        assertEquals("LINIENFILTER  nicht aktiviert", filterIcon())
        map.requireView().findViewById<View>(R.id.filterButtonRight).performClick()
        val filters = NewsHarness.shown(main, MapFilterFragment::class.java).binding.recyclerView
        // The rows are looked up again on each call, because the list may rebind after the click.
        fun stations() = (0 until filters.adapter!!.itemCount).map { NewsHarness.row(filters, it) }.firstOrNull { StartApp.visibleTexts(it).contains("Haltestellen") }
        NewsHarness.waitFor("the filters") { stations() != null }
        stations()!!.performClick()
        // Clicking the Haltestellen entry unchecks it, and the poll waits until its check view is
        // hidden.
        NewsHarness.waitFor("the unchecked stations") { !stations()!!.findViewById<View>(R.id.check).isShown }
        main.onBackPressed()

        NewsHarness.waitFor("the map without stations") {
            // Both conditions must hold: another marker still shows, proving the map redrew, while
            // the station marker is gone.
            markerView(main, "Radstation Prinzipalmarkt") != null && markerView(main, "Münster, Bült") == null
        }
        assertEquals("LINIENFILTER aktiviert", filterIcon())
    }

    @Test
    fun aStationAddedAsFavouriteFromTheMapShowsItsLabel() {
        val main = NewsHarness.startMain()
        // Goes from the route search's departure field to the station selection, then to adding a
        // favourite, then to picking on the map.
        NewsHarness.shown(main, SearchRouteFragmentV3::class.java).onSelectDepartureStation()
        NewsHarness.shown(main, SelectStationFragment::class.java).onAddStationClicked()
        NewsHarness.shown(main, SelectStationAsFavoriteFragment::class.java).onMapClicked()
        NewsHarness.shown(main, MapFragment::class.java)
        NewsHarness.waitFor("the marker Münster, Bült") { markerView(main, "Münster, Bült") != null }
        sheetEntry(main, "Münster, Bült", R.string.action_sheet_add_favorite).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editText)!!.setText("Schule")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After saving, the flow returns to the station selection, which must list the favourite
        // under the typed label.
        val list = NewsHarness.shown(main, SelectStationFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the favourite under its label") {
            (0 until list.adapter!!.itemCount).any { StartApp.visibleTexts(NewsHarness.row(list, it)).contains("Schule") }
        }
    }

    /** Taps the station's marker and its info window, and gives the entry of the bottom sheet that opens. */
    private fun sheetEntry(main: MainActivity, marker: String, @StringRes entry: Int): View {
        // The !! throws if the marker view is not shown.
        markerView(main, marker)!!.performClick()
        // The newest map's info window is tapped after the marker, and the idle then lets the
        // sheet dialog show.
        StandInMaps.MAPS.last().infoWindowView()!!.performClick()
        ShadowLooper.idleMainLooper()
        // The latest dialog is taken to be the bottom sheet with its list.
        val sheet = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.list)
        // first throws NoSuchElementException if no row shows the entry's text.
        return (0 until sheet.adapter!!.itemCount).map { NewsHarness.row(sheet, it) }
            .first { StartApp.visibleTexts(it).contains(main.getString(entry)) }
    }
}
