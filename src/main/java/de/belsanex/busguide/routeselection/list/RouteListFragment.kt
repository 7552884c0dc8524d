/*
 * Shows the results of a route search in one of two list layouts, and keeps the loading indicator,
 * empty state and permission state in step with a presenter. onViewCreated injects dependencies,
 * gives both adapters the same click and paging callbacks, attaches itself to the presenters, and
 * starts a load only while the list adapter is empty. The presenter answers through showRoutes,
 * showLoading and showError. showRoutes fills both adapters and picks the visible layout from a
 * stored boolean that the toolbar menu flips. Location access is checked through
 * PermissionsDispatcher before loading, and onDestroyView shuts the presenters down before the
 * superclass tears the view down.
 */
package de.belsanex.busguide.routeselection.list

import android.Manifest
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.ticketingAction
import de.belsanex.busguide.core.appnavigation.showRouteDetail
import de.belsanex.busguide.core.appnavigation.showWarnings
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.LocationSettingPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentRouteListBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.routeselection.list.vertical.RouteVerticalListAdapter
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteListObject
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import jonathanfinerty.once.Once
import timber.log.Timber
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

/**
 * Lets PermissionsDispatcher pair the NeedsPermission and OnPermissionDenied methods below through
 * loadRouteWithPermissionCheck and the two-argument onRequestPermissionsResult.
 */
@RuntimePermissions
class RouteListFragment : BaseFragment<FragmentRouteListBinding>(R.layout.fragment_route_list),
    RouteListPresenter.View, LocationSettingPresenter.View {

    override val binding by viewBinding(RouteListFragmentBindingClosure2)

    @Inject
    lateinit var presenter: RouteListPresenter

    @Inject
    lateinit var fabric: FabricPresenter

    @Inject
    lateinit var locationSettingPresenter: LocationSettingPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var verticalListAdapter: RouteVerticalListAdapter

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Created in onViewCreated once a context exists and added only to recyclerViewVertical.
     */
    private lateinit var dividerItemDecoration: DividerItemDecoration

    /**
     * Pixel height passed to verticalListAdapter and kept across loads; it stays 0 until a load
     * runs after the view has been laid out.
     */
    private var parentHeight = 0

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    /**
     * Kept so onDestroyView can dismiss the one-time swipe notice rather than leave it showing
     * over a destroyed view.
     */
    private var dialog: Dialog? = null

    /**
     * Held by the fragment rather than the view, so its items outlive view recreation;
     * onViewCreated checks its item count to skip a reload.
     */
    internal val adapter = RouteListAdapter()

    /**
     * Stores the chosen route and its position with the presenter before navigating, so the detail
     * screen opens on that route.
     */
    private var onRouteClicked = { route: Route, routeNumber: Int ->
        presenter.showRoute(route, routeNumber)
        showRouteDetail()
    }

    /**
     * Both paging callbacks go to presenter.loadRouteWithCommand: true pages forward and false
     * pages backward.
     */
    private val onLoadForwardRoutes = { loadMoreRoutes(true) }

    private val onLoadBackwardRoutes = { loadMoreRoutes(false) }

    private val onOnWarningClick = { warnings: List<Warning>?, partialRoutes: List<PartialRoute>, routeInfo: String ->
        this.showWarnings(warnings, partialRoutes, routeInfo)
    }

    private val onInfoButtonClicked = { deepLink: DeepLink -> openUrl(context, deepLink.url) }

    /**
     * A null or empty list hides both list containers and puts the no-route text in the empty
     * view. Otherwise the layout comes from the preference, then both adapters are filled.
     */
    private fun addData(list: List<RouteListObject>?, hasSession: Boolean, routes: List<Route>) {
        if (list != null && !ListUtils.isEmpty(list)) {
            binding.emptyView.visibility = View.GONE
            showList()
            loadList(list, hasSession, routes)
        } else {
            binding.scrollViewHorizontal.visibility = View.GONE
            binding.recyclerViewVertical.visibility = View.GONE
            binding.emptyView.setEmptyView(getString(R.string.title_no_route_info))
        }
    }

    /**
     * Loads the routes.
     *
     * @param list list objects
     */
    private fun loadList(list: List<RouteListObject>, hasSession: Boolean, routes: List<Route>) {
        // Presenter results can arrive after onDestroyView; without a view there is nothing to
        // size, so the load is dropped.
        val view = view ?: return

        adapter.setList(list, hasSession)

        // Before the first layout the height is 0, so the previous value is kept. Example: a 1920
        // px view with a 168 px action bar gives 1752.
        if (view.height != 0) {
            parentHeight = view.height - resources.getDimensionPixelSize(R.dimen.action_bar_height)
        }

        val headerHeight = resources.getDimensionPixelSize(R.dimen.vertical_route_header_height)
        val arrowColumnWidth = resources.getDimensionPixelSize(R.dimen.vertical_route_arrow_column_width)
        val columnWidth = resources.getDimensionPixelSize(R.dimen.vertical_route_column_width)
        val viewWidth = resources.displayMetrics.widthPixels
        val minMinutesHeight = resources.getDimensionPixelSize(R.dimen.vertical_route_min_minutes_height)
        // All sizes are in pixels, and viewWidth is the full display width, not the fragment's own
        // width.
        verticalListAdapter.updateData(routes, parentHeight, headerHeight, arrowColumnWidth, columnWidth, viewWidth, minMinutesHeight)
    }

    private fun loadMoreRoutes(isForward: Boolean) {
        presenter.loadRouteWithCommand(isForward)
    }

    /**
     * Does nothing when forceReload is false. When location is needed, the PermissionsDispatcher
     * wrapper runs loadRoute once ACCESS_FINE_LOCATION is granted; an IllegalStateException there
     * is only logged, and no load happens.
     */
    private fun loadRouteWithPermissionCheckIfNeeded(forceReload: Boolean) {
        if (!forceReload) {
            return
        }

        if (presenter.needLocationPermission()) {
            try {
                loadRouteWithPermissionCheck()
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        } else {
            loadRoute()
        }
    }

    /**
     * Called directly, or by PermissionsDispatcher after the permission is granted.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun loadRoute() {
        presenter.loadRoute()
    }

    /**
     * Logs only when both ends of the route are known.
     */
    override fun log(departure: String?, destination: String?) {
        if (departure != null && destination != null) {
            fabric.logRoutes(departure, destination)
        }
    }

    /**
     * A true preference shows scrollViewHorizontal and hides recyclerViewVertical; false does the
     * reverse. The empty view is left as it is.
     */
    private fun showList() {
        val useVerticalView = showVerticalView()
        binding.scrollViewHorizontal.visibility = if (useVerticalView) View.VISIBLE else View.GONE
        binding.recyclerViewVertical.visibility = if (useVerticalView) View.GONE else View.VISIBLE
    }

    /**
     * Same switch with the value given directly, so the menu toggle can apply the new state before
     * storing it.
     */
    private fun showList(useVerticalView: Boolean) {
        binding.scrollViewHorizontal.visibility = if (useVerticalView) View.VISIBLE else View.GONE
        binding.recyclerViewVertical.visibility = if (useVerticalView) View.GONE else View.VISIBLE
    }

    /**
     * Reads false when the key has never been written.
     */
    private fun showVerticalView() = preferencesRepository.getBoolean(VERTICAL_ROUTE_VIEW, false)

    /**
     * The dialog is dismissed and each presenter destroyed before super, so no callback reaches
     * the view after teardown starts.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        presenter.destroy()
        locationSettingPresenter.destroy()
        errorPresenter.destroy()
        verticalListAdapter.destroy()
        super.onDestroyView()
    }

    /**
     * Clears the empty or permission view and forces a reload through the permission check.
     */
    override fun onLocationPermissionOrSettingChanged() {
        binding.emptyView.visibility = View.GONE
        showList()
        loadRouteWithPermissionCheckIfNeeded(true)
    }

    /**
     * Passes the result on to the PermissionsDispatcher overload, which calls loadRoute when the
     * permission is granted and showDeniedForLocation when it is denied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Dependencies are injected right after super, before any lateinit field below is read;
        // reading one earlier throws UninitializedPropertyAccessException.
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_routes), this)

        dividerItemDecoration = DividerItemDecoration(context)

        adapter.onRouteClicked = onRouteClicked
        adapter.onLoadForwardRoutes = onLoadForwardRoutes
        adapter.onLoadBackwardRoutes = onLoadBackwardRoutes
        adapter.onOnWarningClick = onOnWarningClick
        adapter.onInfoClicked = onInfoButtonClicked

        // A pull-to-refresh asks the presenter to reload, and the spinner state comes back through
        // showLoading.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }
        // Attached only after the list adapter's callbacks are set.
        presenter.attachView(this)

        locationSettingPresenter.attachView(this)

        // RecyclerView
        val layoutManager = LinearLayoutManager(context)
        // Horizontal scrolling applies to recyclerViewHorizontal, which shows verticalListAdapter.
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.recyclerViewHorizontal.layoutManager = layoutManager
        // Without item animators, replaced lists appear at once rather than through RecyclerView's
        // default change animations.
        binding.recyclerViewHorizontal.itemAnimator = null
        binding.recyclerViewVertical.itemAnimator = null
        binding.recyclerViewVertical.addItemDecoration(dividerItemDecoration)
        binding.recyclerViewHorizontal.adapter = verticalListAdapter
        binding.recyclerViewVertical.adapter = adapter

        // Errors open a plain dialog; retryable errors also pass
        // RouteListFragmentOnViewCreatedClosure3x1 to the dialog.
        errorPresenter.bind { message -> StyledDialogUtil.displayErrorDialog(context, message) }
        errorPresenter.bindRetry { message -> StyledDialogUtil.displayErrorDialog(context, message, true, RouteListFragmentOnViewCreatedClosure3x1(this)) }

        // The initial menu follows the preference. A click inverts it, swaps the icon, switches
        // the layout and saves the result. Example: stored false gives state true, so the icon
        // becomes ic_route_list_24dp, scrollViewHorizontal shows and true is saved. Returning true
        // marks the click handled.
        binding.toolbarLayout.toolbar.bindMenu(
                if (showVerticalView()) R.menu.route_vertical_list else R.menu.route_list,
                { menuItem ->
                    val state = !showVerticalView()
                    menuItem.setIcon(if (state) R.drawable.ic_route_list_24dp else R.drawable.ic_route_vertical_list_24dp)
                    showList(state)
                    preferencesRepository.putBoolean(VERTICAL_ROUTE_VIEW, state)
                    true
                }
        )

        // Same callbacks as the list adapter, so both layouts react the same way.
        verticalListAdapter.onRouteClicked = onRouteClicked
        verticalListAdapter.onLoadForwardRoutes = onLoadForwardRoutes
        verticalListAdapter.onLoadBackwardRoutes = onLoadBackwardRoutes
        verticalListAdapter.onOnWarningClick = onOnWarningClick
        verticalListAdapter.onInfoClicked = onInfoButtonClicked

        // Applies the stored layout before any data arrives.
        showList(showVerticalView())

        // Loads only when the adapter is empty, so a fragment whose view is recreated shows its
        // kept items without a new request.
        loadRouteWithPermissionCheckIfNeeded(adapter.itemCount == 0)

        ticketingAction(amconAction = {
            SwipeHelper(requireContext(), binding.recyclerViewVertical, RouteListFragmentOnViewCreatedClosure5x1(this), RouteListFragmentOnViewCreatedClosure5x2(this)).also { ItemTouchHelper(it) }
            if (!Once.beenDone(Once.THIS_APP_INSTALL, SHOW_SWIPE_TO_BUY)) {
                // Once scopes the check to this app install. Marking it done right after show
                // means later views skip the notice even if it was never confirmed.
                dialog = AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.dialog_title_notice))
                        .setMessage(getString(R.string.dialog_swipe_to_buy))
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                Once.markDone(SHOW_SWIPE_TO_BUY)
            }
        })
    }

    /**
     * Runs when location is denied. It stops the spinner and replaces both lists with the
     * permission view, which is skipped while no activity is attached.
     */
    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun showDeniedForLocation() {
        showLoading(false)
        activity?.let { binding.emptyView.setPermissionView(it) }

        binding.scrollViewHorizontal.visibility = View.GONE
        binding.recyclerViewVertical.visibility = View.GONE
    }

    /**
     * RouteListPresenter.View
     */
    override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

    /**
     * The spinner belongs to the swipe-refresh layout bound in onViewCreated.
     */
    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    /**
     * Called by the presenter with the list rows, the session flag and the raw routes that
     * verticalListAdapter needs.
     */
    override fun showRoutes(list: List<RouteListObject>, hasSession: Boolean, routes: List<Route>) {
        addData(list, hasSession, routes)
    }

    companion object {

        /**
         * Tag checked and set through Once for the swipe notice.
         */
        private const val SHOW_SWIPE_TO_BUY = "SHOW_SWIPE_TO_BUY"
        /**
         * Preference key read by showVerticalView and written by the menu toggle.
         */
        private const val VERTICAL_ROUTE_VIEW = "VERTICAL_ROUTE_VIEW"
    }

}
