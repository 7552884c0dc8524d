/*
 * Draws live vehicles as Google Map markers and keeps them in step with the updates the presenter
 * sends. bind stores the map and its event provider, registers as the animator's listener, starts
 * the camera, click and update pipelines, then attaches to the presenter. Each update passed to
 * showVehicles is paired with the one before it. Markers of vehicles that dropped out are removed.
 * Every remaining vehicle gets the last point of its previous track prepended before the animator
 * receives it. Animator callbacks then move or create markers in vehicleMarkers, the map that all
 * pipelines share. destroy stops animation, drops subscriptions and removes all markers.
 */
package de.belsanex.busguide.map.livevehicles

import androidx.core.util.Pair
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import de.belsanex.busguide.R
import de.belsanex.busguide.core.di.ViewScope
import de.belsanex.busguide.core.models.GeoLocation
import de.belsanex.busguide.map.ErrorViewExtension
import de.belsanex.busguide.map.MapObservableProvider
import de.belsanex.busguide.utils.RxFlowableUtils
import de.belsanex.busguide.utils.Utils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import solid.collections.SolidList

@ViewScope
class LiveVehicleViewExtension(
        private val errorViewExtension: ErrorViewExtension,
        private val liveVehiclePresenter: LiveVehiclePresenter,
        private val liveVehicleRenderer: LiveVehicleRenderer,
        private val vehicleAnimator: LiveVehicleAnimator) : LiveVehiclePresenter.LiveVehicleView, LiveVehicleAnimator.AnimationUpdateListener {

    /**
     * A PublishSubject does not replay, so updates emitted before observeLiveVehicleChanges
     * subscribes are lost.
     */
    private val liveVehicleUpdates = PublishSubject.create<LiveVehicleUpdates>()

    private val disposables = CompositeDisposable()
    /**
     * Keyed by HashMap equality on Vehicle, so a vehicle from a later update finds the marker
     * created for an equal vehicle from an earlier one.
     */
    private val vehicleMarkers: HashMap<LiveVehicleUpdates.Vehicle, Marker> = hashMapOf()

    /**
     * Starts at 0 and is passed to the renderer for new markers until the first debounced zoom
     * change replaces it.
     */
    private var lastZoomLevel: Float = 0.0f
    private lateinit var googleMap: GoogleMap
    private lateinit var mapObservableProvider: MapObservableProvider
    private var continuous: Boolean = false
    /**
     * True only for the first non-null update handed to the animator; updateVehicleMarker clears
     * it afterwards.
     */
    private var initialUpdate = true

    private fun clearMarkers() {
        vehicleMarkers.values.forEach { marker -> marker.remove() }
        vehicleMarkers.clear()
    }

    private fun createVehicleMarker(vehicle: LiveVehicleUpdates.Vehicle, position: GeoLocation) {
        val options = liveVehicleRenderer.generateVehicleMarker(vehicle, position, lastZoomLevel)
        val marker = googleMap.addMarker(options)
        // When addMarker returns null, no entry is stored, and the next animation callback for
        // this vehicle tries to create the marker again.
        marker?.let { vehicleMarkers[vehicle] = it }
    }

    // Prepends the last known position of the previous vehicle state to the track points of the current one
    private fun getUpdatedVehicleFromLastTwo(lastTwoVehicles: Pair<LiveVehicleUpdates.Vehicle?, LiveVehicleUpdates.Vehicle>): Single<LiveVehicleUpdates.Vehicle?> {
        val newTrackPoints = Flowable.fromIterable(lastTwoVehicles.second?.trackPoints())
        val existingPoints = lastTwoVehicles.first?.let {
            // Only the last point of the previous track is kept; a previous vehicle with an empty
            // track list contributes no point.
            Flowable.just(it).filter { vehicle -> vehicle.trackPoints().isNotEmpty() }
                    .map { vehicle -> vehicle.trackPoints()[vehicle.trackPoints().size - 1] }
        } ?: Flowable.empty<GeoLocation>()

        // For example, a previous track [A, B, C] and a current track [D, E] give [C, D, E]; with
        // no previous vehicle the result stays [D, E].
        return newTrackPoints.startWith(existingPoints)
                .toList()
                .map { lastTwoVehicles.second?.withTrackPoints(it) }
    }

    private fun observeCameraChanges() {
        // The debounce keeps only the zoom after the camera has been still for 200 ms. The filter
        // drops events where the zoom did not change, so panning does not re-render markers. On a
        // real change every stored marker is updated for the new zoom on the main thread, where
        // lastZoomLevel is also written.
        mapObservableProvider.cameraChanges()
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(200, TimeUnit.MILLISECONDS)
                .map { it.zoom }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it != lastZoomLevel }
                .doOnNext {
                    lastZoomLevel = it
                }
                .flatMap {
                    Flowable.fromIterable(vehicleMarkers.entries)
                }
                .subscribe({ (key, value) ->
                    liveVehicleRenderer.updateVehicleMarker(value, key, lastZoomLevel)
                }, Throwable::printStackTrace)
                .also { disposables.add(it) }

    }

    private fun observeLiveVehicleChanges() {
        // Here first is used as the previous update and second as the current one, seeded with an
        // empty update. share lets both subscribers below see the same pairs.
        val lastTwo = liveVehicleUpdates.toFlowable(BackpressureStrategy.LATEST)
                .compose(RxFlowableUtils.lastTwoItems(LiveVehicleUpdates.empty()))
                .share()

        val disposableForMarkerRemoval = lastTwo
                .map {
                    // Vehicles of the previous update that are missing in the current one
                    val current = LinkedList(it.first?.vehicles ?: emptyList())
                    current.removeAll(it.second?.vehicles ?: emptyList())
                    current
                }
                .flatMap { Flowable.fromIterable(it) }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { vehicleMarkers.remove(it) }
                .subscribe({ marker ->
                    marker?.remove()
                }, Throwable::printStackTrace)

        // concatMapSingle handles updates one at a time and in arrival order. Each vehicle of the
        // current update is paired with its match from the previous update and given the merged
        // track points. The rebuilt vehicles replace the list in a copy of the current update.
        val disposableForMarkerUpdates = lastTwo
                .concatMapSingle {
                    Flowable.fromIterable(it.second?.vehicles)
                            .map { oldVehicle ->
                                Pair(
                                        Utils.getFromList(oldVehicle, it.first?.vehicles
                                                ?: emptyList()),
                                        oldVehicle
                                )
                            }
                            .concatMapSingle { getUpdatedVehicleFromLastTwo(it) }
                            .toList()
                            .map { updatedVehicles ->
                                it.second?.copy(vehicles = SolidList(updatedVehicles))
                            }
                }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on the main thread, so the animator receives updates in the same order
                    // they were emitted.
                    updateVehicleMarker(it)
                }, Throwable::printStackTrace)

        disposables.add(disposableForMarkerUpdates)
        disposables.add(disposableForMarkerRemoval)
    }

    private fun observeMarkerClicks() {
        // Any clicked marker shows its info window and clears the selection. Only markers stored
        // in vehicleMarkers continue on: the camera pans to them over 600 ms and their vehicle
        // becomes selected.
        mapObservableProvider.markerClicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .doOnNext { marker ->
                    marker.showInfoWindow()
                    liveVehiclePresenter.unselectVehicle()
                }
                .filter { vehicleMarkers.containsValue(it) && Utils.getFirstKeyToValue(vehicleMarkers, it) != null }
                .map { Utils.getFirstKeyToValue(vehicleMarkers, it) as LiveVehicleUpdates.Vehicle }
                .doOnNext { vehicle ->
                    vehicleMarkers[vehicle]?.position?.let {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLng(it), 600, null)
                    }
                }
                .subscribe({ vehicle: LiveVehicleUpdates.Vehicle ->
                    liveVehiclePresenter.selectVehicle(vehicle)
                }, Throwable::printStackTrace)
                .also { disposables.add(it) }

        // A click on empty map clears the selection.
        mapObservableProvider.mapClicks()
                .toFlowable(BackpressureStrategy.LATEST)
                .subscribe({
                    liveVehiclePresenter.unselectVehicle()
                }, Throwable::printStackTrace)
                .also { disposables.add(it) }
    }

    /**
     * Starts disposed, so the first error call shows a prompt. While a prompt is active, further
     * error calls do nothing. showVehicles disposes it, which allows the next error to show again.
     */
    private var noInternetErrorSubscription: Disposable = Disposable.disposed()

    private fun updateVehicleMarker(vehicleUpdates: LiveVehicleUpdates?) {
        vehicleUpdates?.run {
            // continuous is the value stored by the latest showVehicles, which may be newer than
            // this update because the pipeline runs asynchronously.
            vehicleAnimator.updateVehicles(this, continuous, initialUpdate)
            initialUpdate = false
        }
    }

    /**
     * The listener is set and the pipelines are subscribed before attachView, so updates the
     * presenter sends right away reach the subject's subscribers.
     */
    fun bind(googleMap: GoogleMap, mapObservableProvider: MapObservableProvider) {
        this.googleMap = googleMap
        this.mapObservableProvider = mapObservableProvider

        vehicleAnimator.setListener(this@LiveVehicleViewExtension)
        observeCameraChanges()
        observeMarkerClicks()
        observeLiveVehicleChanges()

        liveVehiclePresenter.attachView(this)
    }

    /**
     * clear, unlike dispose, leaves the composite usable for later subscriptions. The animator is
     * stopped before markers are removed.
     */
    fun destroy() {
        vehicleAnimator.stopAnimating()
        liveVehiclePresenter.destroy()
        disposables.clear()
        clearMarkers()
    }

    override fun onVehicleAnimationUpdate(vehicle: LiveVehicleUpdates.Vehicle, position: GeoLocation) {
        // Moves an existing marker, or creates one at this position if the vehicle has none yet.
        vehicleMarkers[vehicle]?.setPosition(LatLng(position.latitude, position.longitude)) ?: run {
            createVehicleMarker(vehicle, position)
        }
    }

    override fun showNoInternetError() {
        if (noInternetErrorSubscription.isDisposed) {
            noInternetErrorSubscription = errorViewExtension.showError(R.string.title_no_server_connection)
                    .subscribe { liveVehiclePresenter.retry() }
                    .also { disposables.add(it) }
        }
    }

    override fun showNoLiveDataAvailableError() {
        if (noInternetErrorSubscription.isDisposed) {
            noInternetErrorSubscription = errorViewExtension.showError(R.string.no_live_vehicles_error)
                    .subscribe { liveVehiclePresenter.retry() }
                    .also { disposables.add(it) }
        }
    }

    /**
     * Stores the mode for the animator, feeds the update into the pipeline and dismisses any
     * active error prompt.
     */
    override fun showVehicles(vehicleUpdates: LiveVehicleUpdates, continuous: Boolean) {
        this.continuous = continuous
        liveVehicleUpdates.onNext(vehicleUpdates)
        noInternetErrorSubscription.dispose()
    }
}
