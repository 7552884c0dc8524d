/*
 * Shows the destination picker: a list of favourite and last-used stations with a map entry, under
 * a search bar that opens the search screen. onViewCreated injects both presenters and wires the
 * views. The presenters are attached each time the fragment becomes visible and destroyed when it
 * becomes hidden. SelectStationPresenter fills the list through showStations. A tapped station
 * goes to DestinationStationPresenter, which calls selectDetail back to open the detail fragment.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDestinationDetailFragment
import de.belsanex.busguide.core.appnavigation.showDestinationMapFragment
import de.belsanex.busguide.core.appnavigation.showSearchDestinationFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRecyclerViewSearchBarBinding
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.SelectStationPresenter
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class DestinationStationSelectFragment : BaseFragment<FragmentRecyclerViewSearchBarBinding>(R.layout.fragment_recycler_view_search_bar),
    SelectStationPresenter.View, DestinationStationPresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewSearchBarBinding::bind)

    @Inject
    lateinit var selectStationPresenter: SelectStationPresenter

    @Inject
    lateinit var destinationStationPresenter: DestinationStationPresenter

    /**
     * Built when the fragment is constructed, before injection. The station lambda reads
     * destinationStationPresenter only on a tap, so it depends on onViewCreated having run.
     */
    private val listAdapter = SelectDestinationAdapter(
        onMapClick = { showDestinationMapFragment() },
        onStationClick = { station ->
            destinationStationPresenter.setStation(station)
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        // Injection above must come first, because the views are wired against an injected graph
        // that later callbacks use.
        with(binding) {
            toolbarLayout.toolbarTitle.setText(getString(R.string.button_title_select_destination))
            toolbarLayout.toolbar.bindNavigation(onBackClickListener)
            searchBarLayout.searchBar.setOnClickListener { showSearchDestinationFragment() }
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context))
                adapter = listAdapter
            }
        }
    }

    /**
     * Attaching here instead of in onViewCreated keeps both presenters active only while the
     * fragment is shown. Each attach also resubscribes DestinationStationPresenter's relay.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        selectStationPresenter.attachView(this)
        destinationStationPresenter.attachView(this)
    }

    override fun onSupportInvisible() {
        selectStationPresenter.destroy()
        destinationStationPresenter.destroy()
        super.onSupportInvisible()
    }

    /**
     * Passes both lists to the adapter in one call, which replaces whatever it showed before.
     */
    override fun showStations(favorites: List<Station>, lastUsed: List<Station>) {
        listAdapter.setList(favorites, lastUsed)
    }

    /**
     * Called by DestinationStationPresenter right after the station is handed to the repositories.
     */
    override fun selectDetail() {
        showDestinationDetailFragment()
    }

    override fun close() {
        activity?.finish()
    }
}
