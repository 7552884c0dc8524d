/*
 * Turns map objects into Google Maps marker options and keeps their icons sized to the camera
 * zoom. Source bitmaps are stored once per key at a fixed square width, and scaled
 * BitmapDescriptor copies are rebuilt from them whenever the scale changes.
 * generateMapObjectMarker registers unseen bitmaps and builds new options, while
 * updateMapObjectMarker swaps the icon and visibility of an existing marker. The scale grows
 * linearly from 0.1 at zoom 12 to 1.0 at zoom 14 and is clamped outside that range. The original
 * and descriptor maps, lastZoom and height are state shared and changed by all of these calls.
 */
package de.belsanex.busguide.map.mapobjects

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.createScaledBitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import de.belsanex.busguide.R
import de.belsanex.busguide.map.livevehicles.VehicleType
import de.belsanex.busguide.routeselection.model.Station

class MarkerRenderer(context: Context) {

    // keys are the type value, for stops and Flinkster combined with the accessible / available flag
    private val mapObjectOriginalBitmaps = HashMap<String, Bitmap>()
    /**
     * Scaled copies of mapObjectOriginalBitmaps under the same keys, replaced entry by entry on
     * every rescale.
     */
    private val mapObjectDescriptors = HashMap<String, BitmapDescriptor>()
    /**
     * Vehicle source bitmaps keyed by type; their descriptors are regenerated only at zooms below
     * SHOW_LINE_NUMBER_LEVEL.
     */
    private val vehicleOriginalBitmaps = HashMap<VehicleType, Bitmap>()
    private val vehicleDescriptors = HashMap<VehicleType, BitmapDescriptor>()
    /**
     * Pixel height of the icon made by the latest scaleIcon call, e.g. a 100 px original at scale
     * 0.55 gives 55.
     */
    var height = 0
        private set
    /**
     * Side length in pixels that every stored original map object bitmap is scaled to, giving
     * square sources.
     */
    private val makerWidth: Int
    private var markerScaleFactor = 1.0
    /**
     * Zoom of the last rebuild done by generateScaledIconsIfNeeded; starting at 0 means the first
     * call at any other zoom rebuilds.
     */
    private var lastZoom = 0f

    init {
        val resources = context.resources
        makerWidth = resources.getDimensionPixelSize(R.dimen.live_update_width)
        // String concatenation appends "false" or "true" to the type value, so plain and
        // accessible stops get separate keys and icons.
        mapObjectOriginalBitmaps[MapObject.Type.Stop.value + false] = BitmapFactory.decodeResource(resources, R.drawable.ic_map_station).run { createScaledBitmap(this, makerWidth, makerWidth, false) }
        mapObjectOriginalBitmaps[MapObject.Type.Stop.value + true] = BitmapFactory.decodeResource(resources, R.drawable.haltestelle_accessible).run { createScaledBitmap(this, makerWidth, makerWidth, false) }
    }

    /**
     * The zoom at which getScaleFactor first reaches its full 1.0.
     */
    val defaultZoom: Float
        get() = MAX_ZOOM.toFloat()

    /**
     * Rebuilds without comparing zoom and leaves lastZoom unchanged, so a later
     * generateScaledIconsIfNeeded call at the same zoom still rebuilds.
     */
    private fun generateScaledIcons(zoom: Float) {
        markerScaleFactor = getScaleFactor(zoom)
        mapObjectOriginalBitmaps.forEach { mapObjectDescriptors[it.key] = scaleIcon(it.value, markerScaleFactor) }
        if (!shouldShowLineNumbers(zoom)) {
            for ((key, value) in vehicleOriginalBitmaps) {
                vehicleDescriptors[key] = scaleIcon(value, markerScaleFactor)
            }
        }
    }

    private fun generateScaledIconsIfNeeded(zoom: Float) {
        if (zoom != lastZoom) {
            lastZoom = zoom
            markerScaleFactor = getScaleFactor(zoom)
            mapObjectOriginalBitmaps.forEach { mapObjectDescriptors[it.key] = scaleIcon(it.value, markerScaleFactor) }
            if (!shouldShowLineNumbers(zoom)) {
                for ((key, value) in vehicleOriginalBitmaps) {
                    vehicleDescriptors[key] = scaleIcon(value, markerScaleFactor)
                }
            }
        }
    }

    private fun scaleIcon(original: Bitmap, scale: Double): BitmapDescriptor {
        // Overwritten for each icon, so after a loop over a map it holds the height of the last
        // entry visited.
        height = (original.height * scale).toInt()
        // Both sides are truncated to Int; at scale 0.1 a 100 px source becomes 10 x 10.
        return BitmapDescriptorFactory.fromBitmap(createScaledBitmap(original, (original.width * scale).toInt(), (original.height * scale).toInt(), false))
    }

    private fun shouldShowLineNumbers(zoomLevel: Float): Boolean {
        return zoomLevel >= SHOW_LINE_NUMBER_LEVEL
    }

    fun shouldShowMarkers(zoomLevel: Float): Boolean {
        return zoomLevel >= MIN_ZOOM
    }

    /**
     * A non-null bitmap is stored as the source for this type when its key is unseen, and each new
     * key rescales every descriptor at the given zoom.
     */
    fun generateMapObjectMarker(mapObject: MapObject, bitmap: Bitmap?, zoom: Float): MarkerOptions {
        val type = mapObject.type

        bitmap?.let {
            if (type.isFlinkster()) {
                // Null and 0 both count as unavailable; any other count counts as available.
                val available = mapObject.available.let { it != null && it != 0 }
                if (!mapObjectOriginalBitmaps.containsKey(type.value + available)) {
                    mapObjectOriginalBitmaps[type.value + available] = createScaledBitmap(bitmap, makerWidth, makerWidth, false)
                    generateScaledIcons(zoom)
                }
            }
            // Also runs for Flinkster, so its bitmap is stored under the plain type value as well
            // as the availability key.
            if (!mapObjectOriginalBitmaps.containsKey(type.value)) {
                mapObjectOriginalBitmaps[type.value] = createScaledBitmap(bitmap, makerWidth, makerWidth, false)
                generateScaledIcons(zoom)
            }
        }

        return MarkerOptions().apply {
            // While either map is empty this holds on every call, and only the zoom comparison
            // inside generateScaledIconsIfNeeded keeps it from rebuilding each time.
            if (mapObjectDescriptors.isEmpty() || vehicleDescriptors.isEmpty()) {
                generateScaledIconsIfNeeded(zoom)
            }

            var descriptor: BitmapDescriptor? = null

            when {
                type.isStop() -> {
                    val station = Station.createCustomStation(mapObject)
                    descriptor = mapObjectDescriptors[type.value + station.accessible]
                    anchor(0.5f, 0.5f)
                    title(station.fullName)
                }
                type.isFlinkster() -> {
                    val available = mapObject.available.let { it != null && it != 0 }
                    descriptor = mapObjectDescriptors[type.value + available]
                    title(mapObject.name)
                    snippet(mapObject.content)
                }
                type.isCircEscooter() or type.isTierEscooter() -> {
                    descriptor = mapObjectDescriptors[type.value]
                    title(mapObject.name)
                    snippet(mapObject.subtitle)
                }
                else -> {
                    descriptor = mapObjectDescriptors[type.value]
                    title(mapObject.name)
                    snippet(mapObject.content)
                    // For Metropolradruhr the count replaces the content snippet: 1 gives "Ein Rad
                    // verfügbar", 3 gives "3 Räder verfügbar".
                    mapObject.available?.let {
                        if (type.isMetropolradruhr()) {
                            snippet(
                                    if (it == 1) "Ein Rad verfügbar"
                                    else "$it Räder verfügbar"
                            )
                        }
                    }
                }
            }

            icon(descriptor)
            // Options below zoom 12 start hidden.
            visible(shouldShowMarkers(zoom))
        }
    }

    /**
     * Below zoom 12 only visibility changes; otherwise the icon is rescaled if the zoom moved and
     * then reapplied.
     */
    fun updateMapObjectMarker(marker: Marker, mapObject: MapObject, zoom: Float): Marker {
        return marker.apply {
            if (zoom >= MIN_ZOOM) {
                isVisible = true

                generateScaledIconsIfNeeded(zoom)

                val descriptor = when {
                    mapObject.type.isStop() -> {
                        // A null flag is read as false, matching the "false" key stored in init.
                        val accessible = mapObject.accessible.let { it != null && it }
                        mapObjectDescriptors[mapObject.type.value + accessible]
                    }
                    else -> mapObjectDescriptors[mapObject.type.value] ?: return@apply
                }

                setIcon(descriptor)
            } else {
                isVisible = false
            }
        }
    }

    companion object {
        /**
         * zoom level on which line numbers become visible
         */
        private const val SHOW_LINE_NUMBER_LEVEL = 16f
        /**
         * zoom level where markers become visible/invisible
         */
        private const val MIN_ZOOM = 12.0
        private const val MAX_ZOOM = 14.0

        private fun linearFunctionBetweenTwoPoints(
                x1: Double,
                x2: Double,
                y1: Double,
                y2: Double,
                x: Double
        ): Double {
            // Clamps to the nearer end outside the range regardless of point order, else
            // interpolates; x1=12, x2=14 with x=11 gives y1.
            return when {
                ((x1 < x2) and (x < x1)) || ((x1 > x2) and (x > x1)) -> y1
                ((x2 < x1) and (x < x2)) || ((x2 > x1) and (x > x2)) -> y2
                else -> (x - x1) * (y2 - y1) / (x2 - x1) + y1
            }
        }

        /**
         * Zoom 13 gives (13-12)*(1.0-0.1)/(14-12)+0.1 = 0.55; zoom 11 gives 0.1 and zoom 15 gives
         * 1.0.
         */
        private fun getScaleFactor(zoom: Float): Double {
            return linearFunctionBetweenTwoPoints(
                    MIN_ZOOM,
                    MAX_ZOOM,
                    0.1,
                    1.0,
                    zoom.toDouble()
            )
        }

        /**
         * Stretches the drawable over the whole new ARGB_8888 bitmap by setting its bounds to the
         * canvas size before drawing.
         */
        private fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
