/*
 * Debounces clicks per view by keeping each view's last click uptime in a weak map and calling the
 * subclass hook only when the gap exceeds the interval.
 */
package de.torvero.ticketing.core.widget

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap
import kotlin.math.abs

abstract class DebouncedOnClickListener(
    private val minimumIntervalMillis: Long = 10
) : View.OnClickListener {
    private val lastClickMap: WeakHashMap<View, Long> = WeakHashMap()
    abstract fun onDebouncedClick(v: View): Unit

    override fun onClick(clickedView: View) {
        val previousClickTimestamp = lastClickMap[clickedView]
        val currentTimestamp = SystemClock.uptimeMillis()
        // Stored even for suppressed clicks, so with the default interval taps at 100, 105 and 112
        // ms fire only the first.
        lastClickMap[clickedView] = currentTimestamp
        if (previousClickTimestamp == null || abs(currentTimestamp - previousClickTimestamp) > minimumIntervalMillis)
            onDebouncedClick(clickedView)
    }
}
