/*
 * Displays the route held by RouteRepository as a list of its partial routes and turns the list's
 * click callbacks into navigation to fares, rental bikes, HTML details, warnings, walkway maps or
 * station maps. The lateinit fields are injected at the start of onViewCreated, and everything
 * after that depends on them. The toolbar start action begins navigation of the route. If
 * NavigationRepository already holds a route, the user must confirm first. startRoute then does
 * its work only inside the battery optimization callback, and onActivityResult forwards results to
 * that same extension instance.
 */
package de.belsanex.busguide.routeselection.detail.v1list

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.showFares
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.appnavigation.showIntermediateStationMapDetail
import de.belsanex.busguide.core.appnavigation.showIntermediateStationTab
import de.belsanex.busguide.core.appnavigation.showRentalBikeAvailable
import de.belsanex.busguide.core.appnavigation.showWalkwayMap
import de.belsanex.busguide.core.appnavigation.showWarnings
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.map.mapobjects.html
import de.belsanex.busguide.navigation.BatteryOptimizationExtension
import de.belsanex.busguide.navigation.NavigationRepository
import de.belsanex.busguide.navigation.RouteService
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import java.util.Locale
import javax.inject.Inject

class RouteDetailFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {

    @Inject
    lateinit var listAdapter: PartialRouteListAdapter

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var routeRepository: RouteRepository

    @Inject
    lateinit var originalResponseRepository: OriginalResponseRepository

    @Inject
    lateinit var detailRepository: RouteDetailRepository

    @Inject
    lateinit var fabric: FabricPresenter

    @Inject
    lateinit var navigationRepository: NavigationRepository

    @Inject
    lateinit var htmlViewRepository: HtmlViewRepository

    override val binding: FragmentRecyclerViewBinding by viewBinding(FragmentRecyclerViewBinding::bind)
    /**
     * One instance per fragment, so the check started in startRoute and the results passed in
     * onActivityResult reach the same object.
     */
    private val batteryOptimizationExtension = BatteryOptimizationExtension()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        // Read once and captured by every callback below, so all clicks and the start action work
        // on this same Route object.
        val route = routeRepository.route()
        fabric.logRouteDetail()

        binding.toolbarLayout.bind(getString(R.string.title_route_details), this)
        binding.toolbarLayout.toolbar.bindMenu(R.menu.start) {
            // A non-null route means a navigation is already set. In that case startRoute runs
            // only after the positive button is pressed, and the negative button just dismisses
            // the dialog.
            if (navigationRepository.route != null) {
                val builder = AlertDialog.Builder(requireContext())
                        .setTitle(R.string.dialog_title_notice)
                        .setMessage(R.string.title_route_exist).setCancelable(true)
                builder.setPositiveButton(R.string.button_ja) { _, _ ->
                    startRoute(route)
                }.setNegativeButton(R.string.button_nein, null).show()
            } else {
                startRoute(route)
            }
            true
        }

        // The fare screen gets the route's original response and a ticket index, both looked up
        // from the route rather than from the clicked item. The trailing lambda shows the presale
        // notice whenever showFares invokes it.
        listAdapter.onOnBuyTicketClick = { busTicket ->
            val (originalRouteResponse, busTicketIndex) = originalResponseRepository.indexedOriginalResponse(route)
            showFares(route, originalRouteResponse, busTicketIndex) {
                StyledDialogUtil.displayNoticeDialog(requireContext(), getString(R.string.dialog_ticket_presale))
            }
        }
        listAdapter.onOnBuyBikeTicketClick = { partialRoute ->
            showRentalBikeAvailable(partialRoute)
        }
        // The HTML and its title are stored in htmlViewRepository before showHtml is called, so
        // they are in place when that screen reads them. Locale.ROOT keeps the upper-casing
        // independent of the device language.
        listAdapter.onOnBuyCarSharingClick = {
            htmlViewRepository.save(getString(R.string.title_details).uppercase(Locale.ROOT), it.html())
            showHtml()
        }
        listAdapter.onOnWarningClick = { warnings, partialRoutes, title ->
            showWarnings(warnings, partialRoutes, title)
        }
        // A title is set only for walkway, interchange or bike parts, and any other part keeps the
        // empty string. For example, a bike part of type BIKE gets transport_type_bike, while a
        // bike part of any other type gets the rental bike title.
        listAdapter.onOnPartialRouteClick = { partialRoute ->
            detailRepository.showPartialRoute(partialRoute)
            var title = ""
            val transportType = partialRoute.type
            if (partialRoute.isWalkwayOrInterchange || partialRoute.isBike) {
                title = when {
                    partialRoute.isWalkwayOrInterchange -> getString(R.string.title_walkway)
                    transportType == TransportType.BIKE -> getString(R.string.transport_type_bike)
                    else -> getString(R.string.transport_type_rental_bike)
                }
            }
            when {
                // Branch order matters. A walkway or interchange part always opens the walkway
                // map, even if it is also flagged as bike. Bike, car-sharing and taxi parts open
                // the station map detail with the bike flag, and all other parts open the station
                // tab.
                partialRoute.isWalkwayOrInterchange -> showWalkwayMap(title)
                partialRoute.isBike || partialRoute.isCarSharing || partialRoute.isTaxi -> showIntermediateStationMapDetail(false, partialRoute.isBike)
                else -> showIntermediateStationTab(false)
            }
        }
        listAdapter.showReturnTrip = {
            appNavigator.showSearchRoute()
        }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            // The data is loaded before the adapter is attached, so the first layout pass already
            // shows the route.
            listAdapter.updateData(route)
            setAdapter(listAdapter)
        }
    }

    private fun startRoute(route: Route) {
        // All steps run only inside the battery check callback: logging, storing the route as the
        // current one, navigating, then starting RouteService.
        batteryOptimizationExtension.checkBatteryOptimization(this) {
            fabric.logRouteStart()
            // Set route as current route to navigate
            navigationRepository.startRoute(route)
            appNavigator.startRoute()
            // When the fragment is no longer attached, activity is null and the service is not
            // started.
            activity?.let {
                it.startService(Intent(it, RouteService::class.java))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode and resultCode are passed on; the data intent is not forwarded.
        batteryOptimizationExtension.onActivityResult(requestCode, resultCode)
    }
}
