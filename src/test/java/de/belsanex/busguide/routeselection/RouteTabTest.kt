/*
 * Drives the route tab end to end through the real MainActivity under Robolectric: choosing stops
 * by typed names, searching a route for tomorrow at eight, opening its detail pager, fares, car
 * sharing, ride-along, walking navigation, favourite stations, favourite destinations and ride
 * settings. The helpers build on each other: pick and typeAndPick fill the search,
 * searchTomorrowAtEight runs it, firstRouteDetail opens the first route's legs, and rideAlong
 * starts the route service from that detail. Each step waits with NewsHarness.waitFor until a list
 * or screen shows the expected text, because lists are filled after the tapping call returns. Rows
 * are compared as lists of visible TextView texts, built by texts and rows, and the at helper
 * feeds simulated GPS fixes.
 */
package de.belsanex.busguide.routeselection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.routeselection.list.RouteListFragment
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment
import de.belsanex.busguide.R
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl
import de.belsanex.busguide.navigation.WalkwayNavigationActivity
import de.belsanex.busguide.routeselection.route.RouteOptionRepositoryImpl
import de.belsanex.busguide.setting.ride.RideSettingActivity
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.busguide.setting.ride.RideSettingsFragment
import de.belsanex.navigation.fragment.NavigationFragment
import de.belsanex.navigation.service.NavigationService
import android.content.DialogInterface
import android.content.Intent
import android.os.PowerManager
import de.belsanex.busguide.navigation.RouteFragment
import de.belsanex.busguide.navigation.RouteService
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment
import de.belsanex.busguide.routeselection.fare.FareListFragment
import de.belsanex.busguide.routeselection.detail.v1list.RouteDetailFragment
import de.belsanex.busguide.core.web.HtmlCodeWebFragment
import de.belsanex.busguide.map.mapobjects.MapObject
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.core.widgets.topbar.SearchToolBar
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment
import de.belsanex.busguide.routeselection.search.SelectStationFragment
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationActivity
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment
import de.belsanex.busguide.routeselection.model.DestinationType
import android.widget.EditText
import android.widget.ImageView
import org.joda.time.DateTime
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The route tab from the app's start, against the stand-in's timetable. */
class RouteTabTest : NewsAppTest() {

    @Before
    fun device() {
        // Grants both location permissions before every test, because several tests choose the
        // current location or place the device with at.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The shadow PowerManager then answers true for this package when asked about battery
        // optimisation, for every test.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /**
     * Collects the text of every visible TextView under the view, depth first in child order. A
     * view that is not VISIBLE drops its whole subtree, and non-text leaves such as an ImageView
     * add nothing. Example: a row with a visible title and a GONE subtitle gives just
     * listOf(title). An EditText is a TextView, so typed text counts too.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Builds one text list per adapter position, so an index found in rows is the same position
     * later passed to NewsHarness.row for a click. The adapter must already be attached.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { texts(NewsHarness.row(list, it)) }

    /** Picks a stop for the slot by typing its name in the station search, as a user does. */
    private fun pick(main: MainActivity, departure: Boolean, name: String) {
        // The search screen must be the one shown. The departure flag decides which slot's station
        // selection opens.
        val search = NewsHarness.shown(main, SearchRouteFragmentV3::class.java)
        if (departure) search.onSelectDepartureStation() else search.onSelectDestinationStation()
        // From the station selection, the search bar leads to the search by name, where
        // typeAndPick finishes the choice.
        NewsHarness.shown(main, SelectStationFragment::class.java).binding.searchBarLayout.searchBar.performClick()
        val byName = NewsHarness.shown(main, SearchStationWithNameFragment::class.java)
        typeAndPick(byName.binding.searchToolbar, byName.binding.recyclerView, name)
    }

    /** Types the stop's name in a station search and taps the stop once it is listed. */
    private fun typeAndPick(search: SearchToolBar, list: RecyclerView, name: String) {
        // Sets the query without submitting it, so the wait below relies on the list reacting to
        // the text alone.
        search.searchView().setQuery(name, false)
        // Needs a non-empty list and a row containing "Münster, <name>". Other stops may be listed
        // first, so the click uses the index of the matching row rather than position 0.
        NewsHarness.waitFor("the stop $name") { list.adapter!!.itemCount > 0 && rows(list).any { "Münster, $name" in it } }
        NewsHarness.row(list, rows(list).indexOfFirst { "Münster, $name" in it }).performClick()
    }

    /**
     * Fixed stops (Hauptbahnhof to Domplatz) and a departure tomorrow at 08:00 keep the search the
     * same whatever hour the test runs.
     */
    private fun searchTomorrowAtEight(main: MainActivity): RouteListFragment {
        pick(main, true, "Hauptbahnhof")
        pick(main, false, "Domplatz")
        val search = NewsHarness.shown(main, SearchRouteFragmentV3::class.java)
        // Setting the date on the presenter skips the date dialog.
        search.presenter.setTripDate(TripDate(DateTime.now().plusDays(1).withTime(8, 0, 0, 0), TripDate.Type.Departure, false))
        search.onSearchRouteClicked()
        // Returns the route list as soon as it is shown; its rows may still be loading, so callers
        // wait for them.
        return NewsHarness.shown(main, RouteListFragment::class.java)
    }

    /** Every fragment of the type anywhere in the activity, in the order they were added. */
    private fun <T : Fragment> all(manager: FragmentManager, type: Class<T>): List<T> =
        manager.fragments.flatMap { listOfNotNull(type.takeIf { t -> t.isInstance(it) }?.cast(it)) + all(it.childFragmentManager, type) }

    /**
     * Opens the first route of the search and returns the leg list of its first pager page once
     * that list has more than three items.
     */
    private fun firstRouteDetail(main: MainActivity): RecyclerView {
        val list = searchTomorrowAtEight(main).binding.recyclerViewVertical
        // rows: the date header, then each route with its times, duration and price
        NewsHarness.waitFor("the routes") { list.adapter!!.itemCount > 2 }
        // Takes the first row with more than two texts, which skips the date header.
        NewsHarness.row(list, rows(list).indexOfFirst { it.size > 2 }).performClick()
        NewsHarness.shown(main, MapViewPagerFragment::class.java)
        var page: MapViewPagerListFragment? = null
        NewsHarness.waitFor("the first route's page") {
            // The pager keeps its pages as nested fragments, so all searches every child manager.
            // The "index" argument 0 picks the first route's page, and a page counts only once its
            // view exists.
            page = all(main.supportFragmentManager, MapViewPagerListFragment::class.java).firstOrNull { it.requireArguments().getInt("index") == 0 && it.view != null }
            page != null
        }
        val legs = page!!.requireView().findViewById<RecyclerView>(R.id.list)!!
        // More than three items means the legs have been bound, not just a header.
        NewsHarness.waitFor("the legs") { legs.adapter!!.itemCount > 3 }
        return legs
    }

    @Test
    fun aRouteShowsItsLegsAndIntermediateStops() {
        val main = NewsHarness.startMain()
        val legs = firstRouteDetail(main)
        // Row 2 of the first route holds the bus leg with its direction; tapping it opens the tab
        // of intermediate stops.
        assertTrue(rows(legs)[2].contains("Bus Richtung Coesfelder Kreuz"))
        NewsHarness.row(legs, 2).performClick()
        NewsHarness.shown(main, IntermediateStationTabFragment::class.java)
        val stops = NewsHarness.shown(main, IntermediateStationListFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the stops") { stops.adapter!!.itemCount > 2 }
        // drop(1) skips the list's first row. In each remaining row the stop name is the second
        // text, and the stops are expected in travel order from Hauptbahnhof to Domplatz.
        assertEquals(listOf("Hauptbahnhof", "Eisenbahnstraße", "Bült", "Prinzipalmarkt", "Domplatz").map { "Münster, $it" },
            rows(stops).drop(1).map { it[1] })
    }

    @Test
    fun theFareScreenListsTheRoutesTickets() {
        val main = NewsHarness.startMain()
        val legs = firstRouteDetail(main)
        // Leg row 1 carries the ticket button that opens the fare list.
        NewsHarness.row(legs, 1).findViewById<View>(R.id.buyTicketButton).performClick()
        val fares = NewsHarness.shown(main, FareListFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the fares") { fares.adapter!!.itemCount > 2 }
        // The first fare row holds only the tariff area's heading.
        assertEquals(listOf("Stadtverkehr Münster"), rows(fares)[0])
        // The second fare row lists price, fare level and ticket type, in that order.
        assertEquals(listOf("Preis 3,00 €", "Preisstufe 1", "Einzelticket"), rows(fares)[1])
    }

    @Test
    fun theRouteDetailListOpensTheRoutesCarSharing() {
        val main = NewsHarness.startMain()
        firstRouteDetail(main)
        // the stand-in's trips carry no car sharing, so the shown route gets one; the list screen is opened on the pager
        val pager = NewsHarness.shown(main, MapViewPagerFragment::class.java)
        // A StadtMobil map object whose only content besides its name, place and position is the
        // HTML that the web screen must show.
        val car = MapObject(MapObject.Type.StadtMobil, "car-1", "Carsharing Bült", "Münster", 51.963, 7.633, null, null, null, 0,
            null, null, null, "<h3>Carsharing Bült</h3>", null, null, null, null, null, null, null, null, null, null, null, null)
        // Replaces the pager repository's selected route with a copy that carries the car sharing
        // entry, before the list screen reads it.
        pager.routeRepository.selectRoute(pager.routeRepository.route().copy(carsharingInfo = car))
        // Opens the list form of the route detail from the pager, as its own navigation does.
        pager.start(RouteDetailFragment())
        val legs = NewsHarness.shown(main, RouteDetailFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the legs") { legs.adapter!!.itemCount > 3 }
        NewsHarness.row(legs, 1).findViewById<View>(R.id.buyCarSharingButton).performClick()
        val web = NewsHarness.shown(main, HtmlCodeWebFragment::class.java).requireView().findViewById<WebView>(R.id.webView)
        // Passes only when the web view was loaded through loadDataWithBaseURL with exactly the
        // car sharing HTML.
        NewsHarness.waitFor("the car sharing page") { shadowOf(web).lastLoadDataWithBaseURL?.data == "<h3>Carsharing Bült</h3>" }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Sends one GPS fix, stamped with the current time, through the shadow LocationManager.
     * Callers repeat it inside their waits so that listeners registered after the first fix also
     * receive one.
     */
    private fun at(latitude: Double, longitude: Double) = shadowOf(locations).simulateLocation(
        Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() })

    /**
     * Starts the ride-along of the shown route detail as its menu does; the service runs as Android
     * runs it (created, bound by the ride screen, started), and the device is at the given place.
     * Gives the ride screen's list of legs.
     */
    private fun rideAlong(main: MainActivity, latitude: Double, longitude: Double): RecyclerView {
        // Robolectric does not start services on its own. The test creates RouteService itself and
        // registers its binder for the intent, so the app's bindService call receives that binder.
        val service = Robolectric.buildService(RouteService::class.java).create()
        val intent = Intent(app, RouteService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.get().onBind(intent))
        // The start menu item asks for confirmation first; the positive button below accepts it.
        NewsHarness.shown(main, MapViewPagerFragment::class.java).binding.toolbarLayout.toolbar.menu.performIdentifierAction(R.id.start, 0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var started: Intent? = null
        // Polls until the app has called startService, then checks that the started component is
        // RouteService.
        NewsHarness.waitFor("the ride-along service") { started = shadowOf(app).nextStartedService; started != null }
        assertEquals(RouteService::class.java.name, started!!.component?.className)
        // Hands the app's start intent to the service that is already bound, as Android would
        // after startService.
        service.withIntent(started).startCommand(0, 1)
        val legs = NewsHarness.shown(main, RouteFragment::class.java).binding.recyclerView
        // The fix is sent again on every poll, so it reaches listeners that the ride screen
        // registers late.
        NewsHarness.waitFor("the ride's legs") { at(latitude, longitude); legs.adapter!!.itemCount > 1 }
        return legs
    }

    @Test
    fun rideAlongStartsForTheRoute() {
        val main = NewsHarness.startMain()
        firstRouteDetail(main)
        // at the Hauptbahnhof
        val legs = rideAlong(main, 51.9566, 7.6355)
        // Row 1 of the ride screen is the bus leg from Hauptbahnhof to Domplatz with its
        // direction.
        assertTrue(rows(legs)[1].containsAll(listOf("Münster, Hauptbahnhof", "Münster, Domplatz", "Bus Richtung Coesfelder Kreuz")))
    }

    @Test
    fun aSearchOpensTheRouteListAndOneWithoutDestinationIsRefused() {
        // Runs a search with only a departure, then the full search on the same screen, so the
        // refusal must leave the search usable.
        val main = NewsHarness.startMain()
        pick(main, true, "Hauptbahnhof")
        val search = NewsHarness.shown(main, SearchRouteFragmentV3::class.java)
        search.onSearchRouteClicked()
        NewsHarness.waitFor("the refusal") { ShadowDialog.getLatestDialog() != null }
        // The dialog's visible texts must include the missing-destination message.
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(main.getString(R.string.error_no_destination)))
        ShadowDialog.getLatestDialog().dismiss()
        // After dismissing the dialog, the complete search opens the route list with routes.
        val list = searchTomorrowAtEight(main).binding.recyclerViewVertical
        NewsHarness.waitFor("the routes") { list.adapter!!.itemCount > 2 }
    }

    @Test
    fun theRouteListShowsTheTimetableTripsAndLoadsLaterOnes() {
        val main = NewsHarness.startMain()
        val list = searchTomorrowAtEight(main).binding.recyclerViewVertical
        NewsHarness.waitFor("the routes") { list.adapter!!.itemCount > 2 }
        // each route row: arrival, departure (index 3), duration, the data's single fare
        val departures = { rows(list).filter { it.size > 2 }.map { it[3] } }
        val first = departures()
        // The first route row shows the fare "3,00 €".
        assertTrue(rows(list).first { it.size > 2 }.contains("3,00 €"))
        // the footer asks the stand-in for the next trips of the search (routesCommand)
        NewsHarness.row(list, list.adapter!!.itemCount - 1).performClick()
        NewsHarness.waitFor("the later routes") { departures().size > first.size }
        // The earlier routes keep their order at the start of the list, and the new ones follow
        // them.
        assertEquals(first, departures().take(first.size))
        // Compares the departure texts as strings, so the last new departure must sort after the
        // last earlier one. The message shows both lists when the check fails.
        assertTrue("${departures()} after $first", departures().last() > first.last())
    }

    @Test
    fun aFavouriteTripIsStillThereAfterARestart() {
        // launchMain gives the activity controller, so the first activity can be destroyed before
        // the restart.
        val first = NewsHarness.launchMain()
        val main = first.get()
        val list = searchTomorrowAtEight(main).binding.recyclerViewVertical
        NewsHarness.waitFor("the routes") { list.adapter!!.itemCount > 2 }
        // Going back from the route list returns to the search, where the search just made becomes
        // the last used trip.
        main.onBackPressed()
        val trips = tripList(main)
        NewsHarness.waitFor("the last used trip") { trips.adapter!!.itemCount > 1 }
        // Row 1 is the last used trip; its star marks it as a favourite.
        NewsHarness.row(trips, 1).findViewById<View>(R.id.favorite).performClick()
        // The favourite heading must move to the top row of the trip list.
        NewsHarness.waitFor("the favourite") { rows(trips).firstOrNull()?.contains(main.getString(R.string.title_favorites)) == true }
        // Ends the first activity's lifecycle, so the second start must read the favourite back
        // from storage.
        first.pause().stop().destroy()

        val again = tripList(NewsHarness.startMain())
        NewsHarness.waitFor("the favourite after the restart") { again.adapter!!.itemCount > 1 }
        // After the restart, the favourites heading comes first and the trip follows it.
        assertEquals(listOf(app.getString(R.string.title_favorites)), rows(again)[0])
        assertTrue(rows(again)[1].containsAll(listOf("Münster, Hauptbahnhof", "Münster, Domplatz")))
    }

    /** The list of favourite and last used trips under the route tab's search. */
    private fun tripList(main: MainActivity): RecyclerView {
        // The trip list is the last row of the search screen's outer list, and that row is itself
        // a RecyclerView; the cast fails if the last row is anything else.
        val outer = NewsHarness.shown(main, SearchRouteFragmentV3::class.java).binding.recyclerView
        NewsHarness.waitFor("the search rows") { outer.adapter!!.itemCount > 0 }
        return NewsHarness.row(outer, outer.adapter!!.itemCount - 1) as RecyclerView
    }

    @Test
    fun aFavouriteDestinationIsAddedAndTappingItSetsTheDestination() {
        // The position is set before the app starts, so the current location is available when a
        // favourite destination is chosen.
        at(51.957, 7.637)
        val main = NewsHarness.startMain()
        val outer = NewsHarness.shown(main, SearchRouteFragmentV3::class.java).binding.recyclerView
        // the favourite destinations row under the search button: the stored ones, then "add new"
        val destinations = { NewsHarness.row(outer, 3).findViewById<RecyclerView>(R.id.recyclerView) }
        // The add entry must be the last item, with "add new" as its only text.
        NewsHarness.waitFor("the add button") { rows(destinations()).lastOrNull() == listOf(app.getString(R.string.add_new)) }
        NewsHarness.row(destinations(), destinations().adapter!!.itemCount - 1).performClick()
        // The add tap only starts DestinationActivity through an intent. Robolectric does not
        // launch it, so the test builds the activity from the started intent.
        val screen = Robolectric.buildActivity(DestinationActivity::class.java, NewsHarness.started(main)).setup().get()
        val detail = NewsHarness.shown(screen, DestinationDetailFragment::class.java)
        // rows: header, the station, header, the name, header, the type icons
        NewsHarness.row(detail.binding.recyclerView, 1).performClick()
        // Row 1 of the detail is the station. It leads to a station selection whose search bar
        // opens the search by name.
        NewsHarness.shown(screen, DestinationStationSelectFragment::class.java).binding.searchBarLayout.searchBar.performClick()
        val byName = NewsHarness.shown(screen, SearchDestinationFragment::class.java)
        typeAndPick(byName.binding.searchToolbar, byName.binding.recyclerView, "Domplatz")
        val list = NewsHarness.shown(screen, DestinationDetailFragment::class.java).binding.recyclerView
        // Back on the detail, row 1 must read exactly the picked stop.
        NewsHarness.waitFor("the picked stop") { rows(list).getOrNull(1) == listOf("Münster, Domplatz") }
        (NewsHarness.row(list, 3) as EditText).setText("Uni")
        // Row 5 is the list of type icons, ordered like DestinationType, so the School ordinal is
        // the School icon's position.
        NewsHarness.row(NewsHarness.row(list, 5) as RecyclerView, DestinationType.School.ordinal).performClick()
        // a second tap on save before the screen has closed updates the same row
        detail.binding.toolbarLayout.toolbar.menu.performIdentifierAction(R.id.save, 0)
        // Saves twice without waiting for the screen to close; the count below requires that this
        // still leaves a single "Uni" entry.
        detail.binding.toolbarLayout.toolbar.menu.performIdentifierAction(R.id.save, 0)
        // Waits for the destination screen to finish and for the new entry to show in the main
        // screen's list.
        NewsHarness.waitFor("the saved destination") { screen.isFinishing && rows(destinations()).any { "Uni" in it } }
        // both saves are written before the list is read again
        Thread.sleep(500)
        // After the pause, the posted work of both saves runs on the main looper before the list
        // is counted.
        ShadowLooper.idleMainLooper()
        // Exactly one "Uni" row must remain after the two saves.
        assertEquals(1, rows(destinations()).count { "Uni" in it })
        val uni = NewsHarness.row(destinations(), rows(destinations()).indexOfFirst { "Uni" in it })
        // The entry's icon must be created from the school drawable chosen above.
        assertEquals(R.drawable.ic_school_black_24dp, shadowOf(uni.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
        uni.performClick()
        // Tapping a favourite destination starts a search at once, so the route list appears.
        NewsHarness.shown(main, RouteListFragment::class.java)
        main.onBackPressed()
        val stations = NewsHarness.row(NewsHarness.shown(main, SearchRouteFragmentV3::class.java).binding.recyclerView, 1) as RecyclerView
        // Back on the search, the stations row at position 1 must show the current location as
        // departure and Domplatz as destination.
        NewsHarness.waitFor("the route's stops") { rows(stations).flatten().containsAll(listOf("Aktueller Standort", "Münster, Domplatz")) }
    }

    @Test
    fun aRideOptionGoesIntoTheRouteQuery() {
        val main = NewsHarness.startMain()
        // The settings menu item starts RideSettingActivity through an intent, which the test then
        // builds itself.
        NewsHarness.shown(main, SearchRouteFragmentV3::class.java).binding.appToolbar.toolbar.menu.performIdentifierAction(R.id.setting, 0)
        val next = NewsHarness.started(main)
        assertEquals(RideSettingActivity::class.java.name, next.component?.className)
        val settings = Robolectric.buildActivity(RideSettingActivity::class.java, next).setup().get()
        val list = NewsHarness.shown(settings, RideSettingsFragment::class.java).binding.recyclerView
        val slow = app.getString(R.string.title_setting_walk_speed_slow)
        NewsHarness.waitFor("the walking speeds") { list.adapter!!.itemCount > 0 && rows(list).any { slow in it } }
        // Taps the slow walking speed once the list of speeds has loaded.
        NewsHarness.row(list, rows(list).indexOfFirst { slow in it }).performClick()
        // A fresh repository reads the stored setting back from preferences and must put the slow
        // speed into the query as walkingSpeed "0".
        val query = RouteOptionRepositoryImpl(RideSettingController(PreferencesRepositoryImpl(app))).getRouteQueryMap(null, null, null, null, null)
        assertEquals("0", query["walkingSpeed"])
    }

    @Test
    fun aWalkToTheFirstStopIsNavigated() {
        at(51.957, 7.637)
        val main = NewsHarness.startMain()
        // The departure is the current location here, so the first leg of the route is a walk.
        NewsHarness.shown(main, SearchRouteFragmentV3::class.java).onSelectDepartureStation()
        NewsHarness.shown(main, SelectStationFragment::class.java).onCurrentLocationClicked()
        pick(main, false, "Domplatz")
        NewsHarness.shown(main, SearchRouteFragmentV3::class.java).onSearchRouteClicked()
        val list = NewsHarness.shown(main, RouteListFragment::class.java).binding.recyclerViewVertical
        // The fix is resent on each poll, so the route search can read the position.
        NewsHarness.waitFor("the routes from here") { at(51.957, 7.637); list.adapter!!.itemCount > 2 }
        NewsHarness.row(list, rows(list).indexOfFirst { it.size > 2 }).performClick()
        // the walk's navigation service, bound as Android binds it
        val walker = Intent(app, NavigationService::class.java)
        // Binds NavigationService the same way rideAlong binds RouteService, so the walk screen
        // finds a bound service.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(walker, walker.component,
            Robolectric.buildService(NavigationService::class.java).create().get().onBind(walker))
        val legs = rideAlong(main, 51.957, 7.637)
        // Row 1 of the ride screen is the walk from the current location to Hauptbahnhof.
        assertTrue(rows(legs)[1].containsAll(listOf("Aktueller Standort", "Münster, Hauptbahnhof", "Fußweg")))
        NewsHarness.row(legs, 1).performClick()
        // Takes the next started intent that has a component and is not the message of the day; it
        // must open walking navigation.
        val walk = StartApp.next(main) { it.component != null && !StartApp.isMessageOfTheDay(it) }
        assertEquals(WalkwayNavigationActivity::class.java.name, walk.component?.className)
        // Builds the navigation activity from that intent and expects the navigation screen inside
        // it.
        val navigation = Robolectric.buildActivity(WalkwayNavigationActivity::class.java, walk).setup().get()
        NewsHarness.shown(navigation, NavigationFragment::class.java)
    }

    /** Types the label into the favourite name dialog and saves it. */
    private fun label(text: String) {
        // Expects the latest dialog to be an AlertDialog that contains an R.id.editText field for
        // the label.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editText)!!.setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Opens the departure's station selection and from there the screen that adds a favourite. */
    private fun addFavourite(main: MainActivity): SelectStationFragment {
        // Opens the departure's station selection and taps the add button; the selection screen is
        // returned for its edit menu.
        NewsHarness.shown(main, SearchRouteFragmentV3::class.java).onSelectDepartureStation()
        val select = NewsHarness.shown(main, SelectStationFragment::class.java)
        select.onAddStationClicked()
        return select
    }

    @Test
    fun anEditedFavouriteStationShowsItsNewLabel() {
        val main = NewsHarness.startMain()
        // Picking Hauptbahnhof first makes it a used stop, which the favourite screen then lists.
        pick(main, true, "Hauptbahnhof")
        val select = addFavourite(main)
        val used = NewsHarness.shown(main, SelectStationAsFavoriteFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the used stop") { rows(used).any { "Münster, Hauptbahnhof" in it } }
        NewsHarness.row(used, rows(used).indexOfFirst { "Münster, Hauptbahnhof" in it }).performClick()
        label("Schule")
        val list = NewsHarness.shown(main, SelectStationFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the favourite") { rows(list).any { "Schule" in it } }
        // Edit mode gives each favourite row an info button, which opens the label dialog again.
        select.binding.toolbarLayout.toolbar.menu.performIdentifierAction(R.id.edit, 0)
        NewsHarness.row(list, rows(list).indexOfFirst { "Schule" in it }).findViewById<View>(R.id.info).performClick()
        label("Arbeit")
        // The row must show the new label after the edit.
        NewsHarness.waitFor("the new label") { rows(list).any { "Arbeit" in it } }
    }

    @Test
    fun aStopSearchedAsFavouriteShowsItsLabel() {
        val main = NewsHarness.startMain()
        addFavourite(main)
        // The favourite screen's search bar leads to the same search by name that the route search
        // uses.
        NewsHarness.shown(main, SelectStationAsFavoriteFragment::class.java).binding.searchBarLayout.searchBar.performClick()
        val byName = NewsHarness.shown(main, SearchStationWithNameFragment::class.java)
        typeAndPick(byName.binding.searchToolbar, byName.binding.recyclerView, "Domplatz")
        label("Dom")
        val list = NewsHarness.shown(main, SelectStationFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the favourite under its label") { rows(list).any { "Dom" in it } }
    }

    @Test
    fun aStopNearbyAddedAsFavouriteShowsItsLabel() {
        at(51.9629, 7.6322)
        val main = NewsHarness.startMain()
        addFavourite(main)
        // Opens the list of stops near the current location from the favourite screen.
        NewsHarness.shown(main, SelectStationAsFavoriteFragment::class.java).onCurrentLocationInfoClicked()
        val nearby = NewsHarness.shown(main, SearchStationWithLocationListFragment::class.java).binding.recyclerView
        // Returns the index of the first row with a text containing "Bült", or -1 while the stop
        // is not listed.
        val bult = { rows(nearby).indexOfFirst { row -> row.any { "Bült" in it } } }
        // The fix is resent on each poll, so the nearby search gets a position.
        NewsHarness.waitFor("the stop Bült") { at(51.9629, 7.6322); bult() >= 0 }
        NewsHarness.row(nearby, bult()).performClick()
        label("Schule")
        val list = NewsHarness.shown(main, SelectStationFragment::class.java).binding.recyclerView
        NewsHarness.waitFor("the favourite under its label") { rows(list).any { "Schule" in it } }
    }

    @Test
    fun theNowButtonMakesTheSearchFollowTheCurrentTime() {
        val main = NewsHarness.startMain()
        val search = NewsHarness.shown(main, SearchRouteFragmentV3::class.java)
        // Tomorrow at eight, set on the presenter, gives the date row a text the now button must
        // replace.
        val tomorrow = TripDate(DateTime.now().plusDays(1).withTime(8, 0, 0, 0), TripDate.Type.Departure, false)
        search.presenter.setTripDate(tomorrow)
        val date = { texts(NewsHarness.row(search.binding.recyclerView, 0)) }
        // Row 0 of the search list shows the trip date.
        NewsHarness.waitFor("tomorrow's date") { "Morgen, 08:00" in date() }
        // Opens the date dialog for the current date; the now button and the positive button then
        // confirm "now".
        search.onSelectTripDate(tomorrow)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.nowButton)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The date row must switch to the text_new string once the search follows the current
        // time.
        NewsHarness.waitFor("the search for now") { app.getString(R.string.text_new) in date() }
    }
}
