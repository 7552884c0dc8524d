/*
 * Tints a ProgressBar's indeterminate drawable with a colour read from layout attributes, falling
 * back to the app's main colour. Both constructors run the same setup once the base class has
 * built the view.
 */
package de.belsanex.busguide.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import de.belsanex.busguide.R

class AppCompatProgressBar : ProgressBar {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initConfig(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initConfig(context, attrs)
    }

    private fun initConfig(context: Context, attrs: AttributeSet) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AppCompatProgressBar)
        // Index 0 is the first attribute of the styleable; main_color is used when the layout
        // leaves it out.
        val color = styledAttributes.getColor(0, ContextCompat.getColor(context, R.color.main_color))
        styledAttributes.recycle()
        // SRC_ATOP paints the colour only where the drawable already has pixels, so its shape
        // stays.
        indeterminateDrawable.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)
        )
    }
}
