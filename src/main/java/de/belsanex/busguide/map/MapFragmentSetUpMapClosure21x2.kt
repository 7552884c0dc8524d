package de.belsanex.busguide.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

/**
 * Moves the camera so that the marker sits below the screen centre by half the given height plus the marker's height
 * @param googleMap The [GoogleMap] displaying the marker
 * @param marker The marker to move the camera to
 */
internal class MapFragmentSetUpMapClosure21x2(private val googleMap: GoogleMap,
                                 private val marker: Marker,
                                 private val fragment: MapFragment) :
    Function1<Int, Unit> {
    /**
     * Screen y grows downward, so subtracting moves the target point up and the marker ends lower
     * on screen. For padding 400 and marker height 60, the point moves 260 px up.
     */
    override fun invoke(padding: Int) {
        val markerPosition = googleMap.projection.toScreenLocation(marker.position)
        // Integer division: an odd padding drops the half pixel.
        markerPosition.set(markerPosition.x, markerPosition.y - padding / 2 - fragment.markerRenderer.height)
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(googleMap.projection.fromScreenLocation(markerPosition)))
    }

}
