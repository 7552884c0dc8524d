/*
 * Shows a searchable station list used to choose the station for a favorite destination. Text
 * typed into the search toolbar feeds SearchStationPresenter, which reports results through
 * showStations, and tapping a row hands the station to DestinationStationPresenter. The presenters
 * are injected in onViewCreated. They are bound and attached each time the fragment becomes
 * visible and destroyed when it becomes invisible, so every visible period gets fresh
 * subscriptions.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDestinationDetailFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentSearchStationWithNameBinding
import de.belsanex.busguide.departure.StationNearbyAdapter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.SearchStationPresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SearchDestinationFragment : BaseFragment<FragmentSearchStationWithNameBinding>(
    R.layout.fragment_search_station_with_name

), SearchStationPresenter.View, DestinationStationPresenter.View {
    override val binding by viewBinding(FragmentSearchStationWithNameBinding::bind)
    /**
     * The lambda reads destinationStationPresenter only when a row is tapped, which is after
     * onViewCreated has injected it.
     */
    private val listAdapter = StationNearbyAdapter(
        onStationClicked = { destinationStationPresenter.setStation(it) })

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var searchStationPresenter: SearchStationPresenter

    @Inject
    lateinit var destinationStationPresenter: DestinationStationPresenter

    override fun close() {
        activity?.finish()
    }

    /**
     * Hides the keyboard and tears down all three presenters, which onSupportVisible binds again.
     */
    override fun onSupportInvisible() {
        KeyboardUtil.hide(context, view)

        searchStationPresenter.destroy()
        destinationStationPresenter.destroy()
        errorPresenter.destroy()
        super.onSupportInvisible()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // The error presenter is bound before the search stream starts, so errors raised by the
        // search can already show a dialog.
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
        searchStationPresenter.bind(binding.searchToolbar.onTextChanged())
        searchStationPresenter.attachView(this)
        destinationStationPresenter.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection has to happen here, before onSupportVisible uses the lateinit presenters.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
    }

    override fun selectDetail() {
        showDestinationDetailFragment()
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    override fun showStations(stations: List<Station>) {
        // An empty result hides the list and shows a no-result message in its place.
        if (stations.isEmpty()) {
            binding.emptyView.setEmptyView(getString(R.string.title_no_result))
            binding.recyclerView.isGone = true
        } else {
            // Otherwise the empty view is hidden and the list is shown again, since an earlier
            // empty result may have hidden it.
            binding.emptyView.isGone = true
            binding.recyclerView.isVisible = true

            listAdapter.setList(stations, false)
        }
    }
}
