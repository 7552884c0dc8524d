/*
 * Builds and updates map markers for live vehicles, choosing their look from the map zoom. Below
 * zoom 12 markers are hidden. From 12 up to 16 they use plain vehicle icons, scaled by a zoom
 * factor and cached per vehicle type. From 16 up, each marker gets a fresh pill bitmap with its
 * line number. The source icons are rasterised once at construction. generateScaledIcons refreshes
 * the shared scale factor and cached descriptors when the zoom changes, and both marker methods
 * read that state.
 */
package de.belsanex.busguide.map.livevehicles

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import de.belsanex.busguide.R
import de.belsanex.busguide.core.di.ViewScope
import de.belsanex.busguide.core.models.GeoLocation
import de.belsanex.busguide.utils.MathUtils

@ViewScope
class LiveVehicleRenderer(private val context: Context) {

    private val resources: Resources = context.getResources()

    private val makerWidth: Int = context.getResources().getDimensionPixelSize(R.dimen.live_update_width)

    private val makerRadius: Int = makerWidth / 2
    private lateinit var vehicleOriginalBitmaps: HashMap<VehicleType, Bitmap>
    private lateinit var vehicleDescriptors: HashMap<VehicleType, BitmapDescriptor>
    /**
     * Holds the scale factor for the last zoom handled, and also sizes the line-number pills.
     */
    private var markerScaleFactor: Double = 1.0
    /**
     * Starts at 0, so the first call with any nonzero zoom rebuilds.
     */
    private var lastZoom: Float = 0.0f

    private fun generateScaledIcons(zoom: Float) {
        // Skipping an unchanged zoom avoids rescaling both icons on every update.
        if (zoom == lastZoom)
            return
        lastZoom = zoom
        markerScaleFactor = getScaleFactor(zoom)
        // At line-number zoom the scale factor is updated, but the cached descriptors are left as
        // they were, because those markers draw their own bitmap.
        if (shouldShowLineNumbers(zoom))
            return
        for ((key, value) in vehicleOriginalBitmaps) {
            vehicleDescriptors.put(key, scaleIcon(value, markerScaleFactor))
        }
    }

    private fun shouldShowLineNumbers(zoomLevel: Float): Boolean {
        return zoomLevel >= SHOW_LINE_NUMBER_LEVEL
    }

    private fun generateTitle(vehicle: LiveVehicleUpdates.Vehicle): String {
        return when (vehicle.category) {
            VehicleType.BUS -> resources.getString(R.string.title_info_window_bus, vehicle.line)
            VehicleType.TRAM -> resources.getString(R.string.title_info_window_tram, vehicle.line)
        }
    }

    fun generateVehicleMarker(vehicleLiveUpdate: LiveVehicleUpdates.Vehicle, position: GeoLocation, zoom: Float): MarkerOptions {
        val vehicleType = vehicleLiveUpdate.category
        val showLineNumbers = shouldShowLineNumbers(zoom)
        // Only the first marker creation fills the cache here; afterwards updateVehicleMarker
        // refreshes it.
        if (vehicleDescriptors.isEmpty()) {
            generateScaledIcons(zoom)
        }
        var icon: BitmapDescriptor? = null
        var bitmap: Bitmap? = null
        if (showLineNumbers) {
            bitmap = getVehicleBitmapWithLine(vehicleType, vehicleLiveUpdate.line)
            icon = BitmapDescriptorFactory.fromBitmap(bitmap)
        } else {
            icon = vehicleDescriptors[vehicleType]
        }
        val options = MarkerOptions()
        options.icon(icon)
        // The x anchor lands on the circle centre: a 100 by 40 pill gives 40 * 0.5 / 100 = 0.2,
        // i.e. 20 px from the left, the circle radius. Plain icons are square, so they use 0.5.
        options.anchor(if (bitmap != null) bitmap.height * 0.5f / bitmap.width else 0.5f, 0.5f)
        options.title(generateTitle(vehicleLiveUpdate))
        options.snippet(resources.getString(R.string.title_info_window_direction, vehicleLiveUpdate.lastStop))
        // Markers created below MIN_ZOOM stay hidden until an update arrives at zoom 12 or more.
        options.visible(shouldShowVehicles(zoom))
        options.position(LatLng(position.latitude, position.longitude))
        return options
    }

    fun updateVehicleMarker(marker: Marker, vehicleLiveUpdate: LiveVehicleUpdates.Vehicle, zoom: Float): Marker {
        // Below MIN_ZOOM only visibility changes; the icon, anchor and cache stay untouched.
        if (zoom >= MIN_ZOOM) {
            marker.isVisible = true
            val showLineNumbers = zoom >= SHOW_LINE_NUMBER_LEVEL
            val vehicleType = vehicleLiveUpdate.category
            generateScaledIcons(zoom)
            var icon: BitmapDescriptor? = null
            var bitmap: Bitmap? = null
            if (showLineNumbers) {
                bitmap = getVehicleBitmapWithLine(vehicleType, vehicleLiveUpdate.line)
                icon = BitmapDescriptorFactory.fromBitmap(bitmap)
            } else {
                icon = vehicleDescriptors[vehicleType]
            }
            marker.setIcon(icon)
            marker.setAnchor(if (bitmap != null) bitmap.height * 0.5f / bitmap.width else 0.5f, 0.5f)
        } else {
            marker.isVisible = false
        }
        return marker
    }

    private fun scaleIcon(original: Bitmap, scale: Double): BitmapDescriptor {
        // Scales without bitmap filtering and truncates the sizes, e.g. 40 px at 0.55 becomes 22.
        return BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(original, (original.width * scale).toInt(), (original.height * scale).toInt(), false))
    }

    private fun getVehicleBitmapWithLine(type: VehicleType, lineNumber: String): Bitmap {
        // Radius and width are scaled by the current factor, so pills follow the same factor as
        // the icons. The type needs a source bitmap, and init loads one each for BUS and TRAM.
        return LiveVehicleDrawable(context, (makerRadius * markerScaleFactor).toInt(), (makerWidth * markerScaleFactor).toInt(), vehicleOriginalBitmaps[type]!!, type.colorId(context), lineNumber).getBitmap()
    }

    init {
        vehicleOriginalBitmaps = HashMap<VehicleType, Bitmap>()
        vehicleDescriptors = HashMap<VehicleType, BitmapDescriptor>()

        //TODO save resources instead of creating each time
        //TODO only recreate if type changes(change zoom level always recreates)
        var drawable: Drawable = ContextCompat.getDrawable(context, VehicleType.BUS.drawableId())!!
        // Both originals are squares of makerWidth, the full unscaled size.
        vehicleOriginalBitmaps[(VehicleType.BUS)] = drawableToBitmap(drawable, makerWidth, makerWidth)

        drawable = ContextCompat.getDrawable(context, VehicleType.TRAM.drawableId())!!
        vehicleOriginalBitmaps[(VehicleType.TRAM)] = drawableToBitmap(drawable, makerWidth, makerWidth)
    }


    companion object {
        private const val SHOW_LINE_NUMBER_LEVEL = 16.0f
        private const val MIN_ZOOM = 12.0
        private const val MAX_ZOOM = 14.0
        private fun drawableToBitmap(drawable: Drawable, width: Int, height: Int): Bitmap {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.bounds = Rect(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }

        private fun getScaleFactor(zoom: Float): Double {
            // The reference points are zoom 12 → 0.1 and zoom 14 → 1.0; on a straight line through
            // them, zoom 13 gives 0.55.
            return MathUtils.linearFunctionBetweenTwoPoints(MIN_ZOOM, MAX_ZOOM, 0.1, 1.0, zoom.toDouble())
        }

        fun shouldShowVehicles(zoomLevel: Float): Boolean {
            return zoomLevel >= MIN_ZOOM
        }
    }
}
