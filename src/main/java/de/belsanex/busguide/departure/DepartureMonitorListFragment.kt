/*
 * Shows a pull-to-refresh list of favorite, recently used and nearby stations and sends taps to
 * the departure monitor or other station screens. onViewCreated injects the presenters, wires the
 * toolbar, search bar and list, and attaches this fragment as their view. It then starts a
 * location-permission-gated load. The presenter answers through the show* callbacks, which fill
 * the adapter's sections and drive the refresh spinner. Everything attached here is released again
 * in onDestroyView.
 */
package de.belsanex.busguide.departure

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.decoration.header.builder.HeaderDecoration
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.appnavigation.showDepartureMonitorLocationList
import de.belsanex.busguide.core.appnavigation.showSearchStationWithName
import de.belsanex.busguide.core.appnavigation.showSelectStationAsFavorite
import de.belsanex.busguide.core.appnavigation.showStationAroundList
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.LocationSettingPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshSearchBarBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.search.AddFavoriteDialog
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class DepartureMonitorListFragment : BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(
    R.layout.fragment_recycler_view_with_refresh_search_bar
),
        DepartureFavoriteAdapter.Listener,
        DepartureMonitorPresenter.View,
        LocationSettingPresenter.View {

    /**
     * Set by the view component's inject call in onViewCreated. Like the other lateinit fields,
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    @set:Inject
    lateinit var presenter: DepartureMonitorPresenter

    @set:Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @set:Inject
    lateinit var fabric: FabricPresenter

    @set:Inject
    lateinit var locationSettingPresenter: LocationSettingPresenter

    override val binding: FragmentRecyclerViewWithRefreshSearchBarBinding by viewBinding(FragmentRecyclerViewWithRefreshSearchBarBinding::bind)
    /**
     * Takes the fragment as its listener, so row and button taps come back to the Listener
     * overrides below. It is a field, so its items survive a view rebuild in the same fragment
     * instance.
     */
    private val listAdapter = DepartureFavoriteAdapter(this)
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    /**
     * Internal so the permission extension in the same module can call it once location access is
     * granted.
     */
    internal fun loadData() {
        presenter.load()
    }

    override fun onAddFavoriteButtonClicked() {
        showSelectStationAsFavorite()
    }

    override fun onAroundStationButtonClicked() {
        showDepartureMonitorLocationList()
    }

    /**
     * Removal is handed to the presenter; the adapter is not changed here.
     */
    override fun onDeleteStationClicked(station: Station) {
        presenter.deleteMyDestination(station)
    }

    /**
     * The presenters are released before super.onDestroyView(), while the binding is still
     * available.
     */
    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        locationSettingPresenter.destroy()
        super.onDestroyView()
    }

    override fun onEditStationClicked(station: Station) {
        // requireContext() throws IllegalStateException when the fragment is detached, so a
        // detached click is ignored instead.
        if (context == null) {
            return
        }

        // The dialog passes back the entered name. A blank or whitespace-only entry is dropped;
        // "Home" becomes a copy of the station with favoriteName = "Home".
        AddFavoriteDialog(requireContext(), station) {
            if (it.isNotBlank()) {
                presenter.updateMyDestination(station.copy(favoriteName = it))
            }
        }.show()
    }

    /**
     * Clears any empty state and shows the list again, then reloads through the same permission
     * check as the first load.
     */
    override fun onLocationPermissionOrSettingChanged() {
        binding.emptyView.isGone = true
        binding.recyclerView.isVisible = true
        loadDataWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands off to the two-argument extension overload, which matches the request code and
        // decides whether to load.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onStationClicked(station: Station) {
        // Anything whose type differs from StationType.Stop.value opens the nearby-stations list
        // for it. Only a Stop goes straight to its departures.
        if (StationType.Stop.value != station.type) {
            showStationAroundList(station)
        } else {
            showDepartureMonitor(station)
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs every time the fragment becomes visible again, not only on first creation.
        presenter.loadDb()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        fabric.logAbfahrtMonitor()

        // A swipe reloads through the permission check, so a revoked permission is asked for
        // again.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            loadDataWithPermissionCheck()
        }

        binding.appToolbar.bind(getString(R.string.button_departure_list), this)
        // The lambda returns true for every item, so all menu clicks count as handled, but only
        // the edit item toggles the adapter's edit mode.
        binding.appToolbar.toolbar.bindMenu(R.menu.edit) {
            if (R.id.edit == it.itemId) {
                listAdapter.changeEditMode(it)
            }
            true
        }

        binding.searchBarLayout.searchBar.setOnClickListener {
            showSearchStationWithName(arguments, true)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            // decoration drawing the list footer drawable
            addItemDecoration(
                    HeaderDecoration.from(context).footer(R.drawable.departure_list_footer).build()
            )

            adapter = listAdapter
        }

        // Errors passed to showError end up in a styled dialog.
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // The presenters are attached only after the list and adapter are in place.
        presenter.attachView(this)
        locationSettingPresenter.attachView(this)

        // An empty adapter means nothing has loaded yet. A rebuilt view whose adapter still holds
        // rows skips the automatic reload.
        if (listAdapter.itemCount == 0) {
            loadDataWithPermissionCheck()
        }
    }

    /**
     * Denial only stops the refresh spinner; the list keeps whatever it already shows.
     */
    internal fun showDeniedForLocation() {
        showLoading(false)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * Each of the three show* callbacks replaces only its own adapter section.
     */
    override fun showFavorites(stations: List<Station>) {
        listAdapter.setFavorites(stations)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showStationsAround(stations: List<Station>) {
        listAdapter.setStationsAround(stations)
    }

    override fun showUsedStations(stations: List<Station>) {
        listAdapter.setHistories(stations)
    }
}
