/*
 * Shows one leg of a route as a coloured bar with the line label and a transport icon, or as a
 * waiting segment between legs. The layout is inflated into this view and bound once.
 * setPartialRoute or setWaitingTime then colours the bar and label from the transport type, and
 * setTitleVisibility can shrink the bar.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.models.drawableId
import de.belsanex.busguide.databinding.LayoutBarViewBinding
import de.belsanex.busguide.routeselection.model.PartialRoute

class BarView(context: Context) : LinearLayout(context) {

    private val binding: LayoutBarViewBinding = LayoutBarViewBinding.bind(View.inflate(context, R.layout.layout_bar_view, this))

    init {
        orientation = VERTICAL
    }

    private fun setBackground(type: TransportType, shortName: String?, isDestination: Boolean) {
        val colorId = type.colorId(context)
        binding.bar.setColor(colorId, isDestination)
        binding.lineNumberTextView.text = shortName
        binding.lineNumberTextView.setTextColor(colorId)
    }

    private fun setTransportImage(type: TransportType) {
        binding.transportImageView.setImageResource(type.drawableId())
    }

    fun hideLogo() {
        binding.transportImageView.visibility = View.GONE
    }

    fun setPartialRoute(partialRoute: PartialRoute, isDestination: Boolean) {
        val type = partialRoute.type
        // TextUtils.isEmpty is true for both null and an empty string, so a missing short name
        // falls back to the line name.
        val shortName = if (TextUtils.isEmpty(partialRoute.shortName)) partialRoute.lineName else partialRoute.shortName
        setBackground(type, shortName, isDestination)
        setTransportImage(type)
    }

    /**
     * Only false changes anything: the bar takes the partial_route_bar_height_without_image
     * height, with top and bottom margins of the same size. True leaves the current layout as it
     * is. The cast requires the bar's parent to be a LinearLayout.
     */
    fun setTitleVisibility(visibility: Boolean) {
        if (!visibility) {
            val layoutParams = binding.bar.layoutParams as LayoutParams
            val defaultHeight = resources.getDimensionPixelSize(R.dimen.partial_route_bar_height_without_image)
            layoutParams.height = defaultHeight
            layoutParams.setMargins(0, defaultHeight, 0, defaultHeight)
        }
    }

    fun setWaitingTime() {
        val type = TransportType.WAITING_TIME
        // A waiting segment has no label and is never drawn as the destination.
        setBackground(type, "", false)
        setTransportImage(type)
    }
}
