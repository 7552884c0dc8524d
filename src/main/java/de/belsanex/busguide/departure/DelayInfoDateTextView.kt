/*
 * A text view whose only addition is setDate, which turns a nullable Date into display text.
 */
package de.belsanex.busguide.departure

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import de.belsanex.busguide.routeselection.search.getTimeFormat

import java.util.Date

/**
 * Shows a departure's planned time as "HH:mm" (German time); a missing date shows " --:-- ".
 */
class DelayInfoDateTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * All formatting, including the null case, comes from the getTimeFormat extension, and each
     * call replaces the whole text.
     */
    fun setDate(date: Date?) {
        text = date.getTimeFormat()
    }
}
