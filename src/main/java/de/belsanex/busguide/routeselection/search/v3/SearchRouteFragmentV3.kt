/*
 * Runs the route search screen, where one RecyclerView adapter shows the stations, trip date,
 * dwell time, saved trips and favorite destinations. User actions arrive as
 * SearchRouteAdapter.Listener callbacks and are forwarded to TripPresenter. The presenter sends
 * state back through the TripPresenter.View methods, most of which only hand values to the
 * adapter. Injection, adapter wiring and presenter attachment must happen in that order in
 * onViewCreated. The date and dwell-time dialogs push a confirmed value to both the presenter and
 * the adapter at once.
 */
package de.belsanex.busguide.routeselection.search.v3

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showRouteListFragment
import de.belsanex.busguide.core.appnavigation.showSelectStation
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentSearchRouteV3Binding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.model.FavoriteDestination
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.Trip
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.SelectionType
import de.belsanex.busguide.routeselection.search.v3.destination.DestinationActivity
import de.belsanex.busguide.setting.ride.RideSettingActivity
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject
import solid.optional.Optional
import de.belsanex.busguide.core.widgets.DividerItemDecoration

class SearchRouteFragmentV3
    : BaseFragment<FragmentSearchRouteV3Binding>(R.layout.fragment_search_route_v3),
        SearchRouteAdapter.Listener, TripPresenter.View {

    override val binding by viewBinding { FragmentSearchRouteV3Binding.bind(it) }

    // Both injected fields are set only by inject(this) in onViewCreated, so reading them before
    // then throws UninitializedPropertyAccessException.
    @Inject
    lateinit var presenter: TripPresenter
    @Inject
    lateinit var fabric: FabricPresenter

    // Built once per fragment instance, so each new view in onViewCreated gets the same adapter
    // again and sets its listener anew.
    private val adapter: SearchRouteAdapter = SearchRouteAdapter()

    // true selects the departure and false the destination; intermediate stations use their own
    // call in onSelectIntermediateStation.
    private fun selectStation(selectStart: Boolean) {
        showSelectStation(
                if (selectStart) SelectionType.DEPARTURE else SelectionType.DESTINATION)
    }

    override fun addIntermediateStation() {
        presenter.addIntermediateStation()
    }

    override fun deleteIntermediateStation() {
        presenter.deleteIntermediateStation()
    }

    override fun onAddDestinationClicked() {
        presenter.addNewDestination()
    }

    override fun onDestinationClicked(destination: FavoriteDestination) {
        // The same presenter call serves a plain tap (false here) and the edit button (true in
        // onEditDestinationClicked).
        presenter.selectDestination(destination, false)
    }

    // The presenter is torn down before super so that no presenter callback reaches the adapter
    // after the view binding is gone.
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    // The adapter outlives recreated views, so it is released only with the fragment itself.
    override fun onDestroy() {
        adapter.destroy()
        super.onDestroy()
    }

    override fun onEditDestinationClicked(destination: FavoriteDestination) {
        presenter.selectDestination(destination, true)
    }

    override fun onFavoriteChanged(trip: Trip) {
        presenter.changeFavorite(trip)
    }

    override fun onSearchRouteClicked() {
        presenter.searchRoute()
    }

    override fun onSelectDepartureStation() {
        selectStation(true)
    }

    override fun onSelectDestinationStation() {
        selectStation(false)
    }

    override fun onSelectIntermediateStation() {
        showSelectStation(SelectionType.INTERMEDIATE)
    }

    override fun onSelectTripDate(date: TripDate?) {
        // Nothing opens while detached or before a date exists; the check also keeps
        // requireContext from throwing.
        if (context == null || date == null) return
        TripDateDialog(requireContext(), date) { tripDate ->
            presenter.setTripDate(tripDate)
            // The adapter is updated right away in the callback rather than waiting for the
            // presenter to call showTripDate.
            adapter.setTripDate(tripDate)
        }.show()
    }

    override fun onSortChanged(source: Pair<FavoriteDestination, Int>,
                               target: Pair<FavoriteDestination, Int>) {
        presenter.onSortChanged(source, target)
    }

    override fun onStationListReordered(list: List<Optional<Station>>) {
        presenter.reorderList(list)
    }

    override fun onSupportInvisible() {
        adapter.reset()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(
                ViewModule(view)).inject(this)
        // Runs after injection, so fabric is set; the route log fires on every view creation,
        // including recreations.
        fabric.logRoute()

        binding.appToolbar.toolbarTitle.text = getString(R.string.title_connection)
        // Any item of the route_setting menu opens ride settings, and returning true marks the
        // click as handled.
        binding.appToolbar.toolbar.bindMenu(R.menu.route_setting) {
            startActivity(Intent(activity, RideSettingActivity::class.java))
            true
        }
        adapter.setListener(this)
        // The layout manager, divider and adapter are set before attachView so the first presenter
        // callbacks update a ready list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter
        // Must stay last: the presenter may call View methods at once, and they all rely on the
        // adapter and injected fields above.
        presenter.attachView(this)
    }

    override fun removeTrip(trip: Trip) {
        presenter.removeTrip(trip)
    }

    override fun showDepartureDestinationEqualsError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_departure_destination_equals)
    }

    override fun showDepartureIntermediateEqualsError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_departure_intermediate_equals)
    }

    override fun showDepartureNotFoundError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_no_departure)
    }

    override fun showDepartureStation(station: Optional<Station>) {
        adapter.setDepartureStation(station)
    }

    override fun showDestinationDetail() {
        startActivity(Intent(context, DestinationActivity::class.java))
    }

    override fun showDestinationIntermediateEqualsError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_destination_intermediate_equals)
    }

    override fun showDestinationNotFoundError() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.error_no_destination)
    }

    override fun showDestinationStation(station: Optional<Station>) {
        adapter.setDestinationStation(station)
    }

    override fun showDwellTime(minutes: Optional<Int>) {
        adapter.setDwellTime(minutes)
    }

    override fun showDwellTimeDialog(dwellTime: Int) {
        // Returns when detached, because requireContext below would throw without a context.
        if (context == null) return

        DwellTimeDialog(requireContext())
                .listener({
                    presenter.setDwellTime(it)
                    showDwellTime(Optional.of(it))
                }, dwellTime).show()
    }

    override fun showFavoriteDestinationView(visibility: Boolean) {
        adapter.showFavoriteDestinationView(visibility)
    }

    override fun showHideFavoriteDestinationDialog() {
        // Only the positive button acts; cancel passes a null listener, so it just closes the
        // dialog.
        AlertDialog.Builder(requireContext()).setTitle(R.string.hide_favorite)
                .setMessage(R.string.hide_favorite_dialog)
                .setPositiveButton(R.string.hide_favorite) { _: DialogInterface, _: Int ->
                    adapter.showFavoriteDestinationView(false)
                    presenter.hideFavoriteDestination()
                }
                .setNegativeButton(R.string.button_cancel, null).show()
    }

    // This overload sets the intermediate station value; the Boolean overload below only toggles
    // whether that row is shown.
    override fun showIntermediateStation(station: Optional<Station>) {
        adapter.setIntermediateStation(station)
    }

    override fun showIntermediateStation(visibility: Boolean) {
        adapter.showIntermediateStation(visibility)
    }

    override fun showRouteListView() {
        showRouteListFragment()
    }

    // Despite being a View method, it does not draw anything here and only forwards the trip to
    // the presenter.
    override fun showTrip(trip: Trip) {
        presenter.showTrip(trip)
    }

    override fun showTripDate(date: TripDate?) {
        adapter.setTripDate(date)
    }

    override fun showTrips(favorites: List<Trip>,
                           lastUsed: List<Trip>,
                           destinations: List<FavoriteDestination>) {
        // All three lists go to the adapter in one call, so favorites, recent trips and
        // destinations refresh together.
        adapter.showTrips(favorites, lastUsed, destinations)
    }

}
