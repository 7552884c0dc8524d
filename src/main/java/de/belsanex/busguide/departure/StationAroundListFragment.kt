/*
 * Shows the stations near a given station in a refreshable list, and opens the departure monitor
 * for a tapped station. The station comes from the DATA argument and supplies the toolbar title.
 * onViewCreated injects dependencies before attaching the presenters. StationNearbyPresenter
 * reports back through showLoading, showError and showStationsAround, and LocationSettingPresenter
 * through onLocationPermissionOrSettingChanged. Every load, whether first or by swipe, goes
 * through loadDataWithPermissionCheck, which ends in loadData or showDeniedForLocation.
 * onDestroyView releases all three presenters.
 */
package de.belsanex.busguide.departure

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.LocationSettingPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshBinding
import de.belsanex.busguide.routeselection.model.Station
import de.torvero.ticketing.kit.core.ui.argument
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

import app.cache.ListUtils

import javax.inject.Inject

class StationAroundListFragment : BaseFragment<FragmentRecyclerViewWithRefreshBinding>(R.layout.fragment_recycler_view_with_refresh),
        StationNearbyPresenter.View, LocationSettingPresenter.View {

    override val binding by viewBinding { FragmentRecyclerViewWithRefreshBinding.bind(it) }

    @Inject
    lateinit var presenter: StationNearbyPresenter
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter
    @Inject
    lateinit var locationSettingPresenter: LocationSettingPresenter

    /**
     * This is a field of the fragment, not of the view, so it outlives onDestroyView and still
     * holds the last list when the view is rebuilt.
     */
    private val listAdapter: StationNearbyAdapter = StationNearbyAdapter { showDepartureMonitor(it) }
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    private val station: Station by argument { getSerializable("DATA") as Station }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.appToolbar.bind(station.name, this)

        // A swipe repeats the permission check instead of loading directly, so a revoked
        // permission shows the prompt again.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { loadDataWithPermissionCheck() }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        // Errors passed to errorPresenter are shown as a styled dialog.
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
        presenter.attachView(this)
        locationSettingPresenter.attachView(this)

        // Loads only when the adapter is empty, so a rebuilt view keeps its rows instead of
        // fetching again.
        if (listAdapter.itemCount == 0) {
            loadDataWithPermissionCheck()
        }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showStationsAround(stations: List<Station>) {
        // An empty result swaps the list for a no-station message; the list is still submitted so
        // the adapter drops any old rows.
        if (ListUtils.isEmpty(stations)) {
            binding.emptyView.setEmptyView(getString(R.string.title_no_station))
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }

        listAdapter.submitList(stations)
    }

    internal fun loadData() {
        presenter.load()
    }

    internal fun showDeniedForLocation() {
        showLoading(false)
        // Replaces the hidden list with a permission prompt in the empty view and stops the
        // refresh spinner first.
        binding.emptyView.setPermissionView(activity)
        binding.recyclerView.visibility = View.GONE
    }

    override fun onLocationPermissionOrSettingChanged() {
        // Restores the list area hidden by the permission prompt before loading again.
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        loadDataWithPermissionCheck()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // With two arguments this resolves to the extension in the permissions dispatcher, which
        // handles the location request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        // These calls pair with the attachView calls in onViewCreated, giving one release per view
        // creation.
        errorPresenter.destroy()
        presenter.destroy()
        locationSettingPresenter.destroy()
        super.onDestroyView()
    }
}
