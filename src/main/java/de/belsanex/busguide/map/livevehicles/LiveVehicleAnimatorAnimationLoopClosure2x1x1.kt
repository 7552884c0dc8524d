package de.belsanex.busguide.map.livevehicles

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/*
The fraction is mutable state inside the animation loop; it is shared with this block
through a reference so the block always reads the current value.
 */
internal class LiveVehicleAnimatorAnimationLoopClosure2x1x1(
    private val listener: LiveVehicleAnimator.AnimationUpdateListener?,
    private val interval: LiveVehicleAnimator.Interval,
    private val animator: LiveVehicleAnimator,
    private val fraction: AtomicReference<Float?>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return if (listener != null) {
            // The fraction must already be set before this block runs; a null here throws. Returns
            // null instead of Unit when no listener is attached, so callers can tell nothing was
            // notified.
            listener.onVehicleAnimationUpdate(interval.vehicle, animator.getCurrentPosition(interval, fraction.get()!!))
            Unit
        } else null
    }
}
