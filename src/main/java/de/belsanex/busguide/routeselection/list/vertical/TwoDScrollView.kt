/*
 * Measures its first child without limits, then moves the scroll position by each drag step,
 * clamped to the part of the child that overhangs this view.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Holds one child larger than itself and scrolls it both ways by dragging.
 */
class TwoDScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var lastX = 0f
    private var lastY = 0f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // UNSPECIFIED lets the child take its full desired size, even when that is larger than
        // this view.
        getChildAt(0)?.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = getChildAt(0) ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // For example, scrollX 100, lastX 200 and event.x 150 give 150, clamped to
                // 0..child width minus view width; a smaller child pins the position at 0.
                val x = (scrollX + lastX - event.x).toInt().coerceIn(0, (child.measuredWidth - width).coerceAtLeast(0))
                val y = (scrollY + lastY - event.y).toInt().coerceIn(0, (child.measuredHeight - height).coerceAtLeast(0))
                scrollTo(x, y)
            }
        }
        // Stored on every event, including ACTION_DOWN, so the first move is measured from the
        // touch-down point; returning true keeps the gesture coming here.
        lastX = event.x
        lastY = event.y
        return true
    }
}
