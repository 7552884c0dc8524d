/*
 * Shows the stations available for defect reporting as a refreshable list and sends taps and
 * search-bar clicks on to other screens. Dependencies are injected in onViewCreated, and then the
 * RecyclerView, swipe-to-refresh and search bar are wired up. presenter.initView then starts the
 * presenter, which drives the screen through the View callbacks showData, showLoading and
 * showError. Errors are passed to the injected error presenter, which shows a dialog, and both
 * presenters are destroyed in onDestroyView.
 */
package de.belsanex.busguide.defects.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tbruyelle.rxpermissions3.RxPermissions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDefectableStationFragment
import de.belsanex.busguide.core.appnavigation.showDefectableStationSearchFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshSearchBarBinding
import de.belsanex.busguide.departure.StationNearbyAdapter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class DefectableStationListFragment : BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(
        R.layout.fragment_recycler_view_with_refresh_search_bar
), DefectableStationAroundPresenter.View {

    @Inject
    lateinit var presenter: DefectableStationAroundPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    override val binding: FragmentRecyclerViewWithRefreshSearchBarBinding by viewBinding(FragmentRecyclerViewWithRefreshSearchBarBinding::bind)

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    /**
     * The click lambda reads presenter only when an item is tapped, so creating the adapter when
     * the fragment is built, before injection, never touches the lateinit field; showStation runs
     * before the navigation call.
     */
    private val listAdapter = StationNearbyAdapter { station ->
        // On station item clicked
        presenter.showStation(station)
        (this@DefectableStationListFragment).showDefectableStationFragment()
    }

    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection must come before the lines below, because both injected fields are read later
        // in this method; the view component gets this fragment's root view.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
                .viewComponent(ViewModule(view))
                .inject(this)

        // Setup Toolbar
        binding.appToolbar.bind(getString(R.string.title_defect_detector), this)

        // Setup RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        // Pulling the swipe layout calls presenter.reload(); the spinner is turned off again only
        // when the presenter calls showLoading(false).
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }

        // Setup Search Bar
        binding.searchBarLayout.searchBar.setOnClickListener {
            (this).showDefectableStationSearchFragment()
        }

        // The presenter gets this fragment as its View together with an RxPermissions instance
        // bound to this fragment.
        presenter.initView(this, RxPermissions(this))

        errorPresenter.bind { message ->
            StyledDialogUtil.displayErrorDialog(context, message)
        }
    }

    /**
     * show stations as a list
     */
    override fun showData(stations: List<Station>) {
        // An empty result hides the RecyclerView and shows a no-defectable-station message in the
        // empty view; otherwise the empty view is hidden and the adapter gets the stations with
        // its default distance display.
        if (stations.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.setEmptyView(getString(R.string.title_no_defectable_station))
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            listAdapter.setList(stations)
        }
    }

    override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

    override fun showLoading(loading: Boolean) = refreshLayoutExtension.showLoading(loading)
}
