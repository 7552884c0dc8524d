/*
 * Extension functions that move between screens on the fragment stack of the me.yokeyword
 * fragmentation library. `start` pushes a new fragment. `pop` and `popTo` go back to one already
 * on the stack. Most targets are built with an empty constructor, and their inputs are put in the
 * `arguments` bundle under fixed string keys. A few are built through `instance(...)` factories or
 * constructor parameters instead. `showFares` is the only branching path. It gives
 * `ticketingAction` one lambda per ticketing variant and either starts fare lists, starts
 * `TicketingActivity` for a result, or calls a presale callback.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.belsanex.busguide.R
import de.belsanex.busguide.accessibility.AccessibilityListFragment
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.core.ticketingAction
import de.belsanex.busguide.core.baseclasses.UrlWebFragment
import de.belsanex.busguide.core.web.HtmlCodeWebFragment
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment
import de.belsanex.busguide.currentinfo.CurrentInfoSearchListFragment
import de.belsanex.busguide.currentinfo.CurrentInfoType
import de.belsanex.busguide.defects.detail.DefectableStationFragment
import de.belsanex.busguide.defects.detail.StationDeviceDetailFragment
import de.belsanex.busguide.defects.detail.StationDeviceListFragment
import de.belsanex.busguide.defects.search.DefectableStationSearchFragment
import de.belsanex.busguide.departure.DepartureMonitorFragment
import de.belsanex.busguide.departure.DepartureMonitorLocationListFragment
import de.belsanex.busguide.departure.IntermediateStationListForRideViewPagerFragment
import de.belsanex.busguide.departure.StationAroundListFragment
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.departure.waning.WarningsFragment
import de.belsanex.busguide.feedback.HeagFeedbackFragment
import de.belsanex.busguide.flexibelmobile.MetropolradRuhrFragment
import de.belsanex.busguide.flexibelmobile.StadtMobilFragment
import de.belsanex.busguide.map.MapFragment
import de.belsanex.busguide.map.maplayer.MapLayerListFragment
import de.belsanex.busguide.map.vehiclefilter.MapFilterFragment
import de.belsanex.busguide.map.vehiclefilter.VehicleFilterFragment
import de.belsanex.busguide.mrr.MrrDashboardFragment
import de.belsanex.busguide.mrr.MrrListFragment
import de.belsanex.busguide.mrr.available.AvailableBikeFragment
import de.belsanex.busguide.mrr.user.MrrLoginFragment
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment
import de.belsanex.busguide.navigation.RouteFragment
import de.belsanex.busguide.radar.BusRadarFragment
import de.belsanex.busguide.rentalbikes.RentalBikeAvailableFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationListFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapDetailFragment
import de.belsanex.busguide.routeselection.detail.IntermediateStationTabFragment
import de.belsanex.busguide.routeselection.detail.RouteDetailMapFragment
import de.belsanex.busguide.routeselection.detail.WalkwayMapFragment
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerFragment
import de.belsanex.busguide.routeselection.detail.v2map.MapViewPagerListFragment
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment
import de.belsanex.busguide.routeselection.fare.FareInfoListFragment
import de.belsanex.busguide.routeselection.fare.FareListFragment
import de.belsanex.busguide.routeselection.list.RouteListFragment
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment
import de.belsanex.busguide.routeselection.search.SearchStationWithNameFragment
import de.belsanex.busguide.routeselection.search.SelectStationAsFavoriteFragment
import de.belsanex.busguide.routeselection.search.SelectStationFragment
import de.belsanex.busguide.routeselection.search.SelectTripDateFragment
import de.belsanex.busguide.routeselection.search.SelectionType
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationDetailFragment
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationMapFragment
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationStationSelectFragment
import de.belsanex.busguide.routeselection.search.v3.destination.SearchDestinationFragment
import de.belsanex.busguide.setting.SettingsFragment
import de.belsanex.busguide.setting.app.AppSettingsFragment
import de.belsanex.busguide.setting.ride.RideSettingsFragment
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment
import de.belsanex.busguide.trafficinfo.disruption.TrafficDisruptionSearchListFragment
import de.belsanex.busguide.trafficinfo.report.heag.HeagTrafficReportSearchListFragment
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportSearchListFragment
import de.torvero.ticketing.amcon.sale.view.ui.AmconTicketPagerFragment
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketPagerFragment
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.core.ui.TabFragment
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxDashBoardFragment
import de.torvero.ticketing.taf.product.domain.model.FindProductRequest
import de.torvero.ticketing.taf.ticket.view.ui.TafTicketPagerFragment
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import me.yokeyword.fragmentation.SupportFragment
import org.koin.android.ext.android.get

/**
 * Removes only the top fragment, returning to whatever was started before the current screen.
 */
fun SupportFragment.backToLastFragment() = pop()

/**
 * Goes back two screens by following `preFragment` twice, then pops to the class of that fragment
 * and keeps it. For a stack A, B, C with C on top, B is C's predecessor, A is B's, and A is left
 * showing. If either predecessor is null, nothing happens. Both casts throw if a predecessor is
 * not a `SupportFragment`.
 */
fun SupportFragment.backToPreLastFragment() {
    preFragment?.let { fragment ->
        (fragment as SupportFragment).preFragment?.let { preLastFragment ->
            popTo((preLastFragment as SupportFragment)::class.java, false)
        }
    }
}

/**
 * Passing `false` keeps the station selection screen and removes only the fragments stacked above
 * it.
 */
fun SupportFragment.backToSelectStation() = popTo(SelectStationFragment::class.java, false)

// Instantiates the tab's configured fragment class through the child fragment factory
fun TabConfiguration.fragment(fragment: Fragment, context: Context): SupportFragment =
    fragment.childFragmentManager.fragmentFactory.instantiate(context.classLoader, configClass!!.name) as SupportFragment

/**
 * The list is cast to `Serializable` because `bundleOf` has no entry type for a plain `List`. The
 * cast throws at runtime if the list implementation passed in is not serializable.
 */
fun SupportFragment.showAccessibilityPlatforms(title: String, platforms: List<AccessibilityPlatform>, generalAccessibilityInfo: String?) {
    start(AccessibilityListFragment().apply {
        // `generalAccessibilityInfo` may be null and is then stored as a null entry under its key.
        arguments = bundleOf(
            "TITLE" to title,
            "CONTENT" to platforms as Serializable,
            "ACCESSIBILITY_INFO" to generalAccessibilityInfo,
        )
    })
}

/**
 * Pushes the app settings screen with no arguments.
 */
fun SupportFragment.showAppSettings() = start(AppSettingsFragment())

/**
 * Only the station id is required; a null title is stored as a null entry under `STATION_TITLE`.
 */
fun SupportFragment.showAvailableBike(id: String, title: String?) {
    start(AvailableBikeFragment().apply {
        arguments = bundleOf("STATION_ID" to id, "STATION_TITLE" to title)
    })
}

/**
 * The bike box dashboard can be opened without a place, in which case no arguments bundle is set.
 */
fun SupportFragment.showBikeBoxDashboard() = start(BikeBoxDashBoardFragment())

/**
 * Overload that selects a place, passed under the lowercase key `id`, unlike the upper-case keys
 * used elsewhere.
 */
fun SupportFragment.showBikeBoxDashboard(placeId: String) {
    start(BikeBoxDashBoardFragment().apply {
        arguments = bundleOf("id" to placeId)
    })
}

/**
 * Pushes the current information search list with no arguments.
 */
fun SupportFragment.showCurrentInfoSearch() = start(CurrentInfoSearchListFragment())

fun SupportFragment.showDefectableStationFragment() = start(DefectableStationFragment())

fun SupportFragment.showDefectableStationSearchFragment() = start(DefectableStationSearchFragment())

/**
 * `bundleOf` accepts the station only if `Station` is Parcelable or Serializable, otherwise it
 * throws `IllegalArgumentException`.
 */
fun SupportFragment.showDepartureMonitor(station: Station) {
    start(DepartureMonitorFragment().apply { arguments = bundleOf("DATA" to station) })
}

/**
 * Pushes the location list with no arguments.
 */
fun SupportFragment.showDepartureMonitorLocationList() {
    start(DepartureMonitorLocationListFragment())
}

/**
 * Despite its name, this creates no new fragment; it returns to a `DestinationDetailFragment`
 * already on the stack and keeps it.
 */
fun SupportFragment.showDestinationDetailFragment() = popTo(DestinationDetailFragment::class.java, false)

fun SupportFragment.showDestinationMapFragment() = start(DestinationMapFragment())

fun SupportFragment.showDestinationStationSelectFragment() = start(DestinationStationSelectFragment())

/**
 * The four disturbance screens share one fragment class and differ only in the `CurrentInfoType`
 * and the title. Both go into the constructor rather than the arguments bundle.
 */
fun SupportFragment.showDisturbanceTypeElevator() {
    // `resources` needs an attached fragment, so these calls throw if made after the fragment is
    // detached.
    start(CurrentInfoListFragment(CurrentInfoType.ACCESSIBLE, resources.getString(R.string.title_lift_disruption)))
}

fun SupportFragment.showDisturbanceTypeEspecial() {
    start(CurrentInfoListFragment(CurrentInfoType.SPECIAL, resources.getString(R.string.special_traffic_information)))
}

fun SupportFragment.showDisturbanceTypeNotPlanned() {
    start(CurrentInfoListFragment(CurrentInfoType.SHORT_TERM, resources.getString(R.string.title_short_term_change)))
}

fun SupportFragment.showDisturbanceTypePlanned() {
    start(CurrentInfoListFragment(CurrentInfoType.PLANNED, resources.getString(R.string.title_plan_change)))
}

/**
 * Private helper called only from `showFares`, with the parent fragment as receiver when inside
 * the route detail pager.
 */
private fun SupportFragment.showFareDetailList(route: Route) = start(FareListFragment.instance(route))

private fun SupportFragment.showFareInfoList(route: Route) = start(FareInfoListFragment.instance(route))

/**
 * Chooses the fare flow for a route by handing one lambda per ticketing variant to
 * `ticketingAction`. Which lambda runs is decided there. `index` and `originalResponse` matter
 * only to `heagAction`. `showPresale` is called instead of opening ticketing when a departure is
 * too far ahead.
 */
fun SupportFragment.showFares(route: Route, originalResponse: String?, index: Int, showPresale: () -> Unit = FragmentNavigatorShowFaresClosure) {
    // Inside the route detail pager the fare lists are started from the parent fragment
    val fragment = if (this is MapViewPagerListFragment) parentFragment as SupportFragment? else this

    // `amconAction` and `infoAction` use the possibly redirected `fragment` and silently do
    // nothing when it is null. The two activity-starting lambdas use this fragment's own
    // `activity`.
    ticketingAction(
        amconAction = { fragment?.showFareDetailList(route) },
        tafAction = {
            activity?.let {
                // The intent is built only when the fragment still has an activity; otherwise
                // `tafAction` does nothing.
                val intent = Intent(context, TicketingActivity::class.java)
                // Any of the route's endpoints, ids or names may be null and are passed on as
                // such.
                val firstStation = route.firstStation
                val firstStationId = firstStation?.id
                val firstStationName = firstStation?.fullName
                val lastStation = route.lastStation
                val lastStationId = lastStation?.id
                val lastStationName = lastStation?.fullName
                val efaPS = route.efaPS
                // The expected departure takes precedence over the scheduled one; if both are
                // null, the request carries a null date.
                val date = route.expectedDepartureDate ?: route.departureDate
                val allZones = route.allZones
                val combinedZones = route.combinedZones

                // The whole search is packed into one `FindProductRequest` under `fare`, which
                // `bundleOf` accepts only as a Parcelable or Serializable value.
                intent.putExtras(
                    bundleOf(
                        "fare" to FindProductRequest(
                            firstStationName,
                            firstStationId,
                            lastStationName,
                            lastStationId,
                            efaPS,
                            date,
                            allZones,
                            combinedZones
                        )
                    )
                )
                // Started through the activity, so the result is delivered to the activity's
                // `onActivityResult`, not this fragment's. `heagAction` uses the same request
                // code.
                it.startActivityForResult(intent, 864)
            }
        },
        heagAction = {
            originalResponse?.let { response ->
                val date = route.expectedDepartureDate ?: route.departureDate
                // With no date at all, the presale check is skipped and the normal ticketing flow
                // runs.
                if (date != null) {
                    // Departures more than a week ahead are handled as presale
                    val dateLimit = Calendar.getInstance()
                    // The limit is now plus seven calendar days. Called Monday 10:00, it is next
                    // Monday 10:00. A departure at 10:01 that day counts as presale, while one
                    // exactly at 10:00 does not, since `before` is strict.
                    dateLimit.add(Calendar.DAY_OF_YEAR, 7)
                    if (dateLimit.time.before(date)) {
                        showPresale()
                        // Leaves the whole `heagAction` lambda, so neither the repository nor the
                        // activity is touched for presale departures.
                        return@ticketingAction
                    }
                }
                // The repository is resolved through Koin. It receives the original response and
                // the route index here, because the intent started below carries only the date.
                // This runs even if the activity turns out to be null below.
                get<ProductRepository>().setOriginalRequest(response, index)
                activity?.let {
                    val intent = Intent(context, TicketingActivity::class.java)
                    // Unlike the check above, a missing date here falls back to the current time,
                    // so the extra is never null.
                    val departureDate = route.expectedDepartureDate ?: route.departureDate ?: Date()
                    intent.putExtras(bundleOf("date" to departureDate))
                    // Same request code as the `tafAction` path, so the activity receives both
                    // kinds of result under one code.
                    it.startActivityForResult(intent, 864)
                }
            }
        },
        infoAction = { fragment?.showFareInfoList(route) }
    )
}

/**
 * Pushes the feedback screen with no arguments.
 */
fun SupportFragment.showFeedbackHeagVersion() = start(HeagFeedbackFragment())

/**
 * Builds the tab's fragment through the child fragment factory. It throws if the fragment has no
 * context or the tab's `configClass` is null.
 */
fun SupportFragment.showFragment(tab: TabConfiguration) = start(tab.fragment(this, context!!))

/**
 * Pushes the traffic report search list with no arguments.
 */
fun SupportFragment.showHeagTrafficReportSearchList() = start(HeagTrafficReportSearchListFragment())

/**
 * Pushes the HTML web view screen with no arguments.
 */
fun SupportFragment.showHtml() = start(HtmlCodeWebFragment())

/**
 * The four intermediate station screens below share the `START_ROUTE` key for the same boolean
 * flag.
 */
fun SupportFragment.showIntermediateStationList(startRoute: Boolean) {
    start(IntermediateStationListFragment().apply { arguments = bundleOf("START_ROUTE" to startRoute) })
}

/**
 * `fromRadar` defaults to false, so callers outside the radar need not pass it.
 */
fun SupportFragment.showIntermediateStationListForRide(fromRadar: Boolean = false) {
    start(IntermediateStationListForRideViewPagerFragment().apply { arguments = bundleOf("FROM_RADAR" to fromRadar) })
}

/**
 * The bike flag is stored under `SHOW_BIKE_SETTING`, not under its parameter name.
 */
fun SupportFragment.showIntermediateStationMapDetail(startRoute: Boolean, isBike: Boolean) {
    start(IntermediateStationMapDetailFragment().apply { arguments = bundleOf("START_ROUTE" to startRoute, "SHOW_BIKE_SETTING" to isBike) })
}

fun SupportFragment.showIntermediateStationRouteList(startRoute: Boolean) {
    start(IntermediateStationRouteListFragment().apply { arguments = bundleOf("START_ROUTE" to startRoute) })
}

fun SupportFragment.showIntermediateStationTab(startRoute: Boolean) {
    start(IntermediateStationTabFragment().apply { arguments = bundleOf("START_ROUTE" to startRoute) })
}

/**
 * A null selection type is stored as a null entry, so the key is always present.
 */
fun SupportFragment.showMap(fromRouteTab: Boolean, addFavorite: Boolean, type: SelectionType? = null) {
    start(MapFragment().apply { arguments = bundleOf("FROM_ROUTE_TAB" to fromRouteTab, "ADD_FAVORITE_STATIONS" to addFavorite, "SELECTION_TYPE" to type) })
}

/**
 * Uses the same `MAP_FILTER` key as `showVehicleFilter`.
 */
fun SupportFragment.showMapFilter(isMapFilter: Boolean) = start(MapFilterFragment().apply { arguments = bundleOf("MAP_FILTER" to isMapFilter) })

fun SupportFragment.showMapLayerListFragment() = start(MapLayerListFragment())

fun SupportFragment.showMetropolradRuhr() = start(MetropolradRuhrFragment())

/**
 * Extends the ticketing kit's `TabFragment` rather than `SupportFragment`, so it is only reachable
 * from that type.
 */
fun TabFragment.showMrrDashboard() = start(MrrDashboardFragment())

fun SupportFragment.showMrrList() = start(MrrListFragment())

fun SupportFragment.showMrrLogin() = start(MrrLoginFragment())

/**
 * Three positional lambdas, each pushing a different ticket pager; no info lambda is passed,
 * unlike in `showFares`.
 */
fun SupportFragment.showMyTickets() = ticketingAction(
    { start(AmconTicketPagerFragment()) },
    { start(TafTicketPagerFragment()) },
    { start(HeagTicketPagerFragment()) }
)

/**
 * Always opens the same ticket pager, regardless of what `ticketingAction` would choose.
 */
fun SupportFragment.showMyTicketsPager() = start(TafTicketPagerFragment())

/**
 * Loads a bundled HTML page from the app's assets rather than a remote URL.
 */
fun SupportFragment.showOtherContactHeagVersion() = start(
    UrlWebFragment(titleRes = R.string.title_other_contact_points, url = "file:///android_asset/html/Kontakt/vor_ort.html")
)

/**
 * Builds the warning screen from partial routes only, through the factory rather than a bundle.
 */
fun SupportFragment.showPartialRouteWarning(partialRoutes: List<PartialRoute>, title: String) =
    start(PartialRouteWarningFragment.instance(partialRoutes, title))

/**
 * Opens the radar through the `BusRadarFragment.instance` factory with a line short name and
 * direction.
 */
fun SupportFragment.showRadar(shortName: String, lineDirection: String) = start(BusRadarFragment.instance(shortName, lineDirection))

/**
 * Opens rental bike availability for the route through the `RentalBikeAvailableFragment.instance`
 * factory.
 */
fun SupportFragment.showRentalBikeAvailable(route: Route) = start(RentalBikeAvailableFragment.instance(route))

fun SupportFragment.showRideSettings() = start(RideSettingsFragment())

/**
 * Pushes the route screen with no arguments.
 */
fun SupportFragment.showRoute() = start(RouteFragment())

/**
 * Route detail is the map view pager, the same pager whose list page redirects fare calls in
 * `showFares`.
 */
fun SupportFragment.showRouteDetail() = start(MapViewPagerFragment())

/**
 * Pushes the route detail map with no arguments.
 */
fun SupportFragment.showRouteDetailMap() = start(RouteDetailMapFragment())

fun SupportFragment.showRouteListFragment() = start(RouteListFragment())

fun SupportFragment.showSearchDestinationFragment() = start(SearchDestinationFragment())

/**
 * Returns to whichever fragment class `getSearchRouteFragment` names and keeps it on the stack.
 */
fun SupportFragment.showSearchRoute() = popTo(getSearchRouteFragment(), false)

/**
 * Takes the same favorite and selection type keys as `showMap`, with the type allowed to be null.
 */
fun SupportFragment.showSearchStationWithLocationList(addFavorite: Boolean, type: SelectionType?) {
    start(SearchStationWithLocationListFragment().apply { arguments = bundleOf("ADD_FAVORITE_STATIONS" to addFavorite, "SELECTION_TYPE" to type) })
}

fun SupportFragment.showSearchStationWithName(bundle: Bundle?, showOnlyStations: Boolean) {
    // A null bundle is replaced by an empty one, so a null argument is accepted. The caller's bundle is
    // copied, so the added flag does not leak back into it.
    start(SearchStationWithNameFragment().apply { this.arguments = Bundle(bundle ?: Bundle()).apply { putBoolean("SHOW_ONLY_STATIONS", showOnlyStations) } })
}

/**
 * Overload that also sets `ADD_FAVORITE_STATIONS`. Like the first, it works on a copy, and both
 * flags overwrite any same-named keys from the caller's bundle in that copy.
 */
fun SupportFragment.showSearchStationWithName(bundle: Bundle?, showOnlyStations: Boolean, addFavorite: Boolean) {
    start(SearchStationWithNameFragment().apply {
        this.arguments = Bundle(bundle ?: Bundle()).apply {
            putBoolean("SHOW_ONLY_STATIONS", showOnlyStations)
            putBoolean("ADD_FAVORITE_STATIONS", addFavorite)
        }
    })
}

/**
 * Has the same body as `showSelectStationFragment`; both push a new selection screen with the type
 * under `SELECTION_TYPE`.
 */
fun SupportFragment.showSelectStation(type: SelectionType) {
    start(SelectStationFragment().apply { arguments = bundleOf("SELECTION_TYPE" to type) })
}

fun SupportFragment.showSelectStationAsFavorite() = start(SelectStationAsFavoriteFragment())

fun SupportFragment.showSelectStationFragment(type: SelectionType) {
    start(SelectStationFragment().apply { arguments = bundleOf("SELECTION_TYPE" to type) })
}

/**
 * Pushes the trip date selection screen with no arguments.
 */
fun SupportFragment.showSelectTripDateFragment() = start(SelectTripDateFragment())

/**
 * Loads another bundled asset page, with its own title resource.
 */
fun SupportFragment.showServiceContactHeagVersion() = start(
    UrlWebFragment(titleRes = R.string.title_service_tel, url = "file:///android_asset/html/Kontakt/service_telefone.html")
)

/**
 * Pushes the settings screen with no arguments.
 */
fun SupportFragment.showSettings() = start(SettingsFragment())

fun SupportFragment.showStadtMobil() = start(StadtMobilFragment())

/**
 * Uses the same `DATA` key for the station as the departure monitor.
 */
fun SupportFragment.showStationAroundList(station: Station) = start(StationAroundListFragment().apply { arguments = bundleOf("DATA" to station) })

fun SupportFragment.showStationDeviceDetailFragment() = start(StationDeviceDetailFragment())

fun SupportFragment.showStationDeviceListFragment() = start(StationDeviceListFragment())

/**
 * Builds the bundle by hand, with the lowercase key `description`; the result matches `bundleOf`.
 */
fun SupportFragment.showTierScooterVoucherFragment(description: String) = start(TierScooterVoucherFragment().apply {
    arguments = Bundle().apply { putString("description", description) }
})

/**
 * Pushes the traffic disruption search list with no arguments.
 */
fun SupportFragment.showTrafficDisruptionSearchList() = start(TrafficDisruptionSearchListFragment())

fun SupportFragment.showTrafficReportListFragment() = start(TrafficReportListFragment())

fun SupportFragment.showTrafficReportSearchList() = start(TrafficReportSearchListFragment())

/**
 * Both flags go into one bundle; `MAP_FILTER` has the same meaning as in `showMapFilter`.
 */
fun SupportFragment.showVehicleFilter(isMapFilter: Boolean, isTrafficReportEnable: Boolean) {
    start(VehicleFilterFragment().apply { arguments = bundleOf("MAP_FILTER" to isMapFilter, "REPORT_ENABLE" to isTrafficReportEnable) })
}

/**
 * Pushes the walkway map with only a title under `TITLE`.
 */
fun SupportFragment.showWalkwayMap(title: String) {
    start(WalkwayMapFragment().apply { arguments = bundleOf("TITLE" to title) })
}

/**
 * As with the accessibility list, the cast throws if the list implementation is not serializable.
 */
fun SupportFragment.showWarning(warnings: List<Warning>) {
    start(WarningsFragment().apply { arguments = bundleOf("CONTENT" to warnings as Serializable) })
}

/**
 * Null lists become empty ones, so the factory always receives two non-null lists along with the
 * title.
 */
fun SupportFragment.showWarnings(warnings: List<Warning>?, partialRoutes: List<PartialRoute>?, title: String) {
    start(PartialRouteWarningFragment.instance(warnings ?: emptyList(), partialRoutes ?: emptyList(), title))
}
