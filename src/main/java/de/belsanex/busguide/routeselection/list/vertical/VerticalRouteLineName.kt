/*
 * Places line name labels in a FrameLayout, each positioned by a top margin so that its vertical
 * centre sits at the given offset; VerticalRouteInfoView passes the middle of each bar.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import de.belsanex.busguide.font.getTypeface

class VerticalRouteLineName @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    fun add(lineName: String?, color: Int, marginTop: Int) {
        // A null name adds nothing.
        if (lineName == null) return
        val textView = AppCompatTextView(context)
        textView.text = lineName
        textView.setTextColor(color)
        textView.typeface = getTypeface(context, "")
        textView.maxLines = 2
        // Names longer than five characters shrink uniformly between sizes 4 and 16 in steps of 1,
        // within the two-line limit.
        if (lineName.length > 5) TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 4, 16, 1, 2)

        // measure(0, 0) yields the unconstrained height, which is needed to centre the label
        // before layout.
        textView.measure(0, 0)

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = 5
        // For example, marginTop 30 and a 40 px tall label give topMargin 10, which centres the
        // label on 30.
        layoutParams.topMargin = marginTop - textView.measuredHeight / 2
        addView(textView, layoutParams)
    }
}
