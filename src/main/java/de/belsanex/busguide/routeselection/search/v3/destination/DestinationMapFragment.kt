/*
 * Shows a map for choosing a destination. Once the child map fragment delivers a GoogleMap,
 * setUpMap binds the presenters, turns on the location layer behind a runtime permission check and
 * subscribes to the camera, click, long-click and info-window streams. Camera moves feed two
 * debouncers: one re-renders markers when the zoom changes and toggles the zoom-in button, the
 * other asks mapObjectPresenter to load stations for the visible bounds. The presenter answers
 * through onNewMapObjects and onDeleteMapObjects. onSupportVisible builds all of this and
 * onSupportInvisible tears it down, so the map is set up again each time the screen becomes
 * visible.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import timber.log.Timber

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDestinationDetailFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheet
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentMapDestinationBinding
import de.belsanex.busguide.map.Debouncer
import de.belsanex.busguide.map.MapObservableProvider
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.map.mapobjects.CustomMarkerPresenter
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.map.mapobjects.MapObjectExtension
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.belsanex.busguide.map.mapobjects.MarkerRenderer
import de.belsanex.busguide.map.mapobjects.isStop
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import app.location.LocationSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class DestinationMapFragment :

    BaseFragment<FragmentMapDestinationBinding>(R.layout.fragment_map_destination),
    MapObjectPresenter.View,
    MarkerImageLoader.Listener,
    CustomMarkerPresenter.View,
    DestinationStationPresenter.View {

    @Inject
    lateinit var customMarkerPresenter: CustomMarkerPresenter

    @Inject
    lateinit var destinationStationPresenter: DestinationStationPresenter

    @Inject
    lateinit var locationRepository: LocationSource

    @Inject
    lateinit var mapObjectExtension: MapObjectExtension

    @Inject
    lateinit var mapObjectInfoWindowAdapter: MapObjectInfoWindowAdapter

    @Inject
    lateinit var mapObjectPresenter: MapObjectPresenter

    @Inject
    lateinit var mapViewExtension: MapViewExtension

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var markerImageLoader: MarkerImageLoader

    @Inject
    lateinit var markerRenderer: MarkerRenderer

    override val binding: FragmentMapDestinationBinding by viewBinding(DestinationMapFragmentBindingClosure2)

    /**
     * Camera target used only on the first setUpMap call, at zoom 13.
     */
    private val mapCenter = LatLng(51.960634, 7.626239)
    /**
     * Stays null until getMapAsync delivers a map; map calls go through ?. so anything that runs
     * before then does nothing.
     */
    private var mGoogleMap: GoogleMap? = null
    private val zoomDebouncer = Debouncer()
    private val mapObjectLoadDebouncer = Debouncer()
    /**
     * Zoom at which markers were last rendered. New markers are generated with it, and it starts
     * at 0 until the first camera event.
     */
    private var lastZoomLevel = 0f
    private val disposables = CompositeDisposable()
    /**
     * Kept across onSupportInvisible, so the default camera position is applied only once per
     * fragment instance.
     */
    private var firstTime = true
    /**
     * Holds the subscription that moves the camera to the device location; it is created only
     * while this field is null.
     */
    private var runOnFirstFixed: Disposable? = null

    /**
     * Returns null when the map is not ready yet; the title is a fixed string resource and only
     * the snippet varies.
     */
    override fun addMarker(latLng: LatLng, snippet: String?): Marker? =
        mGoogleMap?.addMarker(
            MarkerOptions().title(getString(R.string.title_custom_marker)).position(
                latLng
            )
                .snippet(snippet)
        )

    override fun close() {
        activity?.finish()
    }

    /**
     * For each object, the value the extension returns on removal, if any, is removed from the map
     * too.
     */
    override fun onDeleteMapObjects(mapObjects: List<MapObject>) {
        mapObjects.forEach { mapObjectExtension.remove(it)?.remove() }
    }

    /**
     * Image-loading failures are only logged; they are not routed through errorPresenter.
     */
    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        Timber.e(throwable, "MarkerImageLoader")
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The zoom-in button starts hidden. onCameraChange shows it when markerRenderer rejects
        // the zoom, and a click animates the camera to the renderer's default zoom.
        binding.zoomTooSmallButton.visibility = View.GONE
        binding.zoomTooSmallButton.setOnClickListener {
            mGoogleMap?.animateCamera(
                CameraUpdateFactory.zoomTo(
                    markerRenderer.defaultZoom
                )
            )
        }
    }

    /**
     * Callback for non-stop objects once their image arrives. The marker uses the zoom current at
     * that moment, not the zoom at request time.
     */
    override fun onLoaded(mapObject: MapObject, bitmap: Bitmap) {
        val markerOptions =
            markerRenderer.generateMapObjectMarker(mapObject, bitmap, lastZoomLevel)
                .position(LatLng(mapObject.latitude, mapObject.longitude))

        mapObjectExtension.addMarkerToMap(
            mapObject,
            mGoogleMap?.addMarker(markerOptions)
        )
    }

    override fun onLoadingMapObjects(loading: Boolean) {
        setLoading(loading)
    }

    override fun onNewMapObjects(mapObjects: List<MapObject>) {
        // Stops are drawn immediately with no bitmap; every other type goes through the
        // asynchronous image loader first and is drawn in onLoaded.
        for (mapObject in mapObjects) {
            if (!mapObject.type.isStop()) {
                markerImageLoader.load(mapObject, this)
            } else {
                val markerOptions =
                    markerRenderer.generateMapObjectMarker(mapObject, null, lastZoomLevel)
                        .position(LatLng(mapObject.latitude, mapObject.longitude))

                mapObjectExtension.addMarkerToMap(mapObject, mGoogleMap?.addMarker(markerOptions))
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the generated PermissionsDispatcher handler, which calls
        // setMyLocationEnabled when location access was granted.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onSupportInvisible() {
        // Teardown mirrors onSupportVisible and setUpMap: presenters are destroyed, markers are
        // cleared from the map and Rx subscriptions are dropped, so the next onSupportVisible
        // rebuilds everything.
        destinationStationPresenter.destroy()

        mapObjectExtension.destroy()
        mapViewExtension.destroy()
        customMarkerPresenter.destroy()
        mGoogleMap?.clear()
        mapObjectPresenter.destroy()
        // Uses clear rather than dispose, so the same CompositeDisposable can accept the
        // subscriptions added by the next setUpMap.
        disposables.clear()
        runOnFirstFixed?.dispose()
        errorPresenter.destroy()
        mapViewExtension.clear()
        super.onSupportInvisible()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        // While the screen is visible, errors passed to showError end up in a styled dialog.
        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }
        destinationStationPresenter.attachView(this)

        binding.toolbarLayout.toolbarTitle.text = resources.getString(R.string.title_map)

        binding.toolbarLayout.toolbar.bindNavigation(onBackClickListener)
        // Starts the asynchronous map setup; setUpMap runs when the map is ready.
        setUpMapFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the host activity to be a BaseActivity, because the cast throws otherwise.
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity)
            .activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)
    }

    override fun selectDetail() {
        showDestinationDetailFragment()
    }


    @SuppressLint("MissingPermission")
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    internal fun setMyLocationEnabled() {
        // Relies on setUpMap, which stores the map before it requests the permission.
        mGoogleMap ?: return
        mGoogleMap?.isMyLocationEnabled = true

        // Centers the camera once on the first location received
        if (runOnFirstFixed == null) {
            // Each location emitted moves the camera to that point at zoom 15 until the
            // subscription is disposed in onSupportInvisible.
            runOnFirstFixed = locationRepository.currentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mGoogleMap?.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(it.latitude, it.longitude),
                            15f
                        )
                    )
                }, { it.printStackTrace() })
        }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * Receives the throttled camera positions. Example: zooming from 13 to 14 runs addMarkers(14),
     * stores 14, and shows the zoom-in button only if shouldShowMarkers(14) is false. A pan at an
     * unchanged zoom skips addMarkers.
     */
    private fun onCameraChange(it: CameraPosition) {
        // The zoom work passes a 200 ms delay and a 1000 ms flush delay to its own debouncer.
        zoomDebouncer.debounce(
            {
                (it.zoom).let {
                    if (it != lastZoomLevel) {
                        mapObjectExtension.addMarkers(it)
                    }
                    lastZoomLevel = it
                    if (markerRenderer.shouldShowMarkers(it)) {
                        binding.zoomTooSmallButton.visibility = View.GONE

                    } else {
                        binding.zoomTooSmallButton.visibility = View.VISIBLE
                    }
                }
            }, 200, flushDelayMs = 1000
        )

        // Station loading uses separate, longer delays (500 and 2000 ms). Nothing loads while the
        // zoom hides markers.
        mapObjectLoadDebouncer.debounce(
            {
                if(markerRenderer.shouldShowMarkers(it.zoom)) {
                    // Here it is the GoogleMap, which shadows the CameraPosition. Null is passed
                    // when any step of the projection chain is null.
                    mGoogleMap?.let {
                        mapObjectPresenter.loadStations(it.projection?.visibleRegion?.latLngBounds)
                    }
                }
            },
            500,
            flushDelayMs = 2000
        )
    }

    private fun setLoading(loading: Boolean) {
        binding.toolbarLayout.progressLoading.visibility =
            if (loading) View.VISIBLE else View.GONE
    }

    private fun setUpMap(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Wraps the map's listener callbacks as Rx streams. Each subscription below is held in
        // disposables and cleared in onSupportInvisible.
        val rx = MapObservableProvider(googleMap)

        mapViewExtension.bind(googleMap, binding.mapSwitcher, binding.copyright, this)

        customMarkerPresenter.attachView(this)

        mapObjectPresenter.attachView(this, true)

        // Generated by PermissionsDispatcher: it calls setMyLocationEnabled directly when the
        // permission is held, and otherwise requests it and continues in
        // onRequestPermissionsResult.
        setMyLocationEnabledWithPermissionCheck()

        mGoogleMap?.setInfoWindowAdapter(mapObjectInfoWindowAdapter)


        // Camera events are cut to the last one per second and moved to the main thread, then
        // onCameraChange debounces them further. LATEST drops older positions if the subscriber
        // falls behind.
        disposables.add(
            rx.cameraChanges()
                .throttleLast(1, TimeUnit.SECONDS)
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .toFlowable(
                    BackpressureStrategy.LATEST
                )
                .subscribe(
                    this::onCameraChange,
                    Throwable::printStackTrace
                )
        )

        if (firstTime) {
            firstTime = false
            mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, 13f))
        }

        disposables.add(
            rx.mapLongClicks()
                .toFlowable(
                    BackpressureStrategy.LATEST
                )
                .subscribe(
                    {
                        // Long presses go to the custom marker presenter, and plain map clicks
                        // clear its custom marker.
                        customMarkerPresenter.onMapLongClick(it)
                    },
                    Throwable::printStackTrace
                )
        )

        disposables.add(
            rx.mapClicks()
                .toFlowable(
                    BackpressureStrategy.LATEST
                )
                .subscribe(
                    {
                        customMarkerPresenter.clearCustomMarker()
                    },
                    Throwable::printStackTrace
                )
        )

        disposables.add(
            rx.infoWindowClicks()
                .toFlowable(
                    BackpressureStrategy.LATEST
                )
                .subscribe(
                    {
                        // Clicking an info window opens a bottom sheet titled with the marker
                        // title, or with an empty title when there is none. The listener gets this
                        // fragment and the clicked marker.
                        val dialog = BottomSheet(
                            requireContext(),
                            title = it.title ?: "",
                            item = getString(R.string.action_sheet_select_as_favorite_destination),
                            listener = DestinationMapFragmentSetUpMapClosure7x1(this, it)
                        )
                        dialog.show()
                    },
                    Throwable::printStackTrace
                )
        )
    }

    private fun setUpMapFragment() {
        val tag = "mapFragment"
        val supportFragmentManager = childFragmentManager
        // Reuses a map fragment already added under the tag, so repeated onSupportVisible calls do
        // not stack fragments. The also block applies only to a newly created fragment, which is
        // then added to R.id.container.
        val mapFragment = supportFragmentManager.findFragmentByTag(tag) ?: SupportMapFragment()
            .also {
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.container, it, tag)
                    .commit()
            }
        (mapFragment as SupportMapFragment).getMapAsync { googleMap -> setUpMap(googleMap) }
    }
}
