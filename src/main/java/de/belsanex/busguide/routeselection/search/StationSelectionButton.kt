/*
 * Text view that shows a station's full name and sets an accessibility description. The
 * description is the name followed by a start or destination label, depending on isStart at the
 * moment the station is assigned.
 */
package de.belsanex.busguide.routeselection.search

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.Station

class StationSelectionButton : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * This is read only inside the station setter, so it must be set before station; changing it
     * later leaves contentDescription unchanged.
     */
    var isStart = false

    var station: Station? = null
        set(station) {
            field = station

            // A null station clears the text to an empty string.
            val fullName = station?.fullName ?: ""
            text = fullName
            contentDescription = when {
                isStart -> fullName + context.getString(R.string.cd_select_start)
                else -> fullName + context.getString(R.string.cd_select_destination)
            }
        }
}
