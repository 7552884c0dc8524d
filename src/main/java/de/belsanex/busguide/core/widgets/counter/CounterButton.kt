/*
 * An image view that tints every drawable it is given with a color state list, so the icon takes
 * the counter color while enabled and the disabled counter color otherwise.
 */
package de.belsanex.busguide.core.widgets.counter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import de.belsanex.busguide.R

class CounterButton : AppCompatImageView {

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }

    /**
     * Wraps the drawable with DrawableCompat so the tint list also applies on older platform
     * versions; a null drawable throws at the non-null assertion.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        // State sets are matched in order, so an enabled view takes the first color and a disabled
        // view the second.
        val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
        )

        val colors = intArrayOf(
                ContextCompat.getColor(context, R.color.counter),
                ContextCompat.getColor(context, R.color.counter_disable),
                ContextCompat.getColor(context, R.color.counter),
                ContextCompat.getColor(context, R.color.counter)
        )
        val list = ColorStateList(states, colors)
        val wrapped = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTintList(wrapped, list)
        super.setImageDrawable(wrapped)
    }

}
