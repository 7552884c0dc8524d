/*
 * Shows a list of stations loaded through StationNearbyPresenter once fine location permission is
 * granted, and turns a tapped station into either a named favorite or a route-search selection.
 * Dependencies are injected in onViewCreated, then the list and presenters are set up, and loading
 * starts through the permission check. Loading also runs on swipe refresh and on location
 * permission or setting changes. The presenter reports back through showLoading,
 * showStationsAround and showError, and onDestroyView tears down all four presenters.
 */
package de.belsanex.busguide.routeselection.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.backToPreLastFragment
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.LocationSettingPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentDepartureMonitorBinding
import de.belsanex.busguide.departure.StationNearbyPresenter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

/**
 * Reuses the departure monitor layout with its search bar hidden, and receives callbacks from the
 * presenters and from the list adapter.
 */
open class SearchStationWithLocationListFragment :
    BaseFragment<FragmentDepartureMonitorBinding>(R.layout.fragment_departure_monitor),
    StationNearbyPresenter.View, StationDepartureAdapter.Listener, LocationSettingPresenter.View {

    override val binding by viewBinding(FragmentDepartureMonitorBinding::bind)

    @Inject
    lateinit var presenter: StationNearbyPresenter

    @Inject
    lateinit var tripPresenter: TripPresenter

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var locationSettingPresenter: LocationSettingPresenter

    /**
     * Null when the argument is missing or is not a SelectionType; it is passed as is to
     * tripPresenter.selectStation.
     */
    private val type by argumentOrNull { getSerializable("SELECTION_TYPE") as? SelectionType }
    /**
     * Chooses what a station tap does: true saves a favorite, false selects the station for route
     * search; defaults to false when absent.
     */
    private val addFavoriteStations by argument { getBoolean("ADD_FAVORITE_STATIONS", false) }
    /**
     * Bound to the swipe layout in onViewCreated; showLoading drives its spinner.
     */
    private val refreshLayoutExtension =
        SwipeRefreshLayoutExtension()
    /**
     * Assigned in onViewCreated, so presenter callbacks must not arrive before that point.
     */
    private lateinit var listAdapter: StationDepartureAdapter

    override fun onStationClicked(station: Station) {
        if (addFavoriteStations) {
            // A tap while the fragment has no context is ignored.
            context?.let { context ->
                AddFavoriteDialog(context, station) { name -> onNameSelected(station, name) }.show()
            }
        } else {
            // The station is handed over before navigating, so the search screen can read it.
            tripPresenter.selectStation(type, station)
            appNavigator.showSearchRoute()
        }
    }

    private fun onNameSelected(station: Station, name: String) {
        // A blank or whitespace-only name saves nothing and leaves the screen open.
        if (name.isNotBlank()) {
            // The station is saved as a copy carrying the chosen name as its favorite name.
            presenter.insertMyDestination(station = station.copy(favoriteName = name))
            // Navigates back only after the favorite was inserted.
            backToPreLastFragment()
        }
    }

    override fun onDepartureInfoClicked(station: Station) = showDepartureMonitor(station)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity)
            .activityComponent.viewComponent(ViewModule(view)).inject(this)
        with(binding) {
            val titleRes = R.string.title_station_list
            appToolbar.bind(getString(titleRes), this@SearchStationWithLocationListFragment)
            // Pull to refresh goes through the same permission check as the first load.
            refreshLayoutExtension.bind(swipeRefreshLayout) { loadDataWithPermissionCheck() }
            searchBarLayout.root.visibility = View.GONE
            // Initialize station list
            listAdapter = StationDepartureAdapter(
                showInfoIcon = false,
                listener = this@SearchStationWithLocationListFragment
            )
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context))
                adapter = listAdapter
            }
        }
        // Presenters are attached after listAdapter exists, because their callbacks write to it.
        presenter.attachView(view = this)
        errorPresenter.bind { message -> StyledDialogUtil.displayErrorDialog(context, message) }
        locationSettingPresenter.attachView(view = this)
        // Load list if adapter is empty
        if (listAdapter.itemCount == 0) {
            loadDataWithPermissionCheck()
        }
    }

    override fun onDestroyView() {
        // Presenters are released before the view is destroyed, so no callback reaches a dead
        // binding.
        presenter.destroy()
        errorPresenter.destroy()
        tripPresenter.destroy()
        locationSettingPresenter.destroy()
        super.onDestroyView()
    }

    internal fun loadData() = presenter.load()

    /**
     * Called by the permission dispatcher on denial: stops the spinner and shows the permission
     * view in place of the list.
     */
    internal fun showDeniedForLocation() {
        showLoading(false)
        activity?.let {
            binding.emptyView.setPermissionView(it)
        }
        binding.recyclerView.visibility = View.GONE
    }

    override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

    override fun showLoading(loading: Boolean) = refreshLayoutExtension.showLoading(loading)

    /**
     * An empty result shows the no-station message, but the list is still submitted so that
     * earlier rows are cleared.
     */
    override fun showStationsAround(stations: List<Station>) {
        if (ListUtils.isEmpty(stations)) {
            binding.emptyView.setEmptyView(getString(R.string.title_no_station))
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        listAdapter.submitList(stations)
    }

    /**
     * Undoes the visibility set by showDeniedForLocation before loading again.
     */
    override fun onLocationPermissionOrSettingChanged() {
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        loadDataWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher extension, which reacts only to its own request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }
}
