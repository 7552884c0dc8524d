/*
 * Keeps a single user-placed marker on the map and stores it across view attachments. A long-click
 * creates the marker or moves it, then looks up the address in the background. A successful lookup
 * sets the marker's snippet and writes its position, snippet and info-window state to preferences.
 * attachView reads those preferences back to redraw the marker. clearCustomMarker and destroy
 * remove the marker from both the map and the preferences.
 */
package de.belsanex.busguide.map.mapobjects

import android.content.Context
import android.location.Geocoder
import app.presenter.Presenter
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import de.belsanex.busguide.core.domain.PreferencesRepository
import de.belsanex.busguide.core.rx.SchedulerProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.util.Locale

class CustomMarkerPresenter(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val schedulerProvider: SchedulerProvider
) : Presenter<CustomMarkerPresenter.View>(), GoogleMap.OnMapLongClickListener {

    companion object {
        const val TAG_CUSTOM_MARKER_LAT = "TAG_CUSTOM_MARKER_LAT"
        const val TAG_CUSTOM_MARKER_LON = "TAG_CUSTOM_MARKER_LON"
        const val TAG_CUSTOM_MARKER_SNIPPET = "TAG_CUSTOM_MARKER_SNIPPET"
        const val TAG_CUSTOM_MARKER_IS_INFO_WINDOW_SHOWN = "TAG_CUSTOM_MARKER_IS_INFO_WINDOW_SHOWN"
    }

    interface View : Presenter.View2 {
        fun addMarker(latLng: LatLng, snippet: String?): Marker?
    }

    /**
     * The marker on the map right now. It is null until a long-click or a restore, and
     * isCustomMarker compares other markers against it.
     */
    private var marker: Marker? = null
    /**
     * The pending address lookup. It is disposed before each new lookup, so only the latest
     * long-click can change the snippet; its empty starting value makes the first dispose a no-op.
     */
    private var disposable: Disposable = Disposable.empty()

    private fun clearCachedCustomMarker() {
        preferencesRepository.remove(TAG_CUSTOM_MARKER_LAT)
        preferencesRepository.remove(TAG_CUSTOM_MARKER_LON)
        preferencesRepository.remove(TAG_CUSTOM_MARKER_SNIPPET)
        preferencesRepository.remove(TAG_CUSTOM_MARKER_IS_INFO_WINDOW_SHOWN)
    }


    /**
     * Position is stored as floats, so some precision is lost. A null snippet is stored as an
     * empty string.
     */
    private fun saveCustomMarker(marker: Marker) {
        marker.position.let {
            preferencesRepository.putFloat(TAG_CUSTOM_MARKER_LAT, it.latitude.toFloat())
            preferencesRepository.putFloat(TAG_CUSTOM_MARKER_LON, it.longitude.toFloat())
        }
        preferencesRepository.putBoolean(TAG_CUSTOM_MARKER_IS_INFO_WINDOW_SHOWN, marker.isInfoWindowShown)
        preferencesRepository.putString(TAG_CUSTOM_MARKER_SNIPPET, marker.snippet ?: "")
    }


    /**
     * Nothing stored gives the -1f default for both coordinates, -1.0 after conversion, so no
     * marker is drawn.
     */
    private fun showSaveCustomMarker() {
        val lat = preferencesRepository.getFloat(TAG_CUSTOM_MARKER_LAT, -1f).toDouble()
        val lng = preferencesRepository.getFloat(TAG_CUSTOM_MARKER_LON, -1f).toDouble()
        val latLng = LatLng(lat, lng)
        // -1 marks a position that was never saved
        if (lat != -1.0 && lng != -1.0) {
            val snippet = preferencesRepository.getString(TAG_CUSTOM_MARKER_SNIPPET)
            val infoWindowShown = preferencesRepository.getBoolean(TAG_CUSTOM_MARKER_IS_INFO_WINDOW_SHOWN)
            // With no view attached, addMarker is not called and marker stays null.
            marker = view?.addMarker(latLng, snippet)
            if (infoWindowShown) {
                marker?.showInfoWindow() ?: Unit
            }
        }
    }


    override fun attachView(view: View) {
        super.attachView(view)
        showSaveCustomMarker()
    }

    fun clearCustomMarker() {
        marker?.let {
            it.remove()
            marker = null
        }
        clearCachedCustomMarker()
    }

    /**
     * Disposing first stops a late lookup from writing preferences again after they are cleared.
     */
    override fun destroy() {
        disposable.dispose()
        clearCustomMarker()
        super.destroy()
    }

    fun isCustomMarker(marker: Marker): Boolean {
        return marker == this.marker
    }

    override fun onMapLongClick(latLng: LatLng) {
        // The local copy lets the compiler smart-cast the mutable property.
        val marker = marker
        if (marker == null) {
            this.marker = view?.addMarker(latLng, null)
        } else {
            marker.position = latLng
        }
        disposable.dispose()
        if (this.marker != null) {
            // Geocoder runs inside the callable, so the lookup happens on the applied scheduler and
            // its errors reach the error handler.
            disposable = Single.fromCallable { Geocoder(context, Locale.getDefault()).getFromLocation(latLng.latitude, latLng.longitude, 1) }
                .filter {
                    // An empty result list ends the Maybe without emitting, so the snippet and
                    // preferences stay unchanged.
                    it.isNotEmpty()
                }
                .map {
                    it.first()
                }
                .compose(schedulerProvider.applySchedulers())
                .subscribe({ address ->
                    if (this.marker != null) {
                        this.marker!!.snippet = "${address.locality}, ${address.getAddressLine(0)}"
                        saveCustomMarker(this.marker!!)
                        // Hiding and then showing the info window redraws it with the new snippet.
                        this.marker!!.hideInfoWindow()
                        this.marker!!.showInfoWindow()
                    }
                }, {
                    Timber.e(it)
                })

        }
    }
}
