/*
 * Shows a route on a Google map as the view of WalkwayMapPresenter. onViewCreated injects
 * dependencies, wires error dialogs and the toolbar, and starts the MapView. Its async callback
 * stores the map, attaches the presenter and asks it to load the route. The presenter then calls
 * back showLoading, showCameraUpdate, drawPolyline and drawMarkers; the last three use mGoogleMap,
 * so they must not run before the map is ready. The MapView's lifecycle is driven from the
 * fragment's own, and every helper is released in onDestroyView.
 */
package de.belsanex.busguide.routeselection.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.core.widgets.topbar.bindMenu
import de.belsanex.busguide.databinding.FragmentIntermediateStationMapDetailBinding
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.argumentOrDefault
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject
import timber.log.Timber

class IntermediateStationMapDetailFragment : BaseFragment<FragmentIntermediateStationMapDetailBinding>(
    R.layout.fragment_intermediate_station_map_detail), WalkwayMapPresenter.View {

    companion object {
        /**
         * Argument key for a boolean that both adds the bike setting menu and is passed to every
         * route load.
         */
        const val SHOW_BIKE_SETTING = "SHOW_BIKE_SETTING"
    }

    override val binding by viewBinding(FragmentIntermediateStationMapDetailBinding::bind)

    /**
     * Falls back to false when the argument is missing, so no bike menu appears and routes load
     * with false.
     */
    private val isBike: Boolean by argumentOrDefault(false) {
        getBoolean(SHOW_BIKE_SETTING)
    }

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var walkwayMapPresenter: WalkwayMapPresenter

    @Inject
    lateinit var mapViewExtension: MapViewExtension

    @Inject
    lateinit var rideSettingController: RideSettingController

    @Inject
    lateinit var repository: RouteDetailRepository

    /**
     * Assigned only in initGoogleMap; any use before the getMapAsync callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGoogleMap: GoogleMap

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        binding.toolbarLayout.bind(getString(R.string.title_fahrtweg), this)

        if (isBike) {
            // After the user confirms the dialog, the route is reloaded with the same isBike
            // value. The lambda returns true after showing the dialog.
            binding.toolbarLayout.toolbar.bindMenu(R.menu.bike_setting) {
                BikeSettingDialog(requireContext(), rideSettingController) {
                    onSelectBikeSetting()
                }.show()
                true
            }
        }

        // MapView needs its onCreate, with the saved state, before getMapAsync and the other
        // forwarded lifecycle calls.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { initGoogleMap(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the fragment, the reverse of onResume.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // Helpers are released first and the MapView is destroyed last, all before the view goes
        // away in super.
        errorPresenter.destroy()
        walkwayMapPresenter.destroy()
        mapViewExtension.destroy()
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the dispatcher extension, which acts only on its own request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showCameraUpdate(update: CameraUpdate) {
        mGoogleMap.moveCamera(update)
    }

    override fun drawPolyline(polylineOptions: List<PolylineOptions>) {
        // Clears the map and resets the extension so a reload does not stack old lines. The
        // extension is then bound again to the cleared map.
        mGoogleMap.clear()
        mapViewExtension.clear()
        mapViewExtension.bind(mGoogleMap, binding.mapSwitcher, binding.copyright, this)

        polylineOptions.forEach { mGoogleMap.addPolyline(it) }
    }

    override fun drawMarkers(markerOptions: List<MarkerOptions>) {
        // Does not clear anything, so markers pile up unless drawPolyline ran first.
        markerOptions.forEach { mGoogleMap.addMarker(it) }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showRouteNotFoundError() {
        errorPresenter.handleError(getString(R.string.title_no_route))
    }

    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled() {
        mGoogleMap.isMyLocationEnabled = true
    }

    private fun onSelectBikeSetting() {
        walkwayMapPresenter.loadRoute(isBike)
    }

    private fun initGoogleMap(googleMap: GoogleMap) {
        mGoogleMap = googleMap

        walkwayMapPresenter.attachView(this)
        // Runs only after the presenter is attached, so its callbacks have a view and a map.
        onSelectBikeSetting()

        // requireActivity inside the check throws IllegalStateException when the fragment is
        // detached; this is logged instead of crashing.
        try {
            setMyLocationEnabledWithPermissionCheck()
        } catch (ex: IllegalStateException) {
            Timber.e(ex)
        }
    }
}
