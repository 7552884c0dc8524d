/*
 * A vertical LinearLayout that inflates the route detail header layout into itself and passes a
 * route on to the header view inside it. All three constructors inflate the same layout with this
 * view as parent, bind it and set the orientation. The view can therefore be created both from
 * code and from XML. setRoute hands the route to the embedded header and then calls its
 * initDestinationLayout, in that order.
 */
package de.belsanex.busguide.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutHeaderRouteDetailListWithFinishedBinding
import de.belsanex.busguide.routeselection.model.Route

class RouteDetailsListHeaderWithFinished : LinearLayout{

    private val binding: LayoutHeaderRouteDetailListWithFinishedBinding

    constructor(context: Context) : super(context) {
        // Inflating with this as root attaches the layout's content as children and returns this
        // view, so bind reads the child views from this layout.
        binding = LayoutHeaderRouteDetailListWithFinishedBinding.bind(
                LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_header_route_detail_list_with_finished, this)
        )
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutHeaderRouteDetailListWithFinishedBinding.bind(
                LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_header_route_detail_list_with_finished, this)
        )
        initConfig()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = LayoutHeaderRouteDetailListWithFinishedBinding.bind(
                LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_header_route_detail_list_with_finished, this)
        )
        initConfig()
    }

    private fun initConfig() {
        // Setting the orientation after inflation still applies to the children added before it.
        orientation = VERTICAL
    }

    /**
     * Forwards the route to the header from the inflated layout, then calls initDestinationLayout
     * on that header.
     */
    fun setRoute(route: Route) {
        binding.header.setRoute(route)
        binding.header.initDestinationLayout()
    }
}
