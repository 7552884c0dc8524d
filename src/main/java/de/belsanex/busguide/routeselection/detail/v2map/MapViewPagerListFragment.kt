/*
 * Shows one route's list of partial routes on a pager page. The route is picked by the index
 * passed in the fragment arguments, and each click in the list adapter becomes a navigation call
 * on the parent fragment or the app navigator. On view creation, the fragment first injects its
 * dependencies and reads the route once, blocking, to find its original response for the fares
 * screen. It then wires the adapter callbacks and subscribes to the same route stream to refresh
 * the list. The subscription is kept in a field and disposed in onDestroyView, so injection and
 * subscription run again for every new view.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.showFares
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.appnavigation.showIntermediateStationMapDetail
import de.belsanex.busguide.core.appnavigation.showIntermediateStationTab
import de.belsanex.busguide.core.appnavigation.showRentalBikeAvailable
import de.belsanex.busguide.core.appnavigation.showRouteDetailMap
import de.belsanex.busguide.core.appnavigation.showWalkwayMap
import de.belsanex.busguide.core.appnavigation.showWarnings
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.web.HtmlViewRepository
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentMapViewPagerListBinding
import de.belsanex.busguide.map.mapobjects.html
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment
import de.belsanex.busguide.routeselection.detail.PartialRouteListAdapter
import de.belsanex.busguide.routeselection.detail.util.showBusOnDemandApp
import de.belsanex.busguide.routeselection.route.OriginalResponseRepository
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.disposables.Disposable
import me.yokeyword.fragmentation.SupportFragment
import java.util.Locale
import javax.inject.Inject

class MapViewPagerListFragment : BaseFragment<FragmentMapViewPagerListBinding>(R.layout.fragment_map_view_pager_list) {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var listAdapter: PartialRouteListAdapter

    @Inject
    lateinit var mapPresenter: RouteMapPresenter

    @Inject
    lateinit var routeRepository: RouteRepository

    @Inject
    lateinit var detailRepository: RouteDetailRepository

    @Inject
    lateinit var originalResponseRepository: OriginalResponseRepository

    @Inject
    lateinit var htmlViewRepository: HtmlViewRepository

    /**
     * Starts as an already disposed instance, so the dispose call in onDestroyView has nothing to
     * cancel if no subscription was made.
     */
    private var disposable: Disposable = Disposable.disposed()

    override val binding: FragmentMapViewPagerListBinding by viewBinding(FragmentMapViewPagerListBinding::bind)

    companion object {
        // The position is stored under INDEX and read back with requireArguments().getInt in
        // onViewCreated, so an instance made without this factory throws there.
        fun newInstance(position: Int) = MapViewPagerListFragment().apply {
            arguments = bundleOf(INDEX to position)
        }

        private const val INDEX = "index"
    }

    /**
     * Brings the list back to its first item; it does nothing while the view or the list does not
     * exist.
     */
    fun onSelected() {
        view?.findViewById<RecyclerView>(R.id.list)?.scrollToPosition(0)
    }

    override fun onDestroyView() {
        disposable.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        // May be null, and then every callback that navigates through container does nothing.
        val container = parentFragment as SupportFragment?
        val index = requireArguments().getInt(INDEX)
        // Current route is read synchronously to look up its original response for the fares screen
        val route = detailRepository.route(index).blockingFirst()
        // The pair's first value is the original response and its second is the index, and both
        // are passed as such to showFares.
        val pair = originalResponseRepository.indexedOriginalResponse(route)

        listAdapter.apply {
            onMapClicked = {
                container?.showRouteDetailMap()
            }
            // The lambda's route is the clicked one and shadows the outer route, while the
            // original response and index always come from the route read above.
            onOnBuyTicketClick = { route ->
                this@MapViewPagerListFragment.showFares(
                    route = route,
                    originalResponse = pair.first,
                    index = pair.second,
                    showPresale = {
                        StyledDialogUtil.displayNoticeDialog(requireContext(), getString(R.string.dialog_ticket_presale))
                    }
                )
            }
            onOnBuyBikeTicketClick = { route ->
                container?.showRentalBikeAvailable(route)
            }
            onOnBuyCarSharingClick = { mapObject ->
                htmlViewRepository.save(
                    title = getString(R.string.title_details).uppercase(Locale.ROOT),
                    html = mapObject.html()
                )
                container?.showHtml()
            }
            onOnWarningClick = { warnings, partialRoutes, title ->
                container?.showWarnings(warnings, partialRoutes, title)
            }
            // The selection is stored in the detail repository before the code picks a screen, so
            // the target screen can read it.
            onOnPartialRouteClick = { partialRoute ->
                detailRepository.showPartialRoute(partialRoute)

                val transportTypeFullText = if (partialRoute.isWalkwayOrInterchange || partialRoute.isBike || partialRoute.isBusOnDemand) {
                    // Order decides the label: a walkway is checked before bus on demand. Among
                    // bikes, only TransportType.BIKE gets the bike text, so a bike partial route
                    // of any other type is labelled as a rental bike.
                    when {
                        partialRoute.isWalkwayOrInterchange -> getString(R.string.title_walkway)
                        partialRoute.isBusOnDemand -> getString(R.string.transport_type_bus_on_demand)
                        partialRoute.type == TransportType.BIKE -> getString(R.string.transport_type_bike)
                        else -> getString(R.string.transport_type_rental_bike)
                    }
                } else {
                    ""
                }
                when {
                    // Cases are tested in this order, so a partial route with several flags takes
                    // the first match: walkway, then bus on demand, then bike, car sharing or
                    // taxi, and otherwise the intermediate station tab.
                    partialRoute.isWalkwayOrInterchange -> container?.showWalkwayMap(transportTypeFullText)
                    partialRoute.isBusOnDemand -> container?.start(
                        IntermediateStationMapFragment().apply {
                            arguments = bundleOf("ShowToolbar" to true)
                        }
                    )
                    // isBike is forwarded so the shared detail screen can tell bikes apart from
                    // car sharing and taxis.
                    partialRoute.isBike || partialRoute.isCarSharing || partialRoute.isTaxi -> {
                        container?.showIntermediateStationMapDetail(
                            startRoute = false,
                            isBike = partialRoute.isBike
                        )
                    }
                    else -> {
                        container?.showIntermediateStationTab(startRoute = false)
                    }
                }
            }
            // The presenter is switched to return trip before the navigator opens the route
            // search.
            showReturnTrip = {
                mapPresenter.setReturnTrip()
                appNavigator.showSearchRoute()
            }
            onBuyBusOnDemandClick = { route ->
                showBusOnDemandApp(activity, route)
            }
            onInfoClicked = { deepLink ->
                openUrl(context, deepLink.url)
            }
        }

        with(binding.list) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        // A second subscription to the same route stream, which replaces the adapter data on each
        // emission. Errors are only printed, so the list keeps the last data it received.
        disposable = detailRepository.route(index)
            .subscribe(
                {
                    listAdapter.updateData(it)
                },
                {
                    it.printStackTrace()
                }
            )
    }
}
