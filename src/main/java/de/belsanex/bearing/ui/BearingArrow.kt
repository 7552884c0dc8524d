/*
 * Draws an arrow image rotated by an angle and, while started, repeats a sound and a vibration
 * pulse whose rate depends on that angle. setAngle stores the angle and derives delay, the
 * milliseconds between pulses, and onDraw rotates the canvas about the view centre. start sets
 * running and schedules RotationTask on a fresh Timer. The task's single run loops until stop
 * clears running, reading angle, delay and the enable flags that the setters write. release frees
 * the SoundPool, and initialize creates it again when it is null.
 */
package de.belsanex.bearing.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.abs

/**
 * Pfeil zum Anzeigen des Azimut vom eigenen Standpunkt.
 *
 */
class BearingArrow(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {
    private var rotationTask: RotationTask? = null
    private var running = true
    private var timer: Timer? = null
    /**
     * MAX_VALUE means no repeated pulse; see setAngle.
     */
    private var delay = Int.Companion.MAX_VALUE
    private var angle = 0f
    private var vibrator: Vibrator? = null
    private var vibrationEnabled = false
    private var soundEnabled = false
    private var soundPool: SoundPool? = null
    private var soundId = 0

    init {
        initialize(context)
    }

    private fun initSound(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later use the builder; older versions use the deprecated constructor on
            // the music stream.
            soundPool = SoundPool.Builder().setMaxStreams(400).build();
        } else {
            soundPool = SoundPool(10, AudioManager.STREAM_MUSIC, 0)
        }
        try {
            val audiofile = "audio/bearing.mp3"
            // If the asset cannot be opened, the error is logged and soundId stays 0.
            soundId = soundPool!!.load(context.getAssets().openFd(audiofile), 1)
        } catch (ex: IOException) {
            Log.e(TAG, "initSoundAndVibrator", ex)
        }
    }

    fun setAngle(angle: Float) {
        var angle = angle
        // Only angles below -180 are wrapped; values above 180 are kept as given.
        if (angle < -180) {
            angle += 360
        }
        // Within ±90° delay is 580 - 500·cos(angle): 80 ms at 0°, 330 ms at ±60° and 580 ms at
        // ±90°, so pulses come faster as the arrow points straight ahead.
        if (angle <= 90 && angle >= -90) {
            val radian = Math.PI * angle / 180
            val deg90ToPi2 = 500 * kotlin.math.cos(Math.PI + radian)
            delay = (deg90ToPi2.toInt()) + 580
        } else {
            delay = Int.Companion.MAX_VALUE
        }
        this.angle = angle
        invalidate()
    }

    /**
     * Lässt die Liniengrafik zum Pfeil auf dem Display darstellen.
     *
     * @see View.onDraw
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }
        var px: Float = (width / 2).toFloat()
        var py: Float = (height / 2).toFloat()
        // Rotating before super.onDraw turns the whole image about the view centre.
        canvas.rotate(angle, px, py);
        super.onDraw(canvas)
    }

    private inner class RotationTask : TimerTask() {
        override fun run() {
            // Timer calls run once, and this loop holds the timer thread until running is false,
            // so the 1 ms period never causes overlapping runs.
            while (running) {
                val time = System.currentTimeMillis()
                if (soundEnabled) { playSound() }
                if (vibrationEnabled) { startVibration() }
                try {
                    Thread.sleep(1)
                } catch (e: InterruptedException) {
                    Log.e(TAG, "BearingTask", e)
                }
                // delay is read again on each 10 ms poll, so a shorter delay from setAngle, or a
                // call to stop, ends the wait early.
                while (running && ((System.currentTimeMillis() - time) < delay)) {
                    try {
                        Thread.sleep(10)
                    } catch (e: InterruptedException) {
                        Log.e(TAG, "BearingTask", e)
                    }
                }
            }
        }
    }

    private fun startRotationTask() {
        // A cancelled TimerTask or Timer cannot be scheduled again, so both are discarded and
        // rebuilt.
        stopRotationTask()
        if (rotationTask == null) {
            rotationTask = RotationTask()
        }
        if (timer == null) {
            timer = Timer()
        }
        if (rotationTask != null && timer != null) {
            timer?.schedule(rotationTask, 0, 1L)
        }
    }

    private fun stopRotationTask() {
        if (rotationTask != null) {
            (rotationTask as TimerTask).cancel()
            rotationTask = null
        }
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
    }

    /**
     * Called from init; it creates the sound pool only when none exists, so it can rebuild one
     * after release.
     */
    fun initialize(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (soundPool == null) {
            initSound(context)
        }
    }

    private fun startVibration() {
        object : Thread() {
            override fun run() {
                val absAngle = abs(angle)
                // Pulse length grows with |angle|, from 25 ms below 15° to 200 ms between 35° and
                // 58°, and no pulse is sent at 58° or more; for example, -40° gives 200 ms.
                if ((absAngle > 35.0f) && (absAngle < 58.0f)) {
                    vibrate(200)
                } else if ((absAngle > 30.0f) && (absAngle < 58.0f)) {
                    vibrate(65)
                } else if ((absAngle > 25.0f) && (absAngle < 58.0f)) {
                    vibrate(55)
                } else if ((absAngle > 20.0f) && (absAngle < 58.0f)) {
                    vibrate(40)
                } else if ((absAngle > 15.0f) && (absAngle < 58.0f)) {
                    vibrate(30)
                } else if ((absAngle >= 0.0f) && (absAngle < 58.0f)) {
                    vibrate(25)
                }
            }
        }.start()
    }

    fun setVibrator(enabled: Boolean) {
        vibrationEnabled = enabled
    }

    fun setSound(enabled: Boolean) {
        soundEnabled = enabled
    }

    private fun vibrate(length: Long) {
        // API 26 and up uses VibrationEffect; older devices use the deprecated call that takes
        // only a length.
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator?.vibrate(VibrationEffect.createOneShot(length, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(length)
        }
    }

    private fun playSound() {
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }

    fun start() {
        // running must be true before scheduling, otherwise RotationTask.run exits at once.
        running = true
        startRotationTask()
    }

    fun stop() {
        // Clearing running first lets the loop end within about 10 ms, before the timer is
        // cancelled.
        running = false
        stopRotationTask()
    }

    fun setColor(color: Int) {
        val mode = PorterDuff.Mode.SRC_IN
        val drawable = drawable
        DrawableCompat.setTintMode(drawable, mode)
        // The parameter is a colour resource id, resolved here; SRC_IN keeps the drawable's shape
        // and replaces its colours with the tint.
        val color = ContextCompat.getColor(context, color)
        DrawableCompat.setTint(drawable, color)
    }

    fun release() {
        // After release, playSound does nothing until initialize is called again.
        soundPool?.release()
        soundPool = null
    }

    companion object {
        private val TAG: String = BearingArrow::class.java.simpleName
    }
}
