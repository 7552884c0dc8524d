/*
 * A fragment that hosts a Google MapView and shows a route on it. Once the map arrives
 * asynchronously, the fragment attaches itself to WalkwayMapPresenter and asks for non-bike route
 * points. The presenter then calls back drawPolyline, drawMarkers and showCameraUpdate, in that
 * order. The fragment forwards MapView lifecycle calls by hand from its own callbacks, and it
 * enables the location layer through the permission dispatcher extension functions.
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
import de.belsanex.busguide.databinding.FragmentWalkwayMapBinding
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class WalkwayMapFragment : BaseFragment<FragmentWalkwayMapBinding>(R.layout.fragment_walkway_map), WalkwayMapPresenter.View {

    @Inject
    lateinit var walkwayMapPresenter: WalkwayMapPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var mapViewExtension: MapViewExtension

    override val binding: FragmentWalkwayMapBinding by viewBinding(FragmentWalkwayMapBinding::bind)

    /**
     * This stays null until the getMapAsync callback runs, so every map call goes through ?. and
     * does nothing before then.
     */
    private var mGoogleMap: GoogleMap? = null

    override fun drawMarkers(markerOptions: List<MarkerOptions>) {
        for (markerOption in markerOptions) {
            mGoogleMap?.addMarker(markerOption)
        }
    }

    override fun drawPolyline(polylineOptions: List<PolylineOptions>) {
        // clear also removes markers, so drawPolyline has to run before drawMarkers; otherwise the
        // markers would be wiped.
        mGoogleMap?.clear()
        for (polylineOption in polylineOptions) {
            // The zIndex of 2 draws the route lines above overlays with a lower z-index.
            mGoogleMap?.addPolyline(polylineOption)?.zIndex = 2f
        }

        mapViewExtension.clear()
        mapViewExtension.bind(mGoogleMap, binding.mapSwitcher, binding.copyright, this)
    }

    /**
     * The presenters and the extension are torn down first, and the MapView is destroyed before
     * super, while the binding is still reachable.
     */
    override fun onDestroyView() {
        errorPresenter.destroy()
        walkwayMapPresenter.destroy()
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
        // This forwards to the dispatcher extension, which acts only on its own request code.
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

    /**
     * When the fragment becomes visible again, the map extension is rebound to the same map and
     * views.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        mapViewExtension.clear()
        mapViewExtension.bind(mGoogleMap, binding.mapSwitcher, binding.copyright, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // The title comes from the "TITLE" argument and is null when the argument is absent.
        binding.toolbarLayout.bind(
                arguments?.getString("TITLE"),
                this
        )

        // MapView requires onCreate before getMapAsync and the other lifecycle forwards.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { googleMap ->

            mGoogleMap = googleMap

            // The callback can arrive after the fragment is detached, and the permission check
            // calls requireActivity, which would throw then.
            if (isAdded) {
                setMyLocationEnabledWithPermissionCheck()
            }

            // Attaching and loading only after the map is ready means the draw callbacks always
            // have a map to work on.
            walkwayMapPresenter.attachView(this)
            walkwayMapPresenter.loadRoute(false)
        }
    }

    @SuppressLint("MissingPermission")
    internal fun setMyLocationEnabled() {
        mGoogleMap?.isMyLocationEnabled = true
    }

    /**
     * A bounds-based camera update can throw when the map has not been laid out yet. Any exception
     * is printed, and the camera is left where it was.
     */
    override fun showCameraUpdate(update: CameraUpdate) {
        try {
            mGoogleMap?.moveCamera(update)
        } catch (ex: RuntimeException) {
            ex.printStackTrace()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showRouteNotFoundError() {
        errorPresenter.handleError(getString(R.string.title_no_route))
    }

}
