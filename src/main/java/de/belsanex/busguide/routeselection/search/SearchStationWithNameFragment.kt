/*
 * Lets the user search stations by typed name and act on the one they pick. The toolbar's text
 * changes go to SearchStationPresenter, which calls back into showLoading, showStations and
 * showError; errors go on to DefaultErrorPresenter, which shows a dialog. A tap on a station
 * either saves it as a favorite, opens the departure monitor, or hands it to TripPresenter and
 * opens route search, depending on the arguments. The presenters are injected in onViewCreated, so
 * the lateinit fields throw if used earlier, and they are destroyed again in onDestroyView.
 */
package de.belsanex.busguide.routeselection.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.backToPreLastFragment
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.appnavigation.showSearchRoute
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentSearchStationWithNameBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import app.cache.ListUtils
import javax.inject.Inject

class SearchStationWithNameFragment :
    BaseFragment<FragmentSearchStationWithNameBinding>(R.layout.fragment_search_station_with_name),
    StationDepartureAdapter.Listener, SearchStationPresenter.View {

    override val binding: FragmentSearchStationWithNameBinding by viewBinding(FragmentSearchStationWithNameBinding::bind)

    /**
     * Null when the argument is missing or not a SelectionType; it is passed on unchanged to
     * TripPresenter.selectStation.
     */
    private val type: SelectionType? by argumentOrNull { getSerializable("SELECTION_TYPE") as? SelectionType }
    /**
     * Both flags default to false when the key is absent.
     */
    private val showOnlyStations: Boolean by argument { getBoolean("SHOW_ONLY_STATIONS", false) }
    private val addFavoriteStations: Boolean by argument { getBoolean("ADD_FAVORITE_STATIONS", false) }

    /**
     * Distance and info icon are hidden, and taps come back to this fragment through the Listener
     * methods.
     */
    private val listAdapter: StationDepartureAdapter =
        StationDepartureAdapter(
            distanceVisibility = false,
            showInfoIcon = false,
            listener = this
        )

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var searchStationPresenter: SearchStationPresenter

    @Inject
    lateinit var tripPresenter: TripPresenter

    override fun onStationClicked(station: Station) {
        // Favorite mode is checked first, so it wins even when showOnlyStations is also true;
        // without a context nothing happens.
        if (addFavoriteStations) {
            context?.let { context ->
                AddFavoriteDialog(context, station) { stationName: String ->
                    if (stationName.isNotBlank()) {
                        // The station is stored with the name the user entered as its favorite
                        // name; its own name stays.
                        searchStationPresenter.insertMyDestination(station.copy(favoriteName = stationName))
                        // Returns only after a save; a blank name closes the dialog without
                        // storing anything and leaves the user on this screen.
                        backToPreLastFragment()
                    }
                }.show()
            }
        } else {
            // In this mode the station is only shown, and TripPresenter is never told about it.
            if (showOnlyStations) {
                showDepartureMonitor(station)
            } else {
                // The type is handed over even when null, before the route search screen opens.
                tripPresenter.selectStation(type, station)
                showSearchRoute()
            }
        }
    }

    override fun onDepartureInfoClicked(station: Station) {
        showDepartureMonitor(station)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the soft keyboard, so it does not stay open over the next screen.
        KeyboardUtil.hide(context, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
        recyclerView.adapter = listAdapter

        errorPresenter.bind { message: String ->
            StyledDialogUtil.displayErrorDialog(context, message)
        }
        // The search text stream is bound first, then the view is attached so that results can
        // reach showStations.
        searchStationPresenter.bind(binding.searchToolbar.onTextChanged())
        searchStationPresenter.attachView(this)
    }

    override fun onDestroyView() {
        // All three presenters are released together with the view, because the next onViewCreated
        // injects them again.
        searchStationPresenter.destroy()
        errorPresenter.destroy()
        tripPresenter.destroy()
        super.onDestroyView()
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showStations(stations: List<Station>) {
        // On an empty result only the list is hidden, and the adapter keeps its old items until a
        // non-empty list is submitted.
        if (ListUtils.isEmpty(stations)) {
            binding.emptyView.setEmptyView(getString(R.string.title_no_result))
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            listAdapter.submitList(stations)
        }
    }
}
