/*
 * Turns accelerometer and magnetometer readings into the direction of a destination relative to
 * where the top of the screen points. startTracking stores the destination and listener, registers
 * for both sensors and reports whether they exist. setStart must also be called, because
 * onSensorChanged ignores events until a start location is set. Each event updates the latest
 * gravity or magnetic reading and derives a screen-corrected azimuth. That azimuth is smoothed
 * into bearing, passed with start and destination to BearingCalculator.relativeBearing, and the
 * result goes to the listener. stopTracking unregisters both sensors and drops the listener.
 */
package de.belsanex.bearing

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Build
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import de.belsanex.bearing.util.BearingCalculator

class BearingSensorTracker(private val context: Context?) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var windowManager: WindowManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    /**
     * Latest copies of each sensor's values; a heading is computed only once both have been
     * received.
     */
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    /**
     * Smoothed device azimuth in degrees, kept in [0, 360) by BearingCalculator.smoothBearing and
     * reset to 0 on each startTracking.
     */
    private var bearing: Float = 0.0f
    private var start: Location? = null
    private var destination: Location? = null
    private var listener: BearingListener? = null

    /**
     * onBearingChanged receives the destination's offset from the current heading, rounded, in
     * [-180, 180]; onAvailabilityChanged reports whether both sensors exist.
     */
    interface BearingListener {
        fun onBearingChanged(degrees: Int)
        fun onAvailabilityChanged(available: Boolean)
    }

    fun startTracking(destination: Location?, listener: BearingListener) {
        this.destination = destination
        this.listener = listener
        bearing = 0.0f

        // Without a destination nothing is registered and the listener is not told about
        // availability.
        if (destination == null) {
            return
        }

        // A null context, or a service that is not a SensorManager, also returns early with no
        // availability callback.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        // Both sensors are needed because getRotationMatrix combines gravity with the magnetic
        // field.
        val available = accelerometer != null && magnetometer != null

        if (available) {
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            sensorManager?.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
        }

        listener.onAvailabilityChanged(available)
    }

    fun setStart(start: Location) {
        this.start = start
    }

    /**
     * With the listener cleared, later events reach no one; the stored readings and start location
     * are kept.
     */
    fun stopTracking() {
        accelerometer?.let { sensorManager?.unregisterListener(this, it) }
        magnetometer?.let { sensorManager?.unregisterListener(this, it) }
        listener = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (start == null) return

        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // Copied so the stored array does not change along with the event object it came from.
            gravity = event.values.clone()
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone()
        }

        if (gravity != null && geomagnetic != null) {
            val R = FloatArray(9)
            // getRotationMatrix returns false when it cannot derive a rotation, for example in
            // free fall, and the event is then dropped.
            if (!SensorManager.getRotationMatrix(R, null, gravity, geomagnetic)) return

            val remappedR = FloatArray(9)
            val display = currentDisplay()
            val rotation = display?.rotation
            // Remaps the axes so azimuth follows the top of the screen; for ROTATION_90 the device
            // Y axis becomes world X and -X becomes Y.
            if (rotation == Surface.ROTATION_0) {
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_X, SensorManager.AXIS_Y, remappedR)
            } else if (rotation == Surface.ROTATION_90) {
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, remappedR)
            } else if (rotation == Surface.ROTATION_180) {
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_X, SensorManager.AXIS_MINUS_Y, remappedR)
            } else if (rotation == Surface.ROTATION_270) {
                SensorManager.remapCoordinateSystem(R, SensorManager.AXIS_MINUS_Y, SensorManager.AXIS_X, remappedR)
            }

            val orientation = FloatArray(3)
            SensorManager.getOrientation(remappedR, orientation)

            // Extract azimuth/yaw
            var newBearing = (orientation[0] * 180 / Math.PI).toFloat()

            // Normalize to 0-360 degrees
            if (newBearing < 0.0f) {
                // getOrientation gives azimuth in radians within [-π, π], so -90° after conversion
                // becomes 270°.
                newBearing += 360.0f
            }

            // Moves bearing 10% along the shorter arc toward the new reading: from 350 toward 10
            // it goes to 352.
            bearing = BearingCalculator.smoothBearing(bearing, newBearing)

            // Calculate relative bearing for display
            if (start != null && destination != null) {
                // The null check just above covers both !! operators.
                val relativeBearing = BearingCalculator.relativeBearing(start!!, destination!!, bearing)
                listener?.onBearingChanged(relativeBearing)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Not needed for bearing calculation
    }

    /**
     * Below API 30 this relies on the windowManager set in startTracking; API 30 and up uses the
     * context's own display.
     */
    private fun currentDisplay(): Display? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context?.display
        } else {
            // Fallback for older API levels
            windowManager?.defaultDisplay
        }
    }
}
