/*
 * Adds nothing to DelayInfoTextView and only supplies the three standard view constructors, so
 * layouts can inflate it under this name while it inherits all its drawing and date handling.
 */
package de.belsanex.busguide.departure

import android.content.Context
import android.util.AttributeSet

import de.belsanex.busguide.core.widgets.textview.DelayInfoTextView

/**
 * The delay beside a departure row: green "+0" when on time, red with the minutes otherwise, hidden
 * without a real-time date (see [DelayInfoTextView.setDate]).
 */
class CustomDelayInfoDateTextView : DelayInfoTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
}
