/*
 * Draws the time axis of a vertical timetable: an HH:mm label at each interior quarter-hour
 * boundary after a start time, plus the current time in red at its matching height. bind supplies
 * the start time, the number of quarters and the pixel height of one minute, and subscribes to a
 * tick stream that refreshes the current time and redraws. RightColumnView uses the same 15 *
 * minutesHeight spacing, so its grid lines fall at these labels' heights.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import app.state.EmptyKind
import de.belsanex.busguide.R
import de.belsanex.busguide.font.getTypeface
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

class LeftColumnView : View {

    /**
     * Start of the axis; set only by bind, so bind must run before the first draw.
     */
    private lateinit var min: DateTime
    private var quarterCount = 0
    private var minutesHeight = 0

    private val paint = Paint()
    private val bkgPaint = Paint()
    /**
     * 24-hour pattern, so labels carry no AM/PM marker.
     */
    private val formatter = DateTimeFormat.forPattern("HH:mm").withLocale(Locale.GERMAN)
    private val paddingStart =
        resources.getDimension(R.dimen.vertical_route_left_column_padding_start)
    private val paddingCurrentTime =
        resources.getDimension(R.dimen.vertical_route_left_column_padding_current_time)
    private var currentTime = DateTime()
    private val currentTimePaint: Paint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val font = getTypeface(getContext(), "")

        paint.apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            isAntiAlias = true
            textSize =
                resources.getDimension(R.dimen.vertical_route_left_column_text_size)
            typeface = font
        }

        currentTimePaint = Paint(paint).apply {
            color = Color.RED
            textSize =
                resources.getDimension(R.dimen.vertical_route_left_column_current_time)
            typeface = font
        }

        bkgPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }

        setWillNotDraw(false)
    }

    private fun getTextBackgroundSize(
        centerX: Float,
        bottomY: Float,
        text: String,
        paint: Paint
    ): Rect {

        val halfWidth = paint.measureText(text) + paddingStart
        val fontMetrics = paint.fontMetrics
        return Rect(
            (centerX - halfWidth).toInt(),
            (bottomY + fontMetrics.top).toInt(),
            (centerX + halfWidth).toInt(),
            (bottomY + fontMetrics.bottom).toInt()
        )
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

        // The caller owns the returned Disposable; until it is disposed, every tick from time
        // refreshes currentTime and redraws.
        return time.subscribe {
            currentTime = DateTime()
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Skips i = 0 and i = quarterCount, so the top and bottom edges get no label; e.g.
        // quarterCount 4 and minutesHeight 4 give labels for min+15, +30 and +45 minutes at y =
        // 60, 120 and 180 plus descent.
        for (i in 1 until quarterCount) {
            canvas?.drawText(
                formatter.print(min.plus(Minutes.minutes(15 * i))),
                paddingStart,
                paint.descent() + 15 * minutesHeight * i,
                paint
            )
        }

        val time = formatter.print(currentTime)

        // Whole minutes since min set the height: min 10:00, now 10:25 and minutesHeight 4 give y
        // = 100 plus descent; a time before min gives a negative y above the view.
        canvas?.drawText(
            time,
            paddingCurrentTime,
            minutesHeight * Minutes.minutesBetween(min, currentTime).minutes + paint.descent(),
            currentTimePaint
        )
    }
}
