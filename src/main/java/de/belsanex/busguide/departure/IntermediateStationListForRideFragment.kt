/*
 * Shows the intermediate stations of a partial route during a ride and lets the user start
 * navigation from one of them. When a station is tapped and a partial route exists, the station's
 * accessibility platforms are cached and initRoute builds a route cut off at that station. A
 * notice dialog then names that route's last station. Confirming calls startRoute, which hands the
 * route to the navigation repository and starts the route service. The injected fields are filled
 * in onViewCreated, so they must not be used before that point.
 */
package de.belsanex.busguide.departure

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import app.cache.AccessibilityPlatformCache
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.backToLastFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.navigation.BatteryOptimizationExtension
import de.belsanex.busguide.navigation.NavigationRepository
import de.belsanex.busguide.navigation.RouteService
import de.belsanex.busguide.radar.BusRadarFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.model.Point
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.argumentOrDefault
import me.yokeyword.fragmentation.SupportFragment
import java.util.Locale
import javax.inject.Inject

class IntermediateStationListForRideFragment : IntermediateStationListFragment() {
    @Inject
    lateinit var fabric: FabricPresenter

    @Inject
    lateinit var detailRepository: RouteDetailRepository

    @Inject
    lateinit var navigationRepository: NavigationRepository

    @Inject
    lateinit var appNavigator: AppNavigator

    internal val batteryOptimizationExtension = BatteryOptimizationExtension()

    /**
     * Read from the "HIDE_SHOW_RADAR" argument, false when it is absent, and passed on to the list
     * adapter.
     */
    private val hideShowRadar by argumentOrDefault(false) { it.getBoolean("HIDE_SHOW_RADAR") }

    // Compares two coordinates rounded to four decimal places
    private fun checkCoordination(d1: Double, d2: Double): Boolean {
        // Rounds to four decimals, so 52.52004 and 52.52001 both become 52.52 and match, while
        // 52.52006 becomes 52.5201 and does not.
        val r1 = Math.round(d1 * 10000.0) / 10000.0
        val r2 = Math.round(d2 * 10000.0) / 10000.0
        return r1 == r2
    }

    internal val supportFragment: SupportFragment?
        get() = parentFragment as SupportFragment?

    internal fun initRoute(data: Station?): Pair<Route, String?> {
        // Needs partialRoute and data to be non-null. Track points are kept up to and including
        // the first one whose latitude and longitude both match the station; if none match, all
        // are kept.
        val stations = arrayListOf<Station>()
        val points = arrayListOf<Point>()
        // Becomes true once the station with the clicked name has been added, so that later
        // stations are skipped.
        var iStation = false
        val route = partialRoute!!
        for (point in route.trackPoints.orEmpty()) {
            points.add(point)
            if (checkCoordination(
                    data!!.latitude,
                    point.lat
                ) && checkCoordination(data.longitude, point.lon)
            ) {
                //found last point on route, ignore all following points
                break
            }
        }

        // return@forEach only leaves the current lambda call, so the loop still visits every
        // station but adds none after the match. A null name never matches.
        route.stations.forEach { station ->
            if (iStation) return@forEach
            stations.add(station)
            if (station.name != null && station.name == data!!.name) {
                iStation = true
            }
        }
        val new = route.copy(stations = stations)
        // Track points are set on the copy after copying, replacing the route's full track with
        // the truncated one.
        new.trackPoints = points
        val startDate = new.firstStation?.date
        val endDate = new.lastStation?.date
        // A missing date counts as 0. For example, 10:00 to 10:25 is 1,500,000 ms, and dividing by
        // 60000 gives 25, shown as "25 min".
        val minutes = ((endDate?.time ?: 0L) - (startDate?.time ?: 0L)) / 60000
        // The first element wraps the single truncated segment in a Route with that duration. The
        // second is the last station's full name, which the dialog shows.
        return Pair(
            Route(
                listOf(new),
                startDate,
                null,
                endDate,
                null,
                0,
                String.format(Locale.GERMANY, "%d min", minutes)
            ), new.lastStation?.fullName
        )
    }

    internal fun startRoute(route: Route) {
        // All the work is passed as the callback to the battery optimization check.
        batteryOptimizationExtension.checkBatteryOptimization(this) {
            fabric.logRouteStart()
            // Only true when the parent's previous fragment is the bus radar. In that case the
            // parent steps back first, and the service is told through FROM_BUS_RADAR.
            val fromBusRadar = parentFragment is SupportFragment &&
                    (parentFragment as SupportFragment).preFragment is BusRadarFragment
            if (fromBusRadar) {
                supportFragment?.backToLastFragment()
            }
            // The repository receives the route before the route service is started.
            navigationRepository.startRoute(route)
            val intent = Intent(activity, RouteService::class.java)
            intent.putExtras(bundleOf("ADD_WALKWAY" to false, "FROM_BUS_RADAR" to fromBusRadar))
            appNavigator.startRoute()
            activity?.startService(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request and result codes are passed on to the battery extension after the normal
        // handling.
        batteryOptimizationExtension.onActivityResult(requestCode, resultCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection uses a ViewModule built from the created view, so it has to run here, before
        // the click handler can use the injected fields.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(
            ViewModule(
                view
            )
        ).inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_intermediate_station_for_ride), this)
        listAdapter.hideShowRadar = hideShowRadar
        listAdapter.onStationClicked = { station ->
            val platforms = station.accessibilityPlatforms ?: emptyList()

            // Store them globally as well
            AccessibilityPlatformCache.put(platforms)

            if (partialRoute != null) {
                // This is only reached when partialRoute is set, which initRoute requires.
                val pair = initRoute(station)
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.dialog_title_notice)
                    .setMessage(getString(R.string.start_route_from_station, pair.second))
                    .setCancelable(true)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        startRoute(pair.first)
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
            }
        }
    }
}
