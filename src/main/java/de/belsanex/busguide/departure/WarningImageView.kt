/*
 * An image view fixed to the warning drawable.
 */
package de.belsanex.busguide.departure

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import de.belsanex.busguide.R

/**
 * The warning sign of a departure row; the adapter only shows or hides it.
 */
class WarningImageView : AppCompatImageView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs after the super call in each of the three constructors, so an android:src given in XML
     * is overwritten with the warning icon.
     */
    init {
        setImageResource(R.drawable.ic_warning_black_24dp)
    }
}
