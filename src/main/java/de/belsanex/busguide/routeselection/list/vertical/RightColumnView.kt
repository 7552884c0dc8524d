/*
 * Draws the grid lines beside the time axis: a divider-colored horizontal line at every interior
 * quarter-hour boundary and a red line at the current time. bind sets the start time, quarter
 * count and minute height and subscribes to the tick stream that moves the red line.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.state.EmptyKind
import de.belsanex.busguide.R
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import org.joda.time.DateTime
import org.joda.time.Minutes

class RightColumnView : View {

    /**
     * Set only by bind; onDraw reads it, so bind must run first.
     */
    private lateinit var min: DateTime

    private var quarterCount = 0
    private var minutesHeight = 0
    private var heightInDuration = 0
    private var currentTime = DateTime()

    private val paint = Paint()
    private val currentTimePaint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.apply {
            color = ContextCompat.getColor(getContext(), R.color.divider_color)
            strokeWidth = resources.getDimension(R.dimen.stroke_width)
            isAntiAlias = true
        }

        currentTimePaint = Paint(paint).apply {
            color = Color.RED
        }

        setWillNotDraw(false)
    }

    fun bind(
        min: DateTime,
        quarterCount: Int,
        minutesHeight: Int,
        time: Flowable<EmptyKind>
    ): Disposable {
        currentTime = DateTime()
        this.min = min
        this.quarterCount = quarterCount
        this.minutesHeight = minutesHeight
        // Pixel height of one quarter hour, e.g. 15 * 4 = 60 when minutesHeight is 4; cached so
        // onDraw does not recompute it.
        heightInDuration = 15 * minutesHeight

        // Each tick refreshes currentTime and redraws until the caller disposes the returned
        // Disposable.
        return time.subscribe {
            currentTime = DateTime()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        for (i in 1 until quarterCount) {
            canvas?.drawLine(
                0f,
                heightInDuration * i.toFloat(),
                width.toFloat(),
                heightInDuration * i.toFloat(),
                paint
            )
        }

        // Same whole-minute offset as LeftColumnView's red label, so the line and label share a
        // height; a currentTime before min puts it above the view.
        canvas?.drawLine(
            0f,
            minutesHeight * Minutes.minutesBetween(min, currentTime).minutes.toFloat(),
            width.toFloat(),
            minutesHeight * Minutes.minutesBetween(min, currentTime).minutes.toFloat(),
            currentTimePaint
        )
    }
}
