/*
 * Animates live vehicle markers along their track points. updateVehicles cancels any running job
 * and starts a coroutine loop. The loop first turns each vehicle's track into cumulative distance
 * fractions (an Interval). About every 30 ms it computes one progress fraction for the whole
 * update and passes it, with each Interval, to work dispatched on the main thread.
 * getCurrentPosition maps that fraction to an interpolated location, keeping a per-interval
 * cursor, so fractions must not decrease between calls.
 */
package de.belsanex.busguide.map.livevehicles

import androidx.core.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2

import de.belsanex.busguide.core.di.ViewScope
import de.belsanex.busguide.core.models.GeoLocation
import de.belsanex.busguide.core.models.GeoUtils
import de.belsanex.busguide.utils.RxFlowableUtils

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.core.Single

import java.util.concurrent.atomic.AtomicReference

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@ViewScope
class LiveVehicleAnimator() {

    private var animationTask: Job? = null
    private var listener: AnimationUpdateListener? = null
    /**
     * Read by the loop on each pass; cleared by stopAnimating or once progress passes 1, so the
     * loop exits after its next frame.
     */
    private var animating = true

    private suspend fun animationLoop(vehiclesUpdates: LiveVehicleUpdates,
                              continuous: Boolean,
                              initialUpdate: Boolean,
                              listener: AnimationUpdateListener?) {

        withContext(Dispatchers.IO) {

            // Blocking is acceptable here because this already runs on the IO dispatcher.
            val markerAnimation = generateMarkerAnimation(vehiclesUpdates, continuous).blockingGet()

            var startServer = markerAnimation.vehicleUpdates.timestamp.time
            // On the initial update the local start equals the server start, so both progress
            // measures in getCurrentFraction coincide.
            var startLocal = if (initialUpdate) startServer else System.currentTimeMillis()
            val duration = markerAnimation.vehicleUpdates.duration

            // shared with the per-interval update running on the main thread
            val fraction = AtomicReference<Float?>(0f)

            try {
                while (animating) {
                    val currentTime = System.currentTimeMillis()
                    fraction.set(getCurrentFraction(startServer, startLocal, duration, currentTime))
                    // A fraction above 1 ends the loop, but this pass still runs, clamped to 1, so
                    // markers settle on their final point.
                    if (fraction.get()!! > 1.0) animating = false
                    fraction.set(getClampedFraction(fraction.get()!!))

                    // Intervals are handed to the main dispatcher one after another, each with the
                    // same shared fraction.
                    markerAnimation.intervals.map { interval ->
                        withContext(Dispatchers.Main,
                                LiveVehicleAnimatorAnimationLoopClosure2x1x1(listener, interval, this@LiveVehicleAnimator, fraction))
                    }

                    delay(30)
                }

            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private inner class MarkerAnimation(var vehicleUpdates: LiveVehicleUpdates, var intervals: MutableList<Interval>)

    /**
     * lastPosition is the index of the segment start last used; the search in getCurrentPosition
     * resumes after it.
     */
    inner class Interval(var vehicle: LiveVehicleUpdates.Vehicle, internal var samplingFractions: List<Float>) {
        internal var lastPosition: Int = 0
    }

    private fun generateMarkerAnimation(liveVehicleUpdates: LiveVehicleUpdates,
                                        continuous: Boolean): Single<MarkerAnimation> {
        return Flowable.fromIterable<LiveVehicleUpdates.Vehicle>(liveVehicleUpdates.vehicles)
                .flatMapSingle { vehicle -> generateMarkerAnimationInterval(vehicle, continuous) }
                .toList()
                .map { markerAnimationIntervals: MutableList<Interval> ->
                    MarkerAnimation(liveVehicleUpdates, markerAnimationIntervals)
                }
    }

    private fun generateMarkerAnimationInterval(vehicle: LiveVehicleUpdates.Vehicle, continuous: Boolean): Single<Interval> {
        return Flowable.fromIterable<GeoLocation>(vehicle.trackPoints())
                .compose<Pair<GeoLocation, GeoLocation>>(RxFlowableUtils.lastTwoItems<GeoLocation>())
                .compose(locationPairsToDistances())
                .toList()
                .flatMap<List<Float>> { distances ->
                    var totalDistance = Flowable.fromIterable<Double>(distances).skip((if (continuous) 0 else 2).toLong()).reduce({ x: Double, y: Double -> x + y }).blockingGet(0.0)

                    if (totalDistance > 1.0) {
                        // reserve 7% of the total for the segment at index 1
                        if (!continuous) {
                            // Example: a remaining total of 93 becomes 100 and distances[1] is set
                            // to 7.
                            totalDistance /= (1.0 - 0.07)
                            distances[1] = 0.07 * totalDistance
                        }
                        val sumDistances = totalDistance
                        // Running sums divided by the total give increasing sampling fractions;
                        // distances [0, 30, 70] give [0, 0.3, 1].
                        Flowable.fromIterable<Double>(distances)
                                .scan { x: Double, y: Double -> x + y }
                                .map { x -> (x / sumDistances).toFloat() }
                                .toList()
                    } else {
                        // With a total of at most 1, one fraction of 1 makes getCurrentPosition
                        // return trackPoints()[0] every frame.
                        Single.just(listOf(1f))
                    }
                }
                .map { fractions -> Interval(vehicle, fractions) }
    }

    private fun getClampedFraction(fraction: Float) = max(0f, min(1f, fraction))

    // eases from the local-clock progress towards the server-clock progress
    private fun getCurrentFraction(startServer: Long, startLocal: Long, duration: Long, currentTime: Long): Float {
        val m = (currentTime - startLocal).toFloat() / (startServer + duration - startLocal)
        // Example: startServer 1000, duration 10000, startLocal 3000, now 8000 gives m = 0.625 and
        // server progress 0.7. The weight 1 - 0.375^6 ≈ 0.997 then yields about 0.6998.
        val a = m + (-(m - 1).toDouble().pow(6.0) + 1).toFloat() * ((currentTime - startServer).toFloat() / duration - m)
        return a
    }

    internal fun getCurrentPosition(interval: Interval, fraction: Float): GeoLocation {
        // Finds the first later fraction at or above the target and steps back one. With [0, 0.3,
        // 1], cursor 0 and fraction 0.5, it lands on index 1.
        interval.lastPosition = (interval.samplingFractions
                .indices.drop(interval.lastPosition + 1)
                .firstOrNull { interval.samplingFractions[it] >= fraction } ?: interval.samplingFractions.size) - 1

        // When no later fraction qualifies, the cursor is the last index and the final track point
        // is returned unchanged.
        if (interval.lastPosition == interval.samplingFractions.size - 1) {
            return interval.vehicle.trackPoints()[interval.lastPosition]
        }

        // Continuing the example: (0.5 - 0.3) / (1 - 0.3) ≈ 0.286 of the way from point 1 to point
        // 2.
        val intervalFraction = (fraction - interval.samplingFractions[interval.lastPosition]) / (interval.samplingFractions[interval.lastPosition + 1] - interval.samplingFractions[interval.lastPosition])
        val intervalStartCoordinates = interval.vehicle.trackPoints()[interval.lastPosition]
        val intervalEndCoordinates = interval.vehicle.trackPoints()[interval.lastPosition + 1]

        return GeoUtils.linearInterpolate(intervalFraction, intervalStartCoordinates, intervalEndCoordinates)
    }

    private fun locationPairsToDistances() = FlowableTransformer<Pair<GeoLocation, GeoLocation>, Double> {
        it.map { pair ->
            val (first, second) = pair
            // A pair with a null end contributes a distance of 0.
            if (first != null && second != null) {
                GeoUtils.distanceBetween(second, first)
            } else 0.0
        }
    }

    interface AnimationUpdateListener {
        fun onVehicleAnimationUpdate(vehicle: LiveVehicleUpdates.Vehicle, position: GeoLocation)
    }

    fun setListener(listener: AnimationUpdateListener) {
        this.listener = listener
    }

    fun stopAnimating() {
        animating = false
        // Cancellation also stops the loop at its next delay, without waiting for the flag check.
        animationTask?.cancel()
    }

    fun updateVehicles(vehiclesUpdates: LiveVehicleUpdates, continuous: Boolean, initialUpdate: Boolean) {
        // The previous loop is cancelled before a new one starts, so two loops never drive the
        // same listener.
        animationTask?.cancel()

        animating = true
        animationTask = CoroutineScope(Dispatchers.IO).launch {
            // The listener is captured at launch, so a later setListener affects only the next
            // updateVehicles call.
            animationLoop(vehiclesUpdates, continuous, initialUpdate, listener)
        }
    }
}
