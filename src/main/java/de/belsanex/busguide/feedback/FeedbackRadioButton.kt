/*
 * Radio button that shows a check icon on its right side only while checked. Each constructor
 * loads the icon from ColorUtil.drawableWithMainColor. setChecked then either sets the icon or
 * clears the compound drawables, following the checked state.
 */
package de.belsanex.busguide.feedback

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import de.belsanex.busguide.R
import de.belsanex.busguide.utils.ColorUtil

class FeedbackRadioButton : AppCompatRadioButton {

    private lateinit var drawable: Drawable

    constructor(context: Context) : super(context) {
        initConfig(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.initConfig(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.initConfig(context)
    }

    private fun initConfig(context: Context) {
        this.drawable = ColorUtil.drawableWithMainColor(context, R.drawable.ic_check_black_24dp)
    }

    /**
     * Passing nulls clears every compound drawable, including any set elsewhere on this button.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (checked)
            setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        else
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }
}
