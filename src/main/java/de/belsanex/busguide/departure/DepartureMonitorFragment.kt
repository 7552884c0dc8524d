/*
 * Shows the departures of one station in a pull-to-refresh list. onViewCreated injects
 * dependencies, wires the toolbar, refresh, error dialogs and bottom sheet, attaches itself to
 * DeparturePresenter and starts the first load. The presenter answers through the View methods,
 * which fill the adapter, switch between the list and the empty view, or open route, accessibility
 * and warning screens. Clicks from the adapter return through OnClickListener. The chosen
 * DepartureDate is held in a field, so refresh, retry and date selection all reload with the same
 * date.
 */
package de.belsanex.busguide.departure

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.accessibility.AccessibilityPlatform
import de.belsanex.busguide.core.appnavigation.showAccessibilityPlatforms
import de.belsanex.busguide.core.appnavigation.showIntermediateStationListForRide
import de.belsanex.busguide.core.appnavigation.showWarning
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.rater.RatingPresenter
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class DepartureMonitorFragment : BaseFragment<FragmentRecyclerViewWithRefreshBinding>(R.layout.fragment_recycler_view_with_refresh), DepartureMonitorAdapter.OnClickListener, DeparturePresenter.View, DateAndTimePicketDialog.Listener {

    override val binding by viewBinding(FragmentRecyclerViewWithRefreshBinding::bind)

    @Inject
    lateinit var presenter: DeparturePresenter

    @Inject
    lateinit var fabric: FabricPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var ratingPresenter: RatingPresenter

    @Inject
    lateinit var bottomSheetExtension: BottomSheetExtension

    @Inject
    lateinit var tripPresenter: TripPresenter

    @Inject
    lateinit var detailRepository: RouteDetailRepository

    /**
     * Nullable and kept across view recreation. Only the first onViewCreated builds it and
     * triggers a load; later calls reattach the same adapter and its data.
     */
    private var adapter: DepartureMonitorAdapter? = null
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    /**
     * The currently selected departure date. Every presenter.load call reads date.date from this
     * field.
     */
    private var date = DepartureDate()
    /**
     * Read from the "DATA" argument and cast to Station. The cast throws if the argument is
     * missing or of another type.
     */
    private val station: Station by argument { getSerializable("DATA") as Station }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        fabric.logAbfahrt(station.fullName)

        binding.appToolbar.bind(getString(R.string.title_departures), this)
        binding.appToolbar.toolbar.bindMenu(R.menu.info) {
            bottomSheetExtension.showBottomSheetForDeparture(station)
            true
        }

        // Pull-to-refresh reloads the same station with the currently stored date, not the date
        // from when the view was created.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.load(station, date.date) }

        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(DividerItemDecoration(context))
        }

        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
        // Retryable errors get a dialog whose retry action repeats the load with the current
        // station and date.
        errorPresenter.bindRetry { StyledDialogUtil.displayErrorDialog(context, it, true) { presenter.load(station, date.date) } }

        bottomSheetExtension.bind(this)

        // Attached before the load further down, so the presenter's callbacks can reach this view.
        presenter.attachView(this)

        if (adapter == null) {
            adapter = DepartureMonitorAdapter(station)
            presenter.load(station, date.date)
        }
        // Set on every view creation, including when the adapter was reused, so clicks always
        // reach the current fragment.
        adapter?.setListener(this)
        binding.recyclerView.adapter = adapter

        ratingPresenter.showRatingDialogIfNeeded()
    }

    override fun onDestroyView() {
        // Presenters and extensions are released before super.onDestroyView, while the binding
        // still exists.
        presenter.destroy()
        tripPresenter.destroy()
        errorPresenter.destroy()
        bottomSheetExtension.destroy()
        super.onDestroyView()
    }

    // region DeparturePresenter.View

    override fun showDepartures(list: List<Departure>, warnings: List<Warning>) {
        adapter?.setData(list, warnings)

        // Undoes showEmptyView, which hides the list and fills the empty view.
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getText(R.string.no_info))
        binding.recyclerView.visibility = View.GONE
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showDepartureRoute(route: Route) {
        showRouteDetail(route)
    }

    override fun showDepartureRouteNotFound() {
        StyledDialogUtil.displayNoticeDialog(activity, R.string.dialog_find_no_trip)
    }

    override fun showAccessibilityInfo(visible: Boolean) {
        adapter?.showAccessibilityInfo(visible)
    }

    override fun showAccessibilityInfoView(
        title: String,
        infos: List<AccessibilityPlatform>,
        generalAccessibilityInfo: String?
    ) {
        showAccessibilityPlatforms(title, infos, generalAccessibilityInfo)
    }

    override fun showWarningsView(warnings: List<Warning>) {
        showWarning(warnings)
    }

    // endregion

    // region OnClickListener

    override fun onDepartureClicked(departure: Departure) {
        // A cancelled departure only shows a notice; no route is looked up.
        if (departure.canceled) {
            StyledDialogUtil.displayNoticeDialog(activity, R.string.dialog_route_canceled)
        } else {
            val route = departure.route
            // A route that already has partial routes opens directly. Otherwise the presenter
            // fetches it and answers with showDepartureRoute or showDepartureRouteNotFound.
            if (route?.partialRoutes?.isNotEmpty() == true) {
                showRouteDetail(route)
            } else {
                presenter.loadDeparture(station, departure)
            }
        }
    }

    override fun onDatePickerClicked(date: DepartureDate) {
        // The date is stored before the context check, so it still applies to later loads even if
        // the picker cannot open.
        this.date = date

        if (context == null) {
            return
        }

        DateAndTimePicketDialog(requireContext(), date, this).show()
    }

    override fun onAccessibilityInfoClicked() {
        presenter.showAccessibilityInfo(station)
    }

    override fun onWarningClicked() {
        presenter.showWarnings()
    }

    /**
     * Called by the picker dialog. The field, the adapter's shown date and the list are all
     * updated to the new date.
     */
    override fun onSelectDate(date: DepartureDate) {
        this.date = date
        adapter?.setDate(date)

        presenter.load(station, date.date)
    }

    // endregion

    private fun showRouteDetail(route: Route) {
        // Only the first partial route is handed to the repository. A route with no partial routes
        // opens nothing, even when it came through showDepartureRoute.
        if (route.partialRoutes.isNotEmpty()) {
            detailRepository.showPartialRoute(route.partialRoutes[0])
            showIntermediateStationListForRide()
        }
    }
}
