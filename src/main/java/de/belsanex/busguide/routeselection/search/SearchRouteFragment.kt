/*
 * Screen for setting up a route search: it hosts a SearchRouteView, passes that view's button
 * events to SearchRouteViewPresenter, and carries out the presenter's callbacks by filling the
 * view, showing notice dialogs or moving to other screens. Setup happens in onViewCreated in a
 * fixed order: injection, then presenter attach, then the view listener. Teardown in onDestroyView
 * destroys the presenter before the view goes away.
 */
package de.belsanex.busguide.routeselection.search

import android.content.Intent
import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showRouteListFragment
import de.belsanex.busguide.core.appnavigation.showSelectStationFragment
import de.belsanex.busguide.core.appnavigation.showSelectTripDateFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentSearchRouteBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.setting.ride.RideSettingActivity
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SearchRouteFragment : BaseFragment<FragmentSearchRouteBinding>(R.layout.fragment_search_route),
    SearchRouteViewPresenter.View, SearchRouteView.Listener {
    /**
     * Bound lazily to the fragment's current view, so it is valid only between onViewCreated and
     * onDestroyView.
     */
    override val binding: FragmentSearchRouteBinding by viewBinding(FragmentSearchRouteBinding::bind)

    /**
     * Both injected fields are set in onViewCreated, and any use before that throws because they
     * are lateinit.
     */
    @Inject lateinit var fabric: FabricPresenter
    @Inject lateinit var presenter: SearchRouteViewPresenter

    override fun onDestinationStationButtonClicked() {
        presenter.onDestinationStationButtonClicked()
    }

    override fun onDestroyView() {
        // Destroyed before super so the presenter stops before the binding and view are released.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onSearchRouteButtonClicked() {
        presenter.onSearchRouteButtonClicked()
    }

    override fun onSelectDateButtonClicked() {
        presenter.onSelectDateButtonClicked()
    }

    override fun onStartStationButtonClicked() {
        presenter.onStartStationButtonClicked()
    }

    /**
     * Receives the stations the view's two buttons held at the moment of the click.
     */
    override fun onSwapButtonClicked(startStation: Station?, destination: Station?) {
        presenter.onSwapButtonClicked(startStation, destination)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        fabric.logRoute()
        // Attached before the listener is set, so the first click already reaches a presenter that
        // has its view.
        presenter.attachView(this)
        binding.searchRouteView.setListener(this)

        binding.appToolbar.toolbarTitle.text = getString(R.string.title_connection)
        // The menu item opens the ride settings screen; returning true marks the click as handled.
        binding.appToolbar.toolbar.bindMenu(R.menu.route_setting, {
            startActivity(Intent(activity, RideSettingActivity::class.java))
            true
        })
    }

    override fun showDate(tripDate: TripDate?) {
        binding.searchRouteView.setDate(tripDate)
    }

    override fun showDeparture(station: Station?) {
        binding.searchRouteView.setDeparture(station)
    }

    override fun showDepartureDestinationEqualsError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_departure_destination_equals)
    }

    override fun showDepartureNotFoundError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_no_departure)
    }

    override fun showDestination(station: Station?) {
        binding.searchRouteView.setDestination(station)
    }

    override fun showDestinationNotFoundError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_no_destination)
    }

    override fun showError(error: String) {
        StyledDialogUtil.displayNoticeDialog(context, error)
    }

    override fun showRouteListView() {
        this.showRouteListFragment()
    }

    override fun showSelectStation(selectStart: Boolean) {
        // Maps the presenter's flag to the selection type passed to the station picker: true opens
        // it for departure, false for destination.
        this.showSelectStationFragment(if (selectStart) SelectionType.DEPARTURE else SelectionType.DESTINATION)
    }

    override fun showSelectTripDateView() {
        this.showSelectTripDateFragment()
    }
}
