/*
 * Lets the user pick a station, or their current location, and save it as a named favorite
 * destination. The fragment is both the click listener of the station list adapter and the view of
 * the history presenter, which delivers stations through showStations into the adapter. Picking an
 * entry opens AddFavoriteDialog; a non-blank name stores a copy of the station with that
 * favoriteName and returns to the previous fragment. Dependencies are injected in onViewCreated
 * before the presenter is attached, and the presenter is destroyed again in onDestroyView.
 */
package de.belsanex.busguide.routeselection.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.backToLastFragment
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.appnavigation.showMap
import de.belsanex.busguide.core.appnavigation.showSearchStationWithLocationList
import de.belsanex.busguide.core.appnavigation.showSearchStationWithName
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewSearchBarBinding
import de.belsanex.busguide.routeselection.model.Station
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SelectStationAsFavoriteFragment :
    BaseFragment<FragmentRecyclerViewSearchBarBinding>(R.layout.fragment_recycler_view_search_bar),
    StationListAdapter.Listener,
    StationHistoryPresenter.View {

    @Inject
    lateinit var appNavigator: AppNavigator
    @Inject
    lateinit var stationHistoryPresenter: StationHistoryPresenter

    override val binding: FragmentRecyclerViewSearchBarBinding by viewBinding(FragmentRecyclerViewSearchBarBinding::bind)

    /**
     * Null when the SELECTION_TYPE argument is missing or is not a SelectionType; it is only
     * forwarded to the location list and map screens.
     */
    private val type: SelectionType? by argumentOrNull { getSerializable("SELECTION_TYPE") as? SelectionType }

    /**
     * Built once per fragment instance with this fragment as listener, so its rows come only from
     * showStations.
     */
    private val listAdapter: StationListAdapter = StationListAdapter(this)

    override fun onCurrentLocationClicked() {
        // Guards the requireContext call below, which would throw while the fragment is detached.
        if (context == null) {
            return
        }

        val station = Station.createFromCurrentLocation(resources)

        AddFavoriteDialog(requireContext(), station) {
            // A blank name saves nothing and the screen stays open.
            if (it.isNotBlank()) {
                stationHistoryPresenter.insertMyDestination(station.copy(favoriteName = it))
                backToLastFragment()
            }
        }.show()
    }

    override fun onCurrentLocationInfoClicked() {
        showSearchStationWithLocationList(true, type)
    }

    override fun onDestroyView() {
        // Releases the presenter together with the view it was attached to in onViewCreated.
        stationHistoryPresenter.destroy()
        super.onDestroyView()
    }

    override fun onMapClicked() {
        showMap(true, true, type)
    }

    override fun onStationClicked(station: Station) {
        if (context == null) {
            return
        }
        AddFavoriteDialog(requireContext(), station) {
            if (it.isNotBlank()) {
                stationHistoryPresenter.insertMyDestination(station.copy(favoriteName = it))
                backToLastFragment()
            }
        }.show()
    }

    override fun onStationInfoClicked(station: Station) {
        showDepartureMonitor(station)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.button_title_select_favorite), this)

        binding.searchBarLayout.searchBar.setOnClickListener {
            // The whole argument bundle is forwarded, which carries the selection type on to the
            // name search.
            showSearchStationWithName(arguments, false, true)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        // Attached last, so any stations delivered already find the adapter installed.
        stationHistoryPresenter.attachView(this)
    }

    override fun showStations(stations: List<Station>) {
        listAdapter.setData(stations)
    }
}
