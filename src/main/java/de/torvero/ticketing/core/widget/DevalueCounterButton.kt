/*
 * Image view that tints every non-null drawable it is given: the drawable is wrapped and given a
 * color state list that uses the counter color while enabled and a separate color while disabled,
 * so enabling or disabling the view restyles the icon without swapping images.
 */
package de.torvero.ticketing.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import de.torvero.ticketing.R

class DevalueCounterButton : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun setImageDrawable(drawable: Drawable?) {
        var mDrawable: Drawable? = drawable
        if (drawable != null) {
            // Rows are tested in order and the first whose states all match supplies the color, so
            // whether the view is enabled decides it.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf()
            )

            val primary = ContextCompat.getColor(context, R.color.ticketing_counter)
            val disabled = ContextCompat.getColor(context, R.color.counter_disable)
            val colors = intArrayOf(
                primary,
                disabled,
                primary,
                primary
            )
            val colorStateList = ColorStateList(states, colors)
            // Wrapping lets the tint list apply through DrawableCompat on older platform versions.
            mDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTintList(mDrawable!!, colorStateList)
        }
        // A null drawable is passed through untinted.
        super.setImageDrawable(mDrawable)
    }
}
