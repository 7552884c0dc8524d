/*
 * Fetches routes from A2bApi, decodes them into Point lists and turns them into Google Maps
 * polylines and markers. getWalkway requests a track, stores it on the PartialRoute in the slot
 * matching the current ride settings and selects that route; the PartialRoute overload of
 * getPoints reads that slot and calls the API only when it holds two points or fewer. Both stream
 * methods emit State.loading first, then State.idle or State.error. The one mutable field, the
 * selected route, is set by selectPartialRoute and getWalkway, emptied by clear and read by
 * partialRoute().
 */
package de.belsanex.busguide.routeselection.a2b

import android.content.Context
import android.content.res.Resources
import android.graphics.Color

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.State
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.rx.SchedulerProvider
import de.belsanex.busguide.routeselection.detail.v2map.RouteStationMarkerDrawable
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Point
import de.belsanex.busguide.setting.ride.RideSettingController
import de.belsanex.busguide.utils.PolylineDecoder

import app.cache.ListUtils
import app.navigation.map.MarkerFactory

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

import solid.optional.Optional

class A2bRepositoryImpl(
    private val context : Context,
    resources : Resources,
    private val api : A2bApi,
    private val rideSettingController : RideSettingController,
    private val schedulerProvider : SchedulerProvider
) : A2bRepository {

    private val polylineWidth : Int
    private val polylineStrokeWidth : Int
    private val markerRadius : Int
    private val markerStrokeRadius : Int
    private val bitmapWidth : Int
    /**
     * Empty until selectPartialRoute or a successful getWalkway sets it, and again after clear.
     */
    private var partialRoute : Optional<PartialRoute>

    init {
        this.partialRoute = Optional.empty()
        this.polylineWidth = resources.getDimensionPixelSize(R.dimen.polyline_width)
        this.polylineStrokeWidth = resources.getDimensionPixelSize(R.dimen.polyline_stroke_width)
        this.markerRadius = resources.getDimensionPixelSize(R.dimen.station_marker_radius)
        this.markerStrokeRadius = resources.getDimensionPixelSize(R.dimen.station_marker_stroke_radius)
        // Twice the stroke radius, the diameter of the stroke circle: a 12 px stroke radius gives
        // a 24 px square bitmap.
        bitmapWidth = markerStrokeRadius * 2
    }

    override fun clear() {
        this.partialRoute = Optional.empty<PartialRoute>()
    }

    /**
     * Every query value is the string form of a number or boolean, e.g. 52.5 becomes "52.5" and
     * true becomes "true".
     */
    override fun getPoints(fromLat : Double, fromLon : Double, toLat : Double, toLon : Double, isForBike : Boolean) : Single<List<Point>> {
        val isPreferMainStreet = rideSettingController.isAvoidMainStreet()
        val isPreferBikeway = rideSettingController.isPreferBikeway()
        val parameters = HashMap<String, String>()
        parameters["from_lat"] = fromLat.toString() + ""
        parameters["from_lon"] = fromLon.toString() + ""
        parameters["to_lat"] = toLat.toString() + ""
        parameters["to_lon"] = toLon.toString() + ""
        // bikeAm carries isAvoidMainStreet and bikePB carries isPreferBikeway, both read when
        // getPoints is called rather than when the Single is subscribed.
        parameters["bikeAm"] = isPreferMainStreet.toString() + ""
        parameters["bikePB"] = isPreferBikeway.toString() + ""
        if (isForBike) {
            parameters["userOptions"] = "4"
        }
        // A response without a body, as Retrofit gives for a non-2xx status, maps to an empty
        // list; network failures and exceptions from decoding still arrive as errors.
        return api.getPoints(parameters).map { response ->
            val a2b = response.body()
            a2b?.let {
                PolylineDecoder.decodeOrig(it.points)
            } ?: emptyList()
        }
    }

    /**
     * Requests the track between the first and last station, stores it on that same PartialRoute
     * object and selects it.
     */
    override fun getWalkway(partialRoute : PartialRoute) : Flowable<State<PartialRoute>> {
        val firstStation = partialRoute.firstStation
        var fromLat = 0.0
        var fromLon = 0.0
        // A missing first station leaves the start at 0.0, 0.0; the request is still sent.
        if (firstStation != null) {
            fromLat = firstStation.latitude
            fromLon = firstStation.longitude
        }
        val lastStation = partialRoute.lastStation
        var toLat = 0.0
        var toLon = 0.0
        if (firstStation != null) {
            toLat = lastStation?.latitude ?: 0.0
            toLon = lastStation?.longitude ?: 0.0
        }
        return getPoints(fromLat,
                         fromLon,
                         toLat,
                         toLon,
                         partialRoute.isBike).map {
            // keep the track for the current ride setting, so getPoints can reuse it
            val isPreferMainStreet = rideSettingController.isAvoidMainStreet()
            val isPreferBikeway = rideSettingController.isPreferBikeway()
            // Avoid-main-street is checked first, so with both settings on only
            // trackPointsForAvoidMainStreet is filled; the PartialRoute getPoints reads the slots
            // in the same order.
            when {
                isPreferMainStreet -> {
                    partialRoute.trackPointsForAvoidMainStreet = it
                }
                isPreferBikeway -> {
                    partialRoute.trackPointsForPreferBikeway = it
                }
                else -> {
                    partialRoute.trackPoints = it
                }
            }
            partialRoute
        }
                .doOnSuccess { selectPartialRoute(it) }
                .map<State<PartialRoute>> { State.idle(it) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(Flowable.just(State.loading<PartialRoute>()))
    }

    /**
     * Turns a route's points into map drawing data. A stored track is reused only with more than
     * two points; a list of 2 points triggers a fresh request between the stations, and the
     * fetched points are not written back, so later calls request again.
     */
    override fun getPoints(partialRoute : PartialRoute, isBike : Boolean) : Flowable<State<Helper>> {
        val isPreferMainStreet = rideSettingController.isAvoidMainStreet()
        val isPreferBikeway = rideSettingController.isPreferBikeway()
        // Non-bike routes always read trackPoints; bike routes pick the slot for the current
        // settings.
        val points =
                if (isBike) {
                    when {
                        isPreferMainStreet -> {
                            partialRoute.trackPointsForAvoidMainStreet
                        }
                        isPreferBikeway -> {
                            partialRoute.trackPointsForPreferBikeway
                        }
                        else -> {
                            partialRoute.trackPoints
                        }
                    }
                }
                else
                    partialRoute.trackPoints
        // orEmpty turns a null slot into an empty list, so the size check counts it as a miss.
        return Single.just<List<Point>>(points.orEmpty())
                .flatMap<List<Point>> { cachedPoints ->
                    if (ListUtils.isNotEmpty(cachedPoints) && cachedPoints.size > 2)
                        Single.just(cachedPoints)
                    else {
                        val firstStation = partialRoute.firstStation
                        val lastStation = partialRoute.lastStation
                        if (firstStation != null && lastStation != null)
                            // The travel mode sent is partialRoute.isBike, while the isBike
                            // argument only chose which stored slot to read.
                            getPoints(firstStation.latitude,
                                      firstStation.longitude,
                                      lastStation.latitude,
                                      lastStation.longitude,
                                      partialRoute.isBike)
                        else
                            Single.just(emptyList<Point>())
                    }
                }
                .map { cachedPoints ->
                    val polylineOptions = mutableListOf<PolylineOptions>()
                    val markerOptions = mutableListOf<MarkerOptions>()
                    val color = partialRoute.type.colorId(context)
                    val latLngBounds = LatLngBounds.Builder()
                    // With no points the bounds builder stays empty; LatLngBounds.Builder.build()
                    // throws then, and onErrorReturn turns that into State.error.
                    if (cachedPoints.isNotEmpty()) {
                        // The destination gets two markers, the MarkerFactory one and a circle in
                        // the route colour.
                        val destPoint = cachedPoints[cachedPoints.size - 1]
                        val markerOption = MarkerFactory.createMarkerOptions(context,
                                                                                destPoint.lat,
                                                                                destPoint.lon)
                        markerOption.zIndex(1f)
                        val startPoint = cachedPoints[0]
                        // Anchor 0.5, 0.5 centres the circle bitmap on the coordinate; each marker
                        // draws its own RouteStationMarkerDrawable bitmap.
                        val startMarker = MarkerOptions().position(LatLng(startPoint.lat,
                                                                          startPoint.lon))
                                  .anchor(0.5f, 0.5f)
                                  .icon(BitmapDescriptorFactory.fromBitmap(
                                          RouteStationMarkerDrawable(
                                                  color,
                                                  markerRadius,
                                                  markerStrokeRadius,
                                                  bitmapWidth).bitmap))
                                  .zIndex(1f)
                        val destMarker = MarkerOptions().position(LatLng(destPoint.lat,
                                                                         destPoint.lon))
                                 .anchor(0.5f, 0.5f)
                                 .icon(BitmapDescriptorFactory.fromBitmap(
                                         RouteStationMarkerDrawable(color,
                                                                    markerRadius,
                                                                    markerStrokeRadius,
                                                                    bitmapWidth).bitmap))
                                 .zIndex(1f)
                        // The white line uses polylineStrokeWidth and the coloured one
                        // polylineWidth; both get every point, so they trace the same path.
                        val strokePolyline = PolylineOptions()
                        strokePolyline.width(polylineStrokeWidth.toFloat())
                        strokePolyline.color(Color.WHITE)
                        strokePolyline.zIndex(1f)
                        val polyline = PolylineOptions()
                        polyline.width(polylineWidth.toFloat())
                        polyline.color(color)
                        polyline.zIndex(1f)
                        // Every point also widens the bounds, so they cover the whole track.
                        for (point in cachedPoints) {
                            val position = LatLng(point.lat, point.lon)
                            polyline.add(position)
                            strokePolyline.add(position)
                            latLngBounds.include(position)
                        }
                        polylineOptions += listOf(strokePolyline, polyline)
                        markerOptions += listOf(startMarker, destMarker, markerOption)
                    }
                    Helper(polylineOptions,
                           markerOptions,
                           latLngBounds.build())
                }
                .map<State<Helper>> { State.idle(it) }
                .onErrorReturn { State.error(it) }
                .compose(schedulerProvider.applySchedulers())
                .toFlowable()
                .startWith(Flowable.just(State.loading<Helper>()))
    }

    /**
     * Single.just captures the field at call time, so a later selectPartialRoute or clear does not
     * change a Single already obtained.
     */
    override fun partialRoute() : Single<Optional<PartialRoute>> {
        return Single.just<Optional<PartialRoute>>(partialRoute)
    }

    override fun selectPartialRoute(partialRoute : PartialRoute) {
        this.partialRoute = Optional.of(partialRoute)
    }

    /**
     * Polyline and marker options ready to add to a map, plus bounds covering every track point.
     */
    data class Helper(val polylineOptions : List<PolylineOptions>,
                      val markerOptions : List<MarkerOptions>,
                      val latLngBounds : LatLngBounds)
}
