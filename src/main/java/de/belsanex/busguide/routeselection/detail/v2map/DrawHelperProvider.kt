/*
 * Builds Google Maps drawing options for a transit route. Each partial route becomes a DrawHelper
 * holding polylines, station markers, collected points and optional polygons. drawRoute then
 * merges these helpers into one and adds a destination marker. Line and marker sizes are read from
 * dimension resources once, at construction, and shared by all calls. Bike legs take their track
 * from the ride settings, and in one build flavor on-demand bus legs also get a polygon masking
 * everything outside an area loaded from an asset.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.squareup.moshi.Moshi
import de.belsanex.busguide.BuildConfig
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Point
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.setting.ride.RideSettingController
import app.navigation.map.MarkerFactory
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import okio.buffer
import okio.source

class DrawHelperProvider(val context: Context,
                         resources: Resources,
                         val moshi: Moshi,
                         val rideSettingController: RideSettingController,
                         val schedulerProvider: SchedulerProvider) {

    /**
     * Dimensions are converted to whole pixels once, when the provider is built, so later resource
     * changes do not reach this instance.
     */
    private val polylineWidth = resources.getDimensionPixelSize(R.dimen.polyline_width)
    private val markerRadius = resources.getDimensionPixelSize(R.dimen.station_marker_radius)
    private val markerStrokeRadius = resources.getDimensionPixelSize(R.dimen.station_marker_stroke_radius)
    private val polylineStrokeWidth = resources.getDimensionPixelSize(R.dimen.polyline_stroke_width)
    private val transferMarkerRadius = resources.getDimensionPixelSize(R.dimen.transfer_marker_radius)
    private val transferMarkerStrokeRadius = resources.getDimensionPixelSize(R.dimen.transfer_marker_stroke_radius)
    /**
     * Marker bitmaps are square, with a side twice the outer stroke radius; for example, a stroke
     * radius of 12 px gives a 24 px bitmap.
     */
    private val bitmapWidth = markerStrokeRadius * 2
    private val transferBitmapWidth = transferMarkerStrokeRadius * 2

    /**
     * Builds one DrawHelper per partial route through createDrawHelper and collects them with
     * toList. Their four lists are flattened into one combined helper, and a destination marker
     * for the route's last station is appended. An empty route yields a helper with empty lists
     * and no destination marker.
     */
    fun drawRoute(route: Route): Single<DrawHelper> = Flowable.fromIterable(route.partialRoutes)
            .flatMapSingle { createDrawHelper(it) }
            .toList()
            .map {
                // Each blockingGet runs over an in-memory list, so it returns at once without
                // switching threads. Each resulting list is the per-leg lists joined in the order
                // of the collected list.
                DrawHelper(
                        polylineOptions = Flowable.fromIterable(it)
                                .flatMapIterable { it.polylineOptions }
                                .toList()
                                .blockingGet(),
                        markerOptions = Flowable.fromIterable(it)
                                .flatMapIterable { it.markerOptions }
                                .toList()
                                .blockingGet(),
                        points = Flowable.fromIterable(it)
                                .flatMapIterable { it.points }
                                .toList()
                                .blockingGet(),
                        polygonOptions = Flowable.fromIterable(it)
                                .flatMapIterable { it.polygonOptions }
                                .toList()
                                .blockingGet())
            }
            .map { createDestination(it, route) }
            .compose(schedulerProvider.applySchedulers())

    /**
     * Builds one leg's drawing: a white outline polyline and a colored polyline along the track,
     * one marker per located station, and in one case a masking polygon. An exception thrown
     * inside map, for example while reading the asset, reaches subscribers as an error of the
     * Single.
     */
    fun createDrawHelper(partialRoute: PartialRoute): Single<DrawHelper> {
        return Single
                .just(partialRoute)
                .map {
                    val lineOutlinePoints = ArrayList<LatLng>()
                    val lineOutlineOptions = ArrayList<PolylineOptions>()
                    val markerOptions = ArrayList<MarkerOptions>()

                    // This one color is used for the leg's polyline and for every station marker
                    // of the leg.
                    val color: Int = it.type.colorId(context)

                    val polylineStroke = PolylineOptions()
                    val polyline = PolylineOptions()

                    // The white outline is wider than the colored line and is listed before it.
                    // Both lines receive exactly the same points.
                    polylineStroke.width(polylineStrokeWidth.toFloat())
                    polylineStroke.color(Color.WHITE)

                    polyline.width(polylineWidth.toFloat())
                    polyline.color(color)

                    // For bike legs, avoiding main streets takes precedence over preferring
                    // bikeways. With neither setting, or for non-bike legs, the default track is
                    // used. A null track leaves both polylines empty, but they are still added.
                    var trackPoints: List<Point>? = it.trackPoints
                    if (it.isBike) {
                        if (rideSettingController.isAvoidMainStreet()) {
                            trackPoints = it.trackPointsForAvoidMainStreet
                        } else if (rideSettingController.isPreferBikeway()) {
                            trackPoints = it.trackPointsForPreferBikeway
                        }
                    }
                    trackPoints?.forEach {
                        val point = LatLng(it.lat, it.lon)
                        polyline.add(point)
                        polylineStroke.add(point)
                        // Track points go into the collected points first, and station positions
                        // are appended after them.
                        lineOutlinePoints.add(point)
                    }

                    lineOutlineOptions.add(polylineStroke)
                    lineOutlineOptions.add(polyline)

                    // Stations without coordinates get no marker; first and last station use the transfer marker
                    val stations = it.stations
                    val stationCount = stations.size
                    var pos = 0
                    while (pos < stationCount) {
                        val station = stations[pos]
                        if (station.latitude != 0.0 && station.longitude != 0.0) {
                            val latLng = LatLng(station.latitude, station.longitude)
                            lineOutlinePoints.add(latLng)
                            val marker = MarkerOptions()
                                    .position(latLng)
                                    .title(station.fullName)
                                    .anchor(0.5f, 0.5f)
                            // Index 0 and the last index get the transfer sizes and all others get
                            // the regular size. With 5 stations, indices 0 and 4 are
                            // transfer-sized and 1 to 3 are regular; a single station is both
                            // first and last. The index also counts stations skipped for lacking
                            // coordinates, so if station 0 is skipped, station 1 still gets the
                            // regular size.
                            if (pos != stationCount - 1 && pos != 0) {
                                marker.icon(BitmapDescriptorFactory.fromBitmap(
                                        RouteStationMarkerDrawable(color,
                                                markerRadius,
                                                markerStrokeRadius,
                                                bitmapWidth)
                                                .bitmap))
                            } else {
                                marker.icon(BitmapDescriptorFactory.fromBitmap(
                                        RouteStationMarkerDrawable(color,
                                                transferMarkerRadius,
                                                transferMarkerStrokeRadius,
                                                transferBitmapWidth)
                                                .bitmap))
                            }
                            markerOptions.add(marker)
                        }
                        pos++
                    }

                    val polygonOptions = ArrayList<PolygonOptions>()

                    // Applies only in the "evag" build flavor and only to on-demand bus legs. The
                    // asset is opened and parsed again on every such call.
                    if (BuildConfig.FLAVOR == "evag" && it.type == TransportType.BUS_ON_DEMAND) {
                        val adapter = moshi.adapter(GeoJson::class.java)
                        val bufferedSource = context.assets.open("bussi/coordinates.json").source().buffer()
                        val geoCoordinates = adapter.fromJson(bufferedSource)
                        bufferedSource.close()
                        // GeoJSON stores each position as [longitude, latitude], so index 1
                        // becomes the latitude. A null parse result gives an empty hole.
                        val coordinates = geoCoordinates?.coordinates?.map { LatLng(it[1], it[0]) } ?: emptyList()
                        // The polygon covers nearly the whole globe, with the asset's area cut out
                        // as a hole, so the fill color lies over everything outside that area. A
                        // zIndex of 100 places it above overlays with a lower z-index.
                        polygonOptions.add(PolygonOptions()
                                .clickable(false)
                                .fillColor(ContextCompat.getColor(context, R.color.not_allowed_area))
                                .addAll(createOuterBounds())
                                .addHole(coordinates)
                                .zIndex(100f)
                                .strokeColor(ContextCompat.getColor(context, R.color.transport_type_bus_on_demand)))
                    }

                    DrawHelper(lineOutlineOptions, markerOptions, lineOutlinePoints, polygonOptions)
                }
                .compose(schedulerProvider.applySchedulers())
    }


    /**
     * Returns a ring of nine points along the edges of the latitude/longitude range, inset 0.01
     * degrees from ±90 and ±180. The last point repeats the first to close the ring, and the
     * points at 0 lie midway along each edge.
     */
    private fun createOuterBounds(): List<LatLng> = object : ArrayList<LatLng>() {
        init {
            val width = 0.01f

            add(LatLng((90f - width).toDouble(), (-180f + width).toDouble()))
            add(LatLng(0.0, (-180f + width).toDouble()))
            add(LatLng((-90f + width).toDouble(), (-180f + width).toDouble()))
            add(LatLng((-90f + width).toDouble(), 0.0))
            add(LatLng((-90f + width).toDouble(), (180f - width).toDouble()))
            add(LatLng(0.0, (180f - width).toDouble()))
            add(LatLng((90f - width).toDouble(), (180f - width).toDouble()))
            add(LatLng((90f - width).toDouble(), 0.0))
            add(LatLng((90f - width).toDouble(), (-180f + width).toDouble()))
        }
    }

    /**
     * Returns a copy whose marker list has the leg's destination marker appended, leaving the
     * given helper's list untouched. If the leg has no last station, the same helper is returned
     * unchanged.
     */
    fun createDestination(helper: DrawHelper,
                          partialRoute: PartialRoute): DrawHelper {
        partialRoute.lastStation?.let { station ->
            val newMarkerOptions = helper.markerOptions.toMutableList()
            newMarkerOptions.add(createDestination(station))
            return helper.copy(markerOptions = newMarkerOptions)
        }
        return helper
    }

    /**
     * Works like the partial-route overload but uses the last station of the route's last leg. An
     * empty route, or a last leg without a last station, leaves the helper unchanged.
     */
    private fun createDestination(helper: DrawHelper, route: Route): DrawHelper {
        route.partialRoutes.lastOrNull()?.lastStation?.let { station ->
            val newMarkerOptions = helper.markerOptions.toMutableList()
            newMarkerOptions.add(createDestination(station))
            return helper.copy(markerOptions = newMarkerOptions)
        }
        return helper
    }

    /**
     * The destination marker options come from MarkerFactory using only the station's latitude and
     * longitude; no title or icon is set here.
     */
    private fun createDestination(station: Station): MarkerOptions =
            MarkerFactory.createMarkerOptions(context, station.latitude, station.longitude)

}
