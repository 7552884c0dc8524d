/*
 * Holds the polylines, markers, polygons and points to draw on a Google map, and derives from the
 * points a camera move that frames them all.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions

data class DrawHelper(
    val polylineOptions: List<PolylineOptions>,
    val markerOptions: List<MarkerOptions>,
    val points: List<LatLng>,
    val polygonOptions: List<PolygonOptions>,
){
    // Camera update fitting the bounds of all points, with 100 px padding.
    fun cameraUpdate(): CameraUpdate {
        val boundsBuilder = LatLngBounds.builder()
        // Each point widens the bounds; with an empty list nothing is included and build() throws,
        // so cameraUpdate needs at least one point.
        points.forEach { point ->
            boundsBuilder.include(point)
        }
        return CameraUpdateFactory.newLatLngBounds(
            boundsBuilder.build(),
            100,
        )
    }
}
