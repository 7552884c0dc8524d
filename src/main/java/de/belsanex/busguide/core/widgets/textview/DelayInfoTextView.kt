/*
 * A text view that shows the delay between a planned and an expected departure as formatted
 * minutes. The text is green when the two times are equal and red otherwise, and the view hides
 * itself when either time is null. The computed minutes stay in min for subclasses.
 */
package de.belsanex.busguide.core.widgets.textview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import de.belsanex.busguide.R
import de.belsanex.busguide.utils.AccessibilityUtil
import de.belsanex.busguide.utils.Utils

import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Duration

open class DelayInfoTextView : AppCompatTextView {
    protected var min: Long = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    open fun setDate(departureDate: Date?, expectedDepartureDate: Date?) {

        if (departureDate != null && expectedDepartureDate != null) {
            visibility = VISIBLE
            val color: Int
            if (departureDate == expectedDepartureDate) {
                min = 0
                color = ContextCompat.getColor(context, R.color.delay_color_green)
            } else {
                // Whole minutes from planned to expected, truncated: 10:00 to 10:07 gives 7, an
                // earlier expected time gives a negative value, and a 30-second difference gives 0
                // but still shows red.
                min = Duration(DateTime(departureDate), DateTime(expectedDepartureDate)).standardMinutes
                color = ContextCompat.getColor(context, R.color.delay_color_red)
            }

            text = Utils.getFormattedTimeString(min)
            setTextColor(color)

            contentDescription = String.format(Locale.GERMANY, "plus %s", AccessibilityUtil.getContentDescription(min))
        } else {
            text = ""
            visibility = GONE
        }
    }
}
