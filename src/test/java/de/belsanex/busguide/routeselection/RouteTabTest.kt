package de.belsanex.busguide.routeselection

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.routeselection.list.RouteListFragment
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment
import de.belsanex.busguide.routeselection.search.SelectStationFragment
import de.belsanex.busguide.routeselection.search.v3.SearchRouteFragmentV3
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The route tab (issue 5, jobs 12-19) from the app's start, against the stand-in's timetable. */
@RunWith(RobolectricTestRunner::class)
class RouteTabTest {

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
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { texts(NewsHarness.row(list, it)) }

    /** Picks a stop for the slot by typing its name in the station search, as a user does. */
    private fun pick(main: MainActivity, departure: Boolean, name: String) {
        val search = NewsHarness.shown(main, SearchRouteFragmentV3::class.java)
        if (departure) search.onSelectDepartureStation() else search.onSelectDestinationStation()
        NewsHarness.shown(main, SelectStationFragment::class.java).binding.searchBarLayout.searchBar.performClick()
        val byName = NewsHarness.shown(main, SearchStationWithNameFragment::class.java)
        byName.binding.searchToolbar.searchView().setQuery(name, false)
        val list = byName.binding.recyclerView
        NewsHarness.waitFor("the stop $name") { list.adapter!!.itemCount > 0 && rows(list).any { "Münster, $name" in it } }
        NewsHarness.row(list, rows(list).indexOfFirst { "Münster, $name" in it }).performClick()
    }

    private fun searchTomorrowAtEight(main: MainActivity): RouteListFragment {
        pick(main, true, "Hauptbahnhof")
        pick(main, false, "Domplatz")
        val search = NewsHarness.shown(main, SearchRouteFragmentV3::class.java)
        search.presenter.setTripDate(TripDate(DateTime.now().plusDays(1).withTime(8, 0, 0, 0), TripDate.Type.Departure, false))
        search.onSearchRouteClicked()
        return NewsHarness.shown(main, RouteListFragment::class.java)
    }

    @Test
    fun aSearchListsTheTimetableTrips() {
        val main = NewsHarness.startMain()
        val list = searchTomorrowAtEight(main).binding.recyclerViewVertical
        NewsHarness.waitFor("the routes") { list.adapter!!.itemCount > 0 }
        println(rows(list))
        assertTrue(rows(list).isNotEmpty())
    }
}
