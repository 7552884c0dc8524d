/*
 * A horizontal LinearLayout that inflates its own link layout as children and shows one line of
 * text that is passed in through init.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutRouteLinkBinding

class RouteLinkView : LinearLayout {

    private val binding: LayoutRouteLinkBinding

    constructor(context: Context) : super(context, null) {
        // View.inflate with this as the root attaches the inflated views to this layout and
        // returns it, so bind finds the child views inside this view.
        binding = LayoutRouteLinkBinding.bind(View.inflate(context, R.layout.layout_route_link, this))
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutRouteLinkBinding.bind(View.inflate(context, R.layout.layout_route_link, this))
        orientation = HORIZONTAL
    }

    /**
     * It can be called again to replace the text, and nothing else is reset.
     */
    fun init(info: String) {
        binding.information.text = info
    }
}
