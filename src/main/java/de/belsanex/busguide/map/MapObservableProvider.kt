/*
 * Wraps a GoogleMap's callback listeners as shared RxJava Observables. Each stream installs its
 * map listener when its first subscriber arrives and removes it by setting null when the last one
 * disposes. Subscribing off the main thread fails verifyMainThread. Since the map keeps one
 * listener per kind, any other code that sets the same listener displaces these streams.
 */
package de.belsanex.busguide.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable

class MapObservableProvider(private val googleMap: GoogleMap) {

    /**
     * Observable.just reads cameraPosition once, when the provider is constructed, so each
     * subscriber first gets that position and then one position per camera-idle event.
     */
    private var cameraChangesObservable = Observable.create<CameraPosition> { emitter ->
        MainThreadDisposable.verifyMainThread()

        googleMap.setOnCameraIdleListener {
            emitter.onNext(googleMap.cameraPosition)
        }

        emitter.setCancellable {
            googleMap.setOnCameraIdleListener(null)
        }
    }.share().startWith(Observable.just(googleMap.cameraPosition))

    private var infoWindowClickObservable = Observable.create<Marker> { emitter ->
        MainThreadDisposable.verifyMainThread()

        googleMap.setOnInfoWindowClickListener {
            emitter.onNext(it)
        }

        emitter.setCancellable {
            googleMap.setOnInfoWindowClickListener(null)
        }
    }.share()

    private var mapClickObservable = Observable.create<LatLng> { emitter ->
        MainThreadDisposable.verifyMainThread()

        googleMap.setOnMapClickListener {
            emitter.onNext(it)
        }

        emitter.setCancellable {
            googleMap.setOnMapClickListener(null)
        }
    }.share()

    private var mapLongClickObservable = Observable.create<LatLng> { emitter ->
        MainThreadDisposable.verifyMainThread()

        googleMap.setOnMapLongClickListener {
            emitter.onNext(it)
        }

        emitter.setCancellable {
            googleMap.setOnMapLongClickListener(null)
        }
    }.share()

    private var markerClickObservable = Observable.create<Marker> { emitter ->
        MainThreadDisposable.verifyMainThread()

        googleMap.setOnMarkerClickListener {
            emitter.onNext(it)

            // Returning true consumes the click, so the map skips its default of centring on the
            // marker and opening its info window.
            true
        }

        emitter.setCancellable {
            googleMap.setOnMarkerClickListener(null)
        }
    }.share()

    fun cameraChanges(): Observable<CameraPosition> {
        return cameraChangesObservable
    }

    internal fun infoWindowClicks(): Observable<Marker> {
        return infoWindowClickObservable
    }

    fun mapClicks(): Observable<LatLng> {
        return mapClickObservable
    }

    internal fun mapLongClicks(): Observable<LatLng> {
        return mapLongClickObservable
    }

    fun markerClicks(): Observable<Marker> {
        return markerClickObservable
    }
}
