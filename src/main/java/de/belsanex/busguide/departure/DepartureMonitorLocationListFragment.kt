/*
 * Picks a station for the departure monitor, reusing the location-based station search list it
 * extends. onViewCreated injects its own fields, logs through fabric, sets the toolbar title, and
 * shows a search bar that opens the name search. It also attaches the location settings presenter,
 * which onDestroyView releases again.
 */
package de.belsanex.busguide.departure

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDepartureMonitor
import de.belsanex.busguide.core.appnavigation.showSearchStationWithName
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.SearchStationWithLocationListFragment
import javax.inject.Inject

class DepartureMonitorLocationListFragment : SearchStationWithLocationListFragment() {

    @set:Inject
    lateinit var fabric: FabricPresenter

    /**
     * Released before the base class tears down its view.
     */
    override fun onDestroyView() {
        locationSettingPresenter.destroy()
        super.onDestroyView()
    }

    override fun onStationClicked(station: Station) {
        // The station is reported through presenter.useStation before navigating away to its
        // departure monitor.
        presenter.useStation(station)
        showDepartureMonitor(station)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        fabric.logAbfahrtMonitor()

        binding.appToolbar.bind(getString(R.string.title_station_choose), this)

        // Made visible here before its click listener is set.
        binding.searchBarLayout.root.isVisible = true
        // Opens the name search with this fragment's arguments, the same call the departure list
        // uses.
        binding.searchBarLayout.searchBar.setOnClickListener {
            showSearchStationWithName(arguments, true)
        }

        locationSettingPresenter.attachView(this)
    }
}
