/*
 * Shows a route on a Google map inside a MapView and draws the markers, polylines, polygons and
 * camera moves that the partial-route presenter pushes to it. onViewCreated injects dependencies,
 * creates the MapView and requests the map asynchronously. The presenter is attached only once the
 * map arrives in initGoogleMap. From there the fragment forwards its own lifecycle callbacks to
 * the MapView. Each time the page becomes visible, the map-layer extension is cleared and rebound
 * to the map, hosted by the parent tab fragment when there is one.
 */
package de.belsanex.busguide.routeselection.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentIntermediateStationMapBinding
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.routeselection.detail.v2map.PartialRoutePresenter
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.TabFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import timber.log.Timber

class IntermediateStationMapFragment : BaseFragment<FragmentIntermediateStationMapBinding>(R.layout.fragment_intermediate_station_map),
        PartialRoutePresenter.View {

    /**
     * Set in initGoogleMap; every draw call before that callback would throw for an
     * uninitialized lateinit.
     */
    private lateinit var mGoogleMap: GoogleMap

    /**
     * Used by initGoogleMap and onDestroyView, so it must be set before either runs; the inject
     * call in onViewCreated comes before both.
     */
    lateinit var mapPresenter: PartialRoutePresenter

    lateinit var mapViewExtension: MapViewExtension
    override val binding: FragmentIntermediateStationMapBinding by viewBinding(FragmentIntermediateStationMapBinding::bind)

    /**
     * Callback from getMapAsync. The map is stored before attachView, so drawing done during
     * attaching already finds it. requireActivity in the permission check throws
     * IllegalStateException when the fragment is detached, and that case is only logged.
     */
    private fun initGoogleMap(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        mapPresenter.attachView(this)
        try {
            setMyLocationEnabledWithPermissionCheck()
        } catch (e: IllegalStateException) {
            Timber.e(e)
        }
    }

    /**
     * Adds to whatever is already on the map without clearing it.
     */
    override fun drawMarker(markerOptions: List<MarkerOptions>) {
        markerOptions.forEach { mGoogleMap.addMarker(it) }
    }

    override fun drawPolyline(polylineOptions: List<PolylineOptions>) {
        // Removes every marker, polyline and polygon, so shapes drawn before a drawPolyline call
        // are lost and must be drawn after it.
        mGoogleMap.clear()
        // The width is set on the returned Polyline, overriding any width given in the options.
        polylineOptions.forEach { mGoogleMap.addPolyline(it).width = 2F }
    }

    override fun moveCameraUpdate(update: CameraUpdate) {
        try {
            mGoogleMap.moveCamera(update)
        } catch (e: Throwable) {
            // Only refreshes the stack trace; the failure is neither logged nor rethrown, so a
            // failed camera move leaves the camera where it was.
            e.fillInStackTrace()
        }
    }

    override fun onDestroyView() {
        // Presenter and extension are released before the MapView is destroyed and before super
        // tears the view down.
        mapPresenter.destroy()
        mapViewExtension.destroy()
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the dispatcher's two-argument extension, which checks the
        // request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Cleared on every visibility change, even when the map has not arrived yet; in that case
        // the next line returns without rebinding.
        mapViewExtension.clear()
        if (!::mGoogleMap.isInitialized) return
        val parent = parentFragment
        // When the fragment is nested in a TabFragment, the parent is the host passed to the
        // extension, otherwise this fragment.
        if (parent is TabFragment) {
            mapViewExtension.bind(mGoogleMap, binding.mapSwitcher, binding.copyright, parent)
        } else {
            mapViewExtension.bind(mGoogleMap, binding.mapSwitcher, binding.copyright, this)
        }
    }

    /**
     * Reached only after the dispatcher has found or been granted fine-location permission, which
     * is why the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun setMyLocationEnabled() {
        mGoogleMap.isMyLocationEnabled = true
    }

    override fun showPolygonOptions(options: List<PolygonOptions>) {
        options.forEach { mGoogleMap.addPolygon(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.toolbar.apply {
            // Missing arguments or a missing "ShowToolbar" key hide the toolbar.
            visibility = if (arguments?.getBoolean("ShowToolbar", false) == true)
                View.VISIBLE
            else
                View.GONE
        }
        binding.toolbarLayout.bind(title = getString(R.string.title_route_details), fragment = this)
        // show map
        binding.mapView.run {
            // The MapView must get onCreate with the saved state before getMapAsync; the map is
            // delivered later to initGoogleMap.
            onCreate(savedInstanceState)
            getMapAsync(::initGoogleMap)
        }
    }
}
