/*
 * Shows a map screen on a GoogleMap hosted in a child SupportMapFragment, with stop and station
 * markers, route tile overlays, a marker the user places and the device location. Dependencies are
 * injected in onViewCreated. Each time the screen becomes visible, setUpMap attaches the
 * presenters and subscribes to camera, click and long-click streams, all held in one
 * CompositeDisposable that onSupportInvisible clears. Camera moves decide marker density, route
 * visibility and which stations load. The presenters call back through the implemented View and
 * listener interfaces to add, remove and draw map content, and most of that content is torn down
 * only in onDestroy.
 */
package de.belsanex.busguide.map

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
import com.google.android.gms.maps.model.TileOverlay
import com.google.android.gms.maps.model.TileOverlayOptions
import de.belsanex.busguide.Features
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showMapFilter
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.domain.ConfigRepository
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.bottomsheet.BottomSheetExtension
import de.belsanex.busguide.core.widgets.topbar.MapToolbarExtension
import de.belsanex.busguide.databinding.FragmentMapBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.map.availability.AvailabilityRepository
import de.belsanex.busguide.map.livevehicles.LiveVehicleRepository
import de.belsanex.busguide.map.livevehicles.LiveVehicleUpdates
import de.belsanex.busguide.map.livevehicles.LiveVehicleViewExtension
import de.belsanex.busguide.map.livevehicles.VehicleType
import de.belsanex.busguide.map.maplayer.MapViewExtension
import de.belsanex.busguide.map.mapobjects.CustomMarkerPresenter
import de.belsanex.busguide.map.mapobjects.GheEvent
import de.belsanex.busguide.map.mapobjects.GheEventAdapter
import de.belsanex.busguide.map.mapobjects.GheLocationPopupWindow
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.map.mapobjects.MapObjectExtension
import de.belsanex.busguide.map.mapobjects.MapObjectInfoWindowAdapter
import de.belsanex.busguide.map.mapobjects.MapObjectPresenter
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.belsanex.busguide.map.mapobjects.MarkerRenderer
import de.belsanex.busguide.map.mapobjects.MobilStationPopupWindow
import de.belsanex.busguide.map.mapobjects.isGreenCityEssen
import de.belsanex.busguide.map.mapobjects.isMobilStation
import de.belsanex.busguide.map.mapobjects.isStop
import de.belsanex.busguide.map.vehiclefilter.MapFilterRepository
import de.belsanex.busguide.map.vehicleroutes.VehicleRoutesPresenter
import de.belsanex.busguide.map.vehicleroutes.WebTileProvider
import de.belsanex.busguide.routeselection.search.v3.TripPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import jonathanfinerty.once.Once
import app.location.LocationSource
import java8.util.Optional
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MapFragment : BaseFragment<FragmentMapBinding>(
    R.layout.fragment_map
), MapObjectPresenter.View, MarkerImageLoader.Listener,
    GheEventAdapter.OnGheEventClickListener, VehicleRoutesPresenter.View,
    CustomMarkerPresenter.View {

    companion object {
        private const val SHOW_LIVE_UPDATE_DIALOG = "SHOW_LIVE_UPDATE_DIALOG"
        /**
         * Keys stored in loadingFlags, so the toolbar progress indicator stays on while either map
         * objects or routes are still loading.
         */
        private const val LOADING_MAP_OBJECTS_FLAG = 0
        private const val LOADING_ROUTES_FLAG = 1
    }

    override val binding: FragmentMapBinding by viewBinding(MapFragmentBindingClosure2)

    lateinit var locationRepository: LocationSource

    lateinit var mapToolbarExtension: MapToolbarExtension

    lateinit var bottomSheetExtension: BottomSheetExtension

    private var mGoogleMap: GoogleMap? = null

    lateinit var preferencesRepository: PreferencesRepository

    lateinit var configRepository: ConfigRepository

    /**
     * Initial camera target, used only on the first map callback in onViewCreated, at zoom 13.
     */
    private val mapCenter = LatLng(51.960634, 7.626239)

    lateinit var markerImageLoader: MarkerImageLoader

    lateinit var markerRenderer: MarkerRenderer

    lateinit var availabilityRepository: AvailabilityRepository

    private var popupWindow: GheLocationPopupWindow? = null

    lateinit var mapObjectExtension: MapObjectExtension

    private var routeOverlay: TileOverlay? = null

    /**
     * Zoom of the last handled camera change. It starts at 0, so the first real camera event
     * always counts as a zoom change and triggers addMarkers. It also sets marker styling in
     * onLoaded and onNewMapObjects and the overlay visibility in drawLines.
     */
    private var lastZoomLevel = 0.0f

    /**
     * Loading sources currently in progress; setLoading adds and removes entries and hides the
     * progress indicator only when the set becomes empty.
     */
    private val loadingFlags = HashSet<Int>()

    /**
     * Limits the move to mapCenter to the first map callback, so a later callback does not pull
     * the camera away from where the user left it.
     */
    private var firstTime = true

    internal var mobilStationPopupWindow: MobilStationPopupWindow? = null

    private val zoomDebouncer: Debouncer = Debouncer()

    private val mapObjectLoadDebouncer: Debouncer = Debouncer()

    lateinit var tripPresenter: TripPresenter

    lateinit var vehicleRoutesPresenter: VehicleRoutesPresenter

    lateinit var customMarkerPresenter: CustomMarkerPresenter

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * Subscription that moves the camera to the device location; setMyLocationEnabled creates it
     * only while this field is null, so repeated calls do not stack subscriptions.
     */
    private var runOnFirstFixed: Disposable? = null

    lateinit var errorPresenter: DefaultErrorPresenter

    lateinit var fabric: FabricPresenter

    lateinit var liveVehicleViewExtension: LiveVehicleViewExtension

    lateinit var liveVehicleRepository: LiveVehicleRepository

    lateinit var mapFilterRepository: MapFilterRepository

    /**
     * Holds every subscription made in setUpMap. onSupportInvisible calls clear rather than
     * dispose, which keeps the container usable so the next setUpMap can add to it again.
     */
    private val disposables = CompositeDisposable()

    lateinit var mapObjectPresenter: MapObjectPresenter

    lateinit var mapObjectInfoWindowAdapter: MapObjectInfoWindowAdapter

    lateinit var mapViewExtension: MapViewExtension

    override fun onSupportVisible() {
        super.onSupportVisible()
        mapToolbarExtension.setFilterActive()
        // Runs at once when the map is already known, otherwise after the async map callback; the
        // subscriptions are rebuilt here because onSupportInvisible cleared them all.
        setUpMapFragment { setUpMap(it) }
    }

    /**
     * Marks the route of the vehicle's line and category, or clears the marking when the Optional
     * is empty.
     */
    private fun onVehicleSelected(optionalVehicle: Optional<LiveVehicleUpdates.Vehicle>) {
        if (optionalVehicle.isPresent()) {
            vehicleRoutesPresenter.setMarkedRoute(
                optionalVehicle.get().line,
                optionalVehicle.get().category
            )
        } else {
            vehicleRoutesPresenter.setMarkedRoute(null, null)
        }
    }

    private fun onVehicleSelectionError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun onMapClearedRoute(latLng: LatLng) {
        vehicleRoutesPresenter.setMarkedRoute(null, null)
    }

    private fun onMapClearedRouteError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun setUpMap(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        // Wraps the map's listener callbacks as observables. Each stream below is subscribed
        // separately, and every subscriber to the same stream receives every event.
        val mapObservableProvider = MapObservableProvider(googleMap)
        mapViewExtension.bind(googleMap, binding.mapSwitcher, binding.copyright, this)
        customMarkerPresenter.attachView(this)
        mapObjectPresenter.attachView(this)
        mGoogleMap?.setInfoWindowAdapter(mapObjectInfoWindowAdapter)

        // Reads the filter-changed flag once and resets it to false afterwards, so the cleanup
        // runs once per filter change. When it is true, the map contents, marker bookkeeping,
        // route overlay and map layer are cleared, and the layer is then bound again because the
        // clear removed it.
        disposables.add(
            mapFilterRepository.filterChanged()
                .take(1)
                .doAfterNext { mapFilterRepository.filterChanged(false) }
                .subscribe { filterChanged ->
                    if (filterChanged == true) {
                        googleMap.clear()
                        mapObjectExtension.destroy()
                        removeLines()
                        mapViewExtension.clear()
                        mapViewExtension.bind(googleMap, binding.mapSwitcher, binding.copyright, this)
                    }
                },
        )

        // With LATEST, a subscriber that falls behind receives only the newest event and
        // intermediate ones are dropped.
        val backpressure = BackpressureStrategy.LATEST
        // Camera events must be quiet for one second before onCameraChange runs on the main
        // thread, and onCameraChange debounces them again.
        disposables.add(
            mapObservableProvider.cameraChanges()
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .toFlowable(backpressure)
                .subscribe({ cameraPosition -> onCameraChange(cameraPosition) }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        // An info-window click on a marker that has a map object opens the bottom sheet for that
        // object. Markers without one are ignored here and left to the custom-marker subscription
        // further down.
        disposables.add(
            mapObservableProvider.infoWindowClicks()
                .toFlowable(backpressure)
                .subscribe({ marker ->
                    val mapObject = mapObjectExtension.getMapObject(marker)
                    mapObject?.let {
                        bottomSheetExtension.showBottomSheet(
                            mapObject,
                            MapFragmentSetUpMapClosure5x1(this, mapObject)
                        )
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        // A long click places the custom marker through the presenter, and the plain-click
        // subscription below removes it again.
        disposables.add(
            mapObservableProvider.mapLongClicks()
                .toFlowable(backpressure)
                .subscribe({ latLng ->
                    customMarkerPresenter.onMapLongClick(latLng)
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        disposables.add(
            mapObservableProvider.mapClicks()
                .toFlowable(backpressure)
                .subscribe({
                    customMarkerPresenter.clearCustomMarker()
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        disposables.add(
            mapObservableProvider.infoWindowClicks()
                .toFlowable(backpressure)
                .subscribe({ marker ->
                    // special case for custom marker: when custom marker infoWindow is clicked -> show bottom sheet
                    if (customMarkerPresenter.isCustomMarker(marker)) {
                        bottomSheetExtension.showBottomSheet(marker)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        // The three marker-click subscriptions split the work by object type. This one handles
        // every type except GreenCityEssen and MobilStation by centring the camera over 500 ms and
        // opening the info window, while the next two open popups instead. All three ignore
        // markers that have no map object.
        disposables.add(
            mapObservableProvider.markerClicks()
                .toFlowable(backpressure)
                .subscribe({ marker ->
                    val mapObject = mapObjectExtension.getMapObject(marker)
                    if (mapObject != null &&
                        !mapObject.type.isGreenCityEssen() &&
                        !mapObject.type.isMobilStation()
                    ) {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLng(marker.position),
                            500,
                            null
                        )
                        marker.showInfoWindow()
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        disposables.add(
            mapObservableProvider.markerClicks()
                .toFlowable(backpressure)
                .subscribe({ marker ->
                    val mapObject: MapObject? = mapObjectExtension.getMapObject(marker)
                    if (mapObject != null &&
                        mapObject.type.isGreenCityEssen()
                    ) {
                        // Dismisses any GHE popup still showing before the reference is replaced,
                        // so only one is open at a time.
                        popupWindow?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        popupWindow = GheLocationPopupWindow(
                            requireContext(),
                            mapObject,
                            this,
                            bottomSheetExtension
                        )
                        popupWindow?.show(
                            binding.container,
                            MapFragmentSetUpMapClosure19x1(googleMap, marker, this)
                        )
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
        disposables.add(
            mapObservableProvider.markerClicks()
                .toFlowable(backpressure)
                .subscribe({ marker ->
                    val mapObject: MapObject? = mapObjectExtension.getMapObject(marker)
                    if (mapObject != null &&
                        mapObject.type.isMobilStation()
                    ) {
                        // Same replacement rule as the GHE popup: the previous mobility-station
                        // popup is dismissed before a new one takes its place.
                        mobilStationPopupWindow?.let {
                            if (it.isShowing) {
                                it.dismiss()
                            }
                        }
                        mobilStationPopupWindow = MobilStationPopupWindow(
                            requireContext(),
                            mapObject,
                            availabilityRepository,
                            MapFragmentSetUpMapClosure21x1(this),
                            markerImageLoader,
                            bottomSheetExtension
                        )
                        mobilStationPopupWindow?.show(
                            binding.container,
                            MapFragmentSetUpMapClosure21x2(googleMap, marker, this)
                        )
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                })
        )
    }

    /**
     * Two separate debouncers run the zoom-dependent UI update and the station load, so each fires
     * on its own delay.
     */
    private fun onCameraChange(cameraPosition: CameraPosition) {
        zoomDebouncer.debounce(Runnable {
            val zoom = cameraPosition.zoom
            val showCityIconsAndLines = markerRenderer.shouldShowMarkers(zoom)
            // Markers are rebuilt and the route overlay toggled only when the zoom actually
            // changed. For example, with lastZoomLevel 13, a pan at zoom 13 skips this block and
            // only reaches the station load below. A zoom to 11, where shouldShowMarkers is false,
            // hides the overlay and calls addMarkers(11).
            if (zoom != lastZoomLevel) {
                routeOverlay?.isVisible = showCityIconsAndLines
                mapObjectExtension.addMarkers(zoom)
            }
            lastZoomLevel = zoom

            // The zoom-too-small button appears whenever the current zoom hides markers; its click
            // handler animates back to defaultZoom.
            if (markerRenderer.shouldShowMarkers(zoom)) {
                binding.zoomTooSmallButton.visibility = View.GONE
            } else {
                binding.zoomTooSmallButton.visibility = View.VISIBLE
            }
        }, 200, 1000)

        mapObjectLoadDebouncer.debounce(Runnable {
            // Stations are requested for the visible bounds only while markers would be shown at
            // this zoom, so zoomed-out views request nothing. If the projection is null, null
            // bounds are passed.
            if (markerRenderer.shouldShowMarkers(cameraPosition.zoom)) {
                mGoogleMap?.run {
                    mapObjectPresenter.loadStations(projection?.visibleRegion?.latLngBounds)
                }
            }
        }, 500, 2000)
    }

    @SuppressLint("MissingPermission")
    internal fun setMyLocationEnabled() {
        // Does nothing until the map exists, because the location layer and camera move both need
        // it.
        if (mGoogleMap == null) {
            return
        }
        mGoogleMap?.isMyLocationEnabled = true
        // On the first location emission, the camera jumps to the device position at zoom 15.
        // Later calls only re-enable the location layer.
        if (runOnFirstFixed == null) {
            runOnFirstFixed = locationRepository.currentLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ location ->
                    mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(location.latitude, location.longitude),
                        15f
                    ))
                }, { throwable ->
                    throwable.printStackTrace()
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity)
            .activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)
        // The injection above must finish first, since every lateinit collaborator used from here
        // on is set by it.
        mapToolbarExtension.bind(binding.toolbarMapLayout, this)
        bottomSheetExtension.bind(this)
        fabric.logShowMap()
        mapToolbarExtension.setOnFilterButtonClickListener(
            View.OnClickListener {
                showMapFilter(true)
            }
        )
        mapToolbarExtension.setInfoButtonClickListener(View.OnClickListener {
            showLiveUpdateDialog()
        })
        // Marks the live-update dialog key as done in Once without showing the dialog; the info
        // button is the only place shown here that opens it.
        Once.markDone(SHOW_LIVE_UPDATE_DIALOG)
        binding.zoomTooSmallButton.visibility = View.GONE
        binding.zoomTooSmallButton.setOnClickListener {
            mGoogleMap?.animateCamera(
                CameraUpdateFactory.zoomTo(
                    markerRenderer.defaultZoom
                )
            )
        }
        errorPresenter.bind { message -> StyledDialogUtil.displayErrorDialog(context, message) }
        // On the first map callback the camera moves to mapCenter, then the location layer is
        // enabled through the permission-checking wrapper.
        setUpMapFragment { googleMap ->
            mGoogleMap = googleMap
            if (firstTime) {
                firstTime = false
                mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(mapCenter, 13.0f))
            }
            setMyLocationEnabledWithPermissionCheck()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Also passes the request code and results to the two-argument overload, which is not part
        // of the Fragment API.
        onRequestPermissionsResult(
            requestCode,
            grantResults
        )
    }

    /**
     * Removes the route overlay, marker bookkeeping, bottom sheet, map layer and custom marker,
     * then clears everything left on the map before the fragment itself is destroyed.
     */
    override fun onDestroy() {
        removeLines()
        mapObjectExtension.destroy()
        bottomSheetExtension.destroy()
        mapViewExtension.destroy()
        customMarkerPresenter.destroy()
        mGoogleMap?.clear()
        super.onDestroy()
    }

    /**
     * Stops presenters and drops all subscriptions while the screen is hidden; markers and
     * overlays stay on the map until onDestroy.
     */
    override fun onSupportInvisible() {
        mapToolbarExtension.destroy()
        mapObjectPresenter.destroy()
        disposables.clear()
        runOnFirstFixed?.dispose()
        errorPresenter.destroy()
        tripPresenter.destroy()
        mapViewExtension.clear()
        super.onSupportInvisible()
    }

    override fun onError(throwable: Throwable) {
        throwable.printStackTrace()
        Timber.e(throwable, "MarkerImageLoader")

    }

    override fun onLoaded(mapObject: MapObject, bitmap: Bitmap) {
        // Markers for image-backed objects are styled for lastZoomLevel and placed at the object's
        // coordinates. If the map is not set yet, addMarker yields null, and that null is still
        // handed to addMarkerToMap.
        val markerOptions = markerRenderer.generateMapObjectMarker(mapObject, bitmap, lastZoomLevel).run {
            position(LatLng(
                mapObject.latitude,
                mapObject.longitude
            ))
        }
        val marker = mGoogleMap?.addMarker(markerOptions)
        mapObjectExtension.addMarkerToMap(mapObject, marker)
    }

    override fun onNewMapObjects(mapObjects: List<MapObject>) {
        mapObjects.forEach { mapObject ->
            when (mapObject.type.isStop()) {
                true -> {
                    val markerOptions =
                        markerRenderer.generateMapObjectMarker(mapObject, null, lastZoomLevel).run {
                            position(LatLng(
                                mapObject.latitude,
                                mapObject.longitude
                            ))
                        }
                    val marker = mGoogleMap?.addMarker(markerOptions)
                    mapObjectExtension.addMarkerToMap(mapObject, marker)
                }
                false -> {
                    markerImageLoader.load(mapObject, this)
                }
            }
        }
    }

    override fun onDeleteMapObjects(mapObjects: List<MapObject>) {
        mapObjects.forEach {
            // remove drops the object from the extension's bookkeeping and returns the marker
            // linked to it, which is then taken off the map; null means there was nothing to
            // remove.
            val marker = mapObjectExtension.remove(it)
            marker?.remove()
        }
    }

    /**
     * Example: with flags {0, 1}, setLoading(false, 0) leaves {1}, so progress stays visible. A
     * later setLoading(false, 1) empties the set and hides it.
     */
    private fun setLoading(loading: Boolean, loadingFlag: Int) {
        if (loading) {
            loadingFlags.add(loadingFlag)
            mapToolbarExtension.showProgressLoading(true)
        } else {
            // Ending a source that never started is ignored. For example, drawLines ending the
            // routes flag when it is absent returns here and does not hide progress for map
            // objects still loading.
            if (!loadingFlags.contains(loadingFlag)) {
                return
            }
            loadingFlags.remove(loadingFlag)
            if (loadingFlags.size > 0) {
                return
            }
            mapToolbarExtension.showProgressLoading(false)
        }
    }

    override fun onLoadingMapObjects(loading: Boolean) {
        setLoading(loading, LOADING_MAP_OBJECTS_FLAG)
    }

    override fun onGheEventClicked(event: GheEvent) {
        openUrl(context, event.link)
    }

    override fun drawLines(
        lines: List<String>,
        markedLine: String?,
        markedLineType: VehicleType?
    ) {
        // The old overlay is removed first, so at most one route overlay is ever attached.
        removeLines()
        val options = TileOverlayOptions()
        options.tileProvider(
            WebTileProvider(
                configRepository,
                lines,
                markedLine,
                markedLineType
            )
        )
        routeOverlay = mGoogleMap?.addTileOverlay(options)
        // Visibility follows the marker threshold at the last known zoom; onCameraChange toggles
        // it again when the zoom changes.
        routeOverlay?.isVisible = (
            markerRenderer.shouldShowMarkers(
                lastZoomLevel
            )
        )
        setLoading(false, LOADING_ROUTES_FLAG)
    }

    /**
     * Returns null while the map is not yet available, so callers must handle a missing marker.
     */
    override fun addMarker(latLng: LatLng, snippet: String?): Marker? {
        return mGoogleMap?.addMarker(
            MarkerOptions()
                .title(getString(R.string.title_custom_marker))
                .position(latLng)
                .snippet(snippet)
        )
    }

    private fun setUpMapFragment(onMapReady: (GoogleMap) -> Unit) {
        mGoogleMap?.let {
            onMapReady.invoke(it)
        } ?: run {
            // Looks for an existing child by tag first, so a SupportMapFragment restored after
            // recreation is reused rather than a second one being added.
            var mapFragment = childFragmentManager.findFragmentByTag("mapFragment")
            if (mapFragment == null) {
                mapFragment = SupportMapFragment()
                childFragmentManager.beginTransaction()
                    .add(R.id.container, mapFragment, "mapFragment")
                    .commit()
            }
            (mapFragment as SupportMapFragment).getMapAsync {
                onMapReady(it)
            }
        }
    }

    private fun showLiveUpdateDialog() {
        StyledDialogUtil.displayNoticeDialog(context, R.string.dialog_text_live_update_info)
    }

    /**
     * Radbox counts as enabled when the navigation config contains the bike box tab.
     */
    private fun useRadbox(): Boolean {
        return Features.CORE.allNavigationTabs.contains("bike_box")
    }

    /**
     * After removing the overlay and clearing its tile cache, the field is set to null so that
     * later safe calls on it do nothing.
     */
    private fun removeLines() {
        routeOverlay?.remove()
        routeOverlay?.clearTileCache()
        routeOverlay = null
    }
}
