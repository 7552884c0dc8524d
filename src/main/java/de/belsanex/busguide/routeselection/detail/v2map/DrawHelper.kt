package de.belsanex.busguide.routeselection.detail.v2map

import com.google.android.gms.maps.a
import com.google.android.gms.maps.b_2
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Holds the map shapes and markers to draw, plus the points the camera is fitted to, which may
 * differ from the shapes' own coordinates.
 */
data class DrawHelper(
    val polylineOptions: List<PolylineOptions>,
    val markerOptions: List<MarkerOptions>,
    val points: List<LatLng>,
    val polygonOptions: List<PolygonOptions>,
){
    // Camera update fitting the bounds of all points, with 100 px padding.
    fun cameraUpdate(): a {
        val boundsBuilder = LatLngBounds.b()
        // Every point is fed to the builder, so the resulting camera update covers all of them
        // together.
        points.forEach { point ->
            boundsBuilder.b(point)
        }
        return b_2.c(
            boundsBuilder.a(),
            100,
        )
    }
}
