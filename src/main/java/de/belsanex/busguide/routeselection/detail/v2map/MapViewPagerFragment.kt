/*
 * Shows a route's details as a Google map above a swipeable pager of route pages, with toolbar
 * actions to share the route, add it to the calendar or start navigation. onViewCreated injects
 * the dependencies, creates the MapView, wires the pager and asks for the map; only once the map
 * is ready and the fragment is still added does it attach itself to RouteMapPresenter. The
 * presenter then draws through the View callbacks, which all use the nullable googleMap, so
 * anything drawn before the map exists is dropped. Selecting a page stores its index in
 * RouteRepository and has the presenter redraw that page. The fragment's lifecycle methods pass
 * each step on to the MapView.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheet
import de.belsanex.busguide.core.widgets.textview.DummyHeader
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentMapViewPagerBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.navigation.BatteryOptimizationExtension
import de.belsanex.busguide.navigation.NavigationRepository
import de.belsanex.busguide.navigation.RouteService
import de.belsanex.busguide.rater.RatingPresenter
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.route.RouteRepository
import de.belsanex.busguide.routeselection.search.getTimeFormat
import de.belsanex.busguide.utils.DistanceUtil
import de.belsanex.busguide.utils.Utils
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import java.util.Date
import javax.inject.Inject

class MapViewPagerFragment : BaseFragment<FragmentMapViewPagerBinding>(R.layout.fragment_map_view_pager), RouteMapPresenter.View {
    override val binding: FragmentMapViewPagerBinding by viewBinding(MapViewPagerFragmentBindingClosure2)

    /**
     * The injected fields are filled by the inject call in onViewCreated, so none of them may be
     * used before that call.
     */
    @Inject lateinit var appNavigator: AppNavigator

    @Inject lateinit var navigationRepository: NavigationRepository

    @Inject lateinit var mapPresenter: RouteMapPresenter

    @Inject lateinit var ratingPresenter: RatingPresenter

    @Inject lateinit var mapViewExtension: MapViewExtension

    @Inject lateinit var routeRepository: RouteRepository

    @Inject lateinit var fabric: FabricPresenter

    /**
     * Null until the getMapAsync callback runs; every draw callback goes through it with safe
     * calls.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Assigned in onViewCreated, before the map callback attaches the presenter.
     */
    private lateinit var viewPagerAdapter: MapViewPagerAdapter
    /**
     * Created with the fragment rather than injected; it depends on onActivityResult being
     * forwarded to it.
     */
    private val batteryOptimizationExtension = BatteryOptimizationExtension()

    /**
     * Opens the calendar's event editor with the given text. Begin and end times are added only
     * for non-null dates. A failed startActivity, for example when no app handles the intent, is
     * caught and printed instead of crashing the fragment.
     */
    fun addToCalender(title: String?, description: String?, startDate: Date?, endDate: Date?) {
        val intent =
            Intent(Intent.ACTION_EDIT).apply {
                type = "vnd.android.cursor.item/event"
                putExtra(CalendarContract.Events.TITLE, title)
                putExtra(CalendarContract.Events.DESCRIPTION, description)
                startDate?.let { putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.time) }
                endDate?.let { putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it.time) }
                putExtra(CalendarContract.Events.ALL_DAY, false)
            }

        runCatching { startActivity(intent) }.onFailure { it.printStackTrace() }
    }

    /**
     * Builds the share text from the current route's legs, skipping interchanges. Each leg gives
     * two lines: the start time with a description, then "↳" with the arrival time and stop. Legs
     * are separated by a blank line, and a missing route gives an empty string. A bus leg reads as
     * "<start> <line> Richtung <direction>\n↳ <arrival> <stop>".
     */
    private fun getRouteInfo(): String {
        return (mapPresenter.currentRoute()?.partialRoutes ?: emptyList())
            .filter { it.isInterchange.not() }
            .map { route ->
                val advanceTime = route.firstStation?.date
                val arrivalTime = route.lastStation?.date
                // A leg without a last station gets an empty stop name rather than failing.
                val arrivalStop = route.lastStation?.fullName ?: ""

                when {
                    // Walkway legs and bus-on-demand legs are described by distance rather than by
                    // line and direction.
                    route.isWalkwayOrInterchange -> {
                        "${advanceTime.getTimeFormat()} Fußweg ${DistanceUtil.getFormat(route.distance)}\n↳ ${arrivalTime.getTimeFormat()} $arrivalStop"
                    }
                    route.isBusOnDemand -> {
                        "${advanceTime.getTimeFormat()} Fahrtweg ${DistanceUtil.getFormat(route.distance)}\n↳ ${arrivalTime.getTimeFormat()} $arrivalStop"
                    }
                    else -> {
                        "${advanceTime.getTimeFormat()} ${route.lineName} Richtung ${route.lineDirection}\n↳ ${arrivalTime.getTimeFormat()} $arrivalStop"
                    }
                }
            }
            .joinToString("\n\n")
    }

    /**
     * Gives "<departure> nach <destination>". Missing stations become empty parts, so with no
     * route the title is " nach ".
     */
    private fun getShareTitle(): String {
        val route = mapPresenter.currentRoute()
        val departure = route?.firstStation?.fullName ?: ""
        val destination = route?.lastStation?.fullName ?: ""

        return "$departure nach $destination"
    }

    /**
     * The body runs only when the battery optimization check calls back. The current route is
     * handed to NavigationRepository before the navigation screen is opened and RouteService is
     * started.
     */
    private fun startRoute() {
        batteryOptimizationExtension.checkBatteryOptimization(this) {
            fabric.logRouteStart()
            navigationRepository.startRoute(mapPresenter.currentRoute())
            appNavigator.startRoute()
            activity?.startService(Intent(activity, RouteService::class.java))
        }
    }

    /**
     * Adds markers on top of what is already drawn; only drawPolyline clears the map.
     */
    override fun drawMarker(markerOptions: List<MarkerOptions>) {
        markerOptions.forEach { googleMap?.addMarker(it) }
    }

    /**
     * Clears the map and the extension, then binds the extension to this map again, so anything
     * added before this call is removed. The lines get z index 2 so they are drawn above elements
     * with a lower z index.
     */
    override fun drawPolyline(polylineOptions: List<PolylineOptions>) {
        googleMap?.clear()
        mapViewExtension.clear()
        mapViewExtension.bind(googleMap, null, null, this)
        polylineOptions.forEach { googleMap?.addPolyline(it)?.zIndex = 2F }
    }

    /**
     * A failed camera move is swallowed, and the map keeps its current position.
     */
    override fun moveCameraUpdate(update: CameraUpdate) {
        runCatching { googleMap?.moveCamera(update) }.onFailure { it.fillInStackTrace() }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that the battery optimization extension receives the result of requests it
        // started.
        batteryOptimizationExtension.onActivityResult(requestCode, resultCode)
    }

    override fun onDestroyView() {
        mapPresenter.destroy()
        // The presenter, the extension and the map view are released here, since googleMap and
        // the binding belong to the view that is being destroyed.
        mapViewExtension.destroy()
        // The binding is read before super.onDestroyView, while the view still exists.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // The map is paused before the fragment itself, while onResume resumes it after the
        // fragment, which mirrors that order.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView writes its state into the same bundle that later comes back to
        // mapView.onCreate in onViewCreated.
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // The extension is rebound each time the fragment becomes visible again. googleMap may
        // still be null if the map is not ready yet.
        mapViewExtension.clear()
        mapViewExtension.bind(googleMap, null, null, this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        // Runs right after injection, because fabric is only set from then on.
        fabric.logRouteDetail()
        binding.toolbarLayout.bind(getString(R.string.title_route_details), this)
        // The menu listener returns true for every item, including ids it does not handle.
        binding.toolbarLayout.toolbar.bindMenu(R.menu.route_detail_with_sharing) {
            when (it.itemId) {
                R.id.share -> {
                    val routeData = getRouteInfo()
                    val title = getShareTitle()
                    val addToCalendar = getString(R.string.btn_add_to_calendar)
                    val shareRoute = getString(R.string.btn_share_route)
                    // The sheet offers two entries, and its listener receives both labels, the
                    // title and the route text, so it can tell which label was picked.
                    BottomSheet(
                        context = requireContext(),
                        title = title,
                        items = listOf(addToCalendar, shareRoute),
                        listener = MapViewPagerFragmentOnViewCreatedClosure1x3(addToCalendar, this, title, routeData, shareRoute),
                    ).show()
                }
                R.id.start -> {
                    // A route already running in NavigationRepository switches to a confirmation
                    // that it will be replaced. Both dialogs call startRoute on the positive
                    // button.
                    val hasOtherRoute = navigationRepository.route != null
                    (
                        if (hasOtherRoute) {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.dialog_title_notice)
                                .setMessage(R.string.title_route_exist)
                                .setCancelable(true)
                                .setPositiveButton(R.string.button_ja) { _, _ -> startRoute() }
                                .setNegativeButton(R.string.button_nein, null)
                        } else {
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.title_start_route)
                                .setMessage(R.string.content_start_route)
                                .setCancelable(true)
                                .setPositiveButton(R.string.button_start) { _, _ -> startRoute() }
                                .setNegativeButton(R.string.button_cancel, null)
                        }
                    ).also { it.show() }
                }
            }
            true
        }
        // Must run before getMapAsync and before the lifecycle calls on the MapView.
        binding.mapView.onCreate(savedInstanceState)

        // The child fragment manager nests the page fragments under this fragment.
        viewPagerAdapter = MapViewPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = viewPagerAdapter
        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {}

                override fun onPageSelected(position: Int) {
                    // The index is stored before the presenter redraws, and the adapter is told
                    // last.
                    routeRepository.setIndex(position)
                    mapPresenter.draw(position)
                    viewPagerAdapter.onPageSelected(position)
                }
            },
        )
        binding.dotsIndicator.setViewPager(binding.viewPager)

        // The map is stored even if the fragment is gone. The rest runs only while it is added,
        // because resources and requireContext need an attached fragment.
        binding.mapView.getMapAsync { googleMap ->
            this.googleMap = googleMap
            if (isAdded) {
                val displayMetrics = resources.displayMetrics
                val context = requireContext()

                val screenHeight = displayMetrics.heightPixels.toDouble()
                val statusBarHeight: Double = Utils.getStatusBarHeight(resources).toDouble()
                val appBarHeight: Double = Utils.getActionBarHeight(context).toDouble()
                val navBarHeight: Double = Utils.getNavBarHeight(context).toDouble()
                val dummyHeaderHeight: Double = DummyHeader.getViewHeight(context).toDouble()
                // The map height is what is left after subtracting the bars and the header. For
                // example, a 2000 px screen with a 100 px nav bar, a 50 px status bar, a 150 px
                // app bar and a 300 px header gives 1400.
                val mapHeight: Double = screenHeight - navBarHeight - statusBarHeight - appBarHeight - dummyHeaderHeight

                // Top padding is the nav bar height and bottom padding is the computed map height.
                // In the example above that is 100 and 1400, which keeps map controls and camera
                // moves in the strip above the pager.
                googleMap.setPadding(0, navBarHeight.toInt(), 0, mapHeight.toInt())
                // Attaching only here means the presenter's first draw calls find a map.
                mapPresenter.attachView(this)
            }
        }

        // Asks the rating presenter whether to show its dialog each time the view is created.
        ratingPresenter.showRatingDialogIfNeeded()
    }

    override fun showBusOnDemandRoute(enable: Boolean) {
        // Bus-on-demand routes hide both the start and the share actions, and other routes show
        // them.
        binding.toolbarLayout.toolbar.menu.findItem(R.id.start).isVisible = !enable
        binding.toolbarLayout.toolbar.menu.findItem(R.id.share).isVisible = !enable
    }

    override fun showIndicator(index: Int) {
        // When the index differs from the current page, ViewPager fires onPageSelected, so the
        // index is stored and the map is redrawn through the listener above.
        binding.viewPager.currentItem = index
    }

    override fun showPolygonOptions(options: List<PolygonOptions>) {
        options.forEach { googleMap?.addPolygon(it) }
    }

    override fun showRoutes(routes: List<Route>) {
        // Passes the routes to the adapter, which backs the pager's pages.
        viewPagerAdapter.setDate(routes)
    }
}
