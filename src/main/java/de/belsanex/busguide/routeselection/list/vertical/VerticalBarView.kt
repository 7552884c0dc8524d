/*
 * Shows one coloured bar segment with a transport icon, both chosen from a TransportType.
 * setPartialRoute takes the type from a partial route, setWaitingTime uses WAITING_TIME, and
 * hideLogo removes the icon. VerticalRouteInfoView calls hideLogo for bars too short to hold the
 * icon.
 */
package de.belsanex.busguide.routeselection.list.vertical

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.models.drawableId
import de.belsanex.busguide.databinding.LayoutVerticalBarViewBinding
import de.belsanex.busguide.routeselection.model.PartialRoute

class VerticalBarView(context: Context) : RelativeLayout(context) {
    /**
     * Inflates the layout with this view as its parent, so the bar and the icon become its
     * children.
     */
    private val binding = LayoutVerticalBarViewBinding.bind(View.inflate(context, R.layout.layout_vertical_bar_view, this))
    private fun setBackground(type: TransportType) {
        binding.bar.setColor(type.colorId(context))
    }

    private fun setTransportImage(type: TransportType) {
        binding.transportImageView.setImageResource(type.drawableId())
    }

    fun hideLogo() {
        binding.transportImageView.visibility = View.GONE
    }

    fun setPartialRoute(partialRoute: PartialRoute) {
        val type = partialRoute.type
        setBackground(type)
        setTransportImage(type)
    }

    fun setWaitingTime() {
        val type = TransportType.WAITING_TIME
        setBackground(type)
        setTransportImage(type)
    }

}
