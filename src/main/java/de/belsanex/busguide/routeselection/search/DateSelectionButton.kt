/*
 * A text view set from a TripDate through its parseToString and parseContentDescription
 * extensions.
 */
package de.belsanex.busguide.routeselection.search

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.belsanex.busguide.routeselection.model.TripDate

/**
 * Shows the trip date of the search, e.g. "Abfahrt jetzt" or "Heute, 12:30"; a null date clears
 * it.
 */
class DateSelectionButton : AppCompatTextView {

    /**
     * There is no constructor that takes only a Context, so it can only be created with XML
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setDate(tripDate: TripDate?) {
        text = tripDate?.parseToString(context) ?: ""
        // The content description is set separately so screen readers get their own wording; a
        // null date empties it along with the text.
        contentDescription = tripDate?.parseContentDescription(context) ?: ""
    }
}
