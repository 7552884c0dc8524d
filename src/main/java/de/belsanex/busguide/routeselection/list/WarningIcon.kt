/*
 * An image view that always shows the warning drawable; @JvmOverloads provides the constructors
 * that Android inflation calls.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import de.belsanex.busguide.R

/**
 * Warning image of a route or leg that has disruption warnings; the counterpart of [InfoIcon].
 */
class WarningIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Runs after the super constructor and replaces any src set in XML.
     */
    init {
        setImageResource(R.drawable.ic_warning_black_24dp)
    }
}
