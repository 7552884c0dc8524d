/*
 * A plain view sized to two fifths of the screen height and given a fixed accessibility label,
 * used as a map placeholder header.
 */
package de.belsanex.busguide.core.widgets.textview

import android.content.Context
import android.view.View
import android.view.ViewGroup

import de.belsanex.busguide.R

class DummyHeader : View {

    constructor(context: Context) : super(context) {
        initConfig(context)
    }

    private fun initConfig(context: Context) {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getViewHeight(context))
        setBackgroundResource(R.drawable.dummy_header_bg)
        contentDescription = "Karte"
    }

    companion object {
        fun getViewHeight(context: Context): Int {
            val height = context.resources.displayMetrics.heightPixels
            // Integer math truncates, so a display 2000 pixels high gives 800.
            return height * 2 / 5
        }
    }
}
