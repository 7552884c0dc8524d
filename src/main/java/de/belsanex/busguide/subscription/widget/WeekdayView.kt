/*
 * A chip group that holds one radio button per weekday, each tagged with its Weekday, and reports
 * a click by calling onClick with that day. setDays later finds the buttons through those tags and
 * sets which ones are checked.
 */
package de.belsanex.busguide.subscription.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import com.google.android.material.chip.ChipGroup
import de.belsanex.busguide.subscription.domain.model.Weekday
import de.belsanex.busguide.subscription.domain.util.allWeekdays
import de.belsanex.busguide.subscription.domain.util.stringResShort

class WeekdayView : ChipGroup {

    /**
     * Defaults to a no-op so clicks before assignment do nothing; it is read at click time, so it
     * can be replaced at any point.
     */
    var onClick: (Weekday) -> Unit = {}

    /**
     * Both constructors build the same buttons, following the order of allWeekdays.
     */
    constructor(context: Context) : super(context) {
        for (weekday in allWeekdays()) {
            val item = AppCompatRadioButton(context)
            item.tag = weekday
            item.text = item.resources.getString(weekday.stringResShort())
            // Each listener captures its own loop weekday rather than reading the tag back.
            item.setOnClickListener { onClick(weekday) }
            addView(item)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        for (weekday in allWeekdays()) {
            val item = AppCompatRadioButton(context)
            item.tag = weekday
            item.text = item.resources.getString(weekday.stringResShort())
            item.setOnClickListener { onClick(weekday) }
            addView(item)
        }
    }

    fun setDays(days: List<Weekday>?) {
        for (childIndex in 0 until childCount) {
            val child = getChildAt(childIndex)

            if (child is AppCompatRadioButton) {
                val tag = child.tag
                if (tag is Weekday) {
                    // A null list unchecks every button, and only children that are radio buttons
                    // tagged with a Weekday are touched.
                    child.isChecked = days?.contains(tag) ?: false
                }
            }
        }
    }
}
