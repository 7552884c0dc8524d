package de.belsanex.busguide.routeselection.detail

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
import de.belsanex.busguide.databinding.FragmentRouteDetailMapBinding
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.routeselection.detail.v2map.PartialDetailPresenter
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

/**
 * Full-screen map of the selected route of the route detail; the presenter draws the route once
 * getMapAsync has delivered the map.
 */
class RouteDetailMapFragment : BaseFragment<FragmentRouteDetailMapBinding>(R.layout.fragment_route_detail_map),
        PartialDetailPresenter.View {

    /**
     * Both lateinit fields are set by the injection in onViewCreated, and reading them earlier
     * throws.
     */
    lateinit var presenter: PartialDetailPresenter

    lateinit var mapViewExtension: MapViewExtension

    override val binding: FragmentRouteDetailMapBinding by viewBinding(FragmentRouteDetailMapBinding::bind)

    /**
     * Stays null until getMapAsync delivers the map, so draw calls before that do nothing.
     */
    private var googleMap: GoogleMap? = null

    private fun initGoogleMap(map: GoogleMap) {
        googleMap = map
        mapViewExtension.bind(map, binding.mapSwitcher, binding.copyright, this)
        // Attaching last makes sure the presenter's first drawing lands on a ready map.
        presenter.attachView(this)
    }

    override fun drawMarker(markerOptions: List<MarkerOptions>) {
        markerOptions.forEach { googleMap?.addMarker(it) }
    }

    override fun drawPolyline(polylineOptions: List<PolylineOptions>) {
        // clear() also removes markers and polygons, so polylines must be drawn before markers and
        // polygons or those are lost.
        googleMap?.clear()
        polylineOptions.forEach { googleMap?.addPolyline(it) }
    }

    override fun moveCameraUpdate(update: CameraUpdate) {
        googleMap?.moveCamera(update)
    }

    override fun showPolygonOptions(options: List<PolygonOptions>) {
        options.forEach { googleMap?.addPolygon(it) }
    }

    override fun onDestroyView() {
        // The presenter is destroyed first so that it stops drawing before the map views are torn
        // down.
        presenter.destroy()
        mapViewExtension.destroy()
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.bind(title = getString(R.string.title_route_details), fragment = this)
        binding.mapView.run {
            // MapView.onCreate must run before getMapAsync, and the saved bundle restores the
            // map's own state.
            onCreate(savedInstanceState)
            getMapAsync(::initGoogleMap)
        }
    }
}
