/*
 * RadioGroup that recolours its RadioButton children on request. setColors touches only the
 * children present at the time of the call, so it must run after the buttons exist; other child
 * types are skipped.
 */
package de.belsanex.bearing.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * A row of radio buttons shown as segments: the checked segment is drawn in the primary colour,
 * the others in the secondary one.
 */
class SegmentedGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    fun setColors(primaryColor: Int, secondaryColor: Int) {
        // A checked button matches the first state list entry and any other button falls to the
        // empty second one. Text swaps the colours, so the checked segment shows secondary text on
        // a primary background.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val background = ColorStateList(states, intArrayOf(primaryColor, secondaryColor))
        val text = ColorStateList(states, intArrayOf(secondaryColor, primaryColor))
        for (i in 0 until childCount) {
            (getChildAt(i) as? RadioButton)?.let {
                it.backgroundTintList = background
                it.setTextColor(text)
            }
        }
    }
}
