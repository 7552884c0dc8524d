/*
 * Lets the user pick a departure date and time, rounded to five minutes, with buttons for the
 * current time and for adding 15 or 30 minutes. The `now` flag and the picker value work together.
 * The now button and `initDate` can set the flag, while any picker change clears it.
 * `selectedDate` then returns either the live clock time or the picker's value. Every change is
 * reported through `onDateChanged`.
 */
package de.belsanex.busguide.routeselection.search.date

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.DateSelectionBinding
import de.belsanex.busguide.routeselection.search.parseContentDescription
import de.belsanex.busguide.utils.dateTimeNow
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DateSelectionView : LinearLayout, SingleDateAndTimePicker.OnDateChangedListener {

    private val binding = DateSelectionBinding.bind(inflate(context, R.layout.date_selection, this))

    /**
     * True means the caller wants the live current time rather than the picker value. It is
     * cleared by every picker change.
     */
    val now = AtomicBoolean(false)
    /**
     * Called after each change, whether it comes from a button or from the picker itself.
     */
    var onDateChanged: () -> Unit = {}

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun init() {
        orientation = VERTICAL

        binding.run {
            nowButton.setOnClickListener {
                dateView.selectDate(roundDate(dateTimeNow()).toGregorianCalendar())
                // Set after selectDate, whose change listener clears it, so selectedDate() reports
                // the live time, not the rounded picker value.
                now.set(true)
                onDateChanged()
            }

            // Adds to the picker's current value rather than to the clock. For example, 10:55 plus
            // 15 gives 11:10, which is already a multiple of five.
            plus15MinsButton.setOnClickListener {
                now.set(false)
                val plusMinutes = DateTime(dateView.date).plusMinutes(15)
                dateView.selectDate(roundDate(plusMinutes).toGregorianCalendar())
                onDateChanged()
            }

            plus30MinsButton.setOnClickListener {
                now.set(false)
                val plusMinutes = DateTime(dateView.date).plusMinutes(30)
                dateView.selectDate(roundDate(plusMinutes).toGregorianCalendar())
                onDateChanged()
            }

            dateView.defaultDate = roundDate(dateTimeNow()).toDate()
            dateView.addOnDateChangedListener(this@DateSelectionView)
        }
    }

    // Rounds to the nearest five minutes, rolling over into the next hour at 60.
    private fun roundDate(dateTime: DateTime): DateTime {
        val minute = dateTime.minuteOfHour
        // For example, minute 57 gives 11.4, which rounds to 11 and then to 55. Minute 58 gives
        // 11.6, which rounds to 12 and then to 60, which rolls over to the next hour at minute 0.
        val roundDown = (minute.toDouble() / 5).roundToInt() * 5
        return if (roundDown == 60) {
            // Joda's `withMinuteOfHour` keeps the seconds and milliseconds of the input.
            dateTime.plusHours(1).withMinuteOfHour(0)
        } else {
            dateTime.withMinuteOfHour(roundDown)
        }
    }

    fun initDate(date: Date, now: Boolean) {
        this.now.set(now)
        // With `now` set, the `date` argument is ignored, and the default comes from the current
        // time in the Europe/Berlin zone.
        if (now) {
            binding.dateView.defaultDate = roundDate(DateTime.now(DateTimeZone.forTimeZone(TimeZone.getTimeZone("Europe/Berlin")))).toDate()
        } else {
            binding.dateView.defaultDate = roundDate(DateTime(date)).toDate()
        }
    }

    /**
     * The picker calls this for any selection, including programmatic `selectDate` calls, so the
     * live-time mode ends here.
     */
    override fun onDateChanged(displayed: String?, date: Date?) {
        now.set(false)
        contentDescription = binding.dateView.date.parseContentDescription(context)
        binding.dateView.updateContentDescription()
        onDateChanged()
    }

    override fun onDetachedFromWindow() {
        // Unregisters this view so the picker no longer calls back into a detached view.
        binding.dateView.removeOnDateChangedListener(this)
        super.onDetachedFromWindow()
    }

    /**
     * Returns the unrounded live time while `now` is set, so it moves on as the clock advances.
     */
    fun selectedDate(): Date = if (now.get()) {
        dateTimeNow().toDate()
    } else {
        binding.dateView.date
    }
}
