/*
 * Shows a station picker that lists favorite and recently used stations and routes a choice back
 * into trip planning. The presenter pushes both lists in through showStations, and the adapter
 * reports taps back through the Listener overrides. A picked station goes to the trip presenter,
 * tagged with the selection type, and the screen then opens route search. The injected fields are
 * only filled in onViewCreated, so no callback may run before that. Both presenters are destroyed
 * in onDestroyView.
 */
package de.belsanex.busguide.routeselection.search

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.appnavigation.showMap
import de.belsanex.busguide.core.appnavigation.showSearchStationWithLocationList
import de.belsanex.busguide.core.appnavigation.showSearchStationWithName
import de.belsanex.busguide.core.appnavigation.showSelectStationAsFavorite
import de.belsanex.busguide.core.appnavigation.showStationAroundList
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRecyclerViewSearchBarBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.StationType
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SelectStationFragment : BaseFragment<FragmentRecyclerViewSearchBarBinding>(R.layout.fragment_recycler_view_search_bar),
        SelectStationPresenter.View, SelectStationAdapter.Listener {

    override val binding: FragmentRecyclerViewSearchBarBinding by viewBinding(FragmentRecyclerViewSearchBarBinding::bind)

    @Inject
    lateinit var appNavigator: AppNavigator
    @Inject
    lateinit var stationPresenter: SelectStationPresenter
    @Inject
    lateinit var tripPresenter: TripPresenter

    private val listAdapter = SelectStationAdapter()
    /**
     * Null when the argument is missing or is not a SelectionType; the toolbar title then stays as
     * the layout set it, and the null type is still passed on to the trip presenter and
     * navigation.
     */
    private val type: SelectionType? by argumentOrNull { getSerializable("SELECTION_TYPE") as? SelectionType }
    /**
     * Defaults to false when the argument bundle lacks the key.
     */
    private val addFavorite: Boolean by argument { getBoolean("ADD_FAVORITE_STATIONS", false) }

    override fun onAddStationClicked() {
        showSelectStationAsFavorite()
    }

    override fun onCurrentLocationClicked() {
        // The current location is turned into a Station built from resources, so it follows the
        // same selection path as a listed station.
        tripPresenter.selectStation(type, Station.createFromCurrentLocation(resources))
        appNavigator.showSearchRoute()
    }

    override fun onCurrentLocationInfoClicked() {
        showSearchStationWithLocationList(addFavorite, type)
    }

    override fun onDeleteStationClicked(station: Station) {
        stationPresenter.deleteStation(station)
    }

    override fun onDestroyView() {
        // Both presenters are released before super tears down the view binding, so no presenter
        // keeps a reference to the destroyed view.
        tripPresenter.destroy()
        stationPresenter.destroy()
        super.onDestroyView()
    }

    override fun onEditStationClicked(station: Station) {
        // requireContext would throw once the fragment is detached, so the dialog is skipped in
        // that case.
        if (getContext() == null) return
        val context = requireContext()
        AddFavoriteDialog(context, station) { name ->
            if (name.isNotBlank()) {
                stationPresenter.updateMyDestination(station.copy(favoriteName = name))
            }
        }.show()
    }

    override fun onMapClicked() {
        showMap(true, addFavorite, type)
    }

    override fun onStationClicked(station: Station) {
        tripPresenter.selectStation(type, station)
        appNavigator.showSearchRoute()
    }

    override fun onStationInfoClicked(station: Station) {
        // Stations whose type equals the Stop value open the departure monitor; every other type
        // opens the list of stations around it.
        when (station.type) {
            StationType.Stop.value ->
                showDepartureMonitor(station)
            else ->
                showStationAroundList(station)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        val toolbar: Toolbar = binding.toolbarLayout.toolbar
        toolbar.bindNavigation(onBackClickListener)
        // The handler returns true for every item, so all menu clicks count as handled, but only
        // the edit item switches the adapter's edit mode.
        toolbar.bindMenu(R.menu.edit) { item ->
            if (R.id.edit == item.itemId) {
                listAdapter.changeEditMode(item)
            }
            true
        }
        binding.searchBarLayout.searchBar.setOnClickListener {
            // The fragment's own arguments are forwarded to the name search together with false
            // and the favorite flag.
            showSearchStationWithName(arguments, false, addFavorite)
        }
        when (type) {
            SelectionType.DEPARTURE ->
                binding.toolbarLayout.toolbarTitle.setText(getString(R.string.title_start))
            SelectionType.INTERMEDIATE ->
                binding.toolbarLayout.toolbarTitle.setText(getString(R.string.title_via))
            SelectionType.DESTINATION ->
                binding.toolbarLayout.toolbarTitle.setText(getString(R.string.title_destination))
            else -> {}
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
        recyclerView.adapter = listAdapter
        // The adapter and its listener are wired before attachView, which starts the subscription
        // that feeds showStations.
        listAdapter.listener = this
        stationPresenter.attachView(this)
    }

    override fun showStations(favorites: List<Station>, lastUsed: List<Station>) {
        listAdapter.setData(favorites, lastUsed)
    }

}
