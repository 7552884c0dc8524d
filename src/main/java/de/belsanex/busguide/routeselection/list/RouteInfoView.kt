/*
 * Renders one route as a horizontal row: departure and arrival times with delay info, duration,
 * partial-route bar, price, transfer count and warning, info and link icons. Callers fill it
 * through setRoute, which writes the child views and then builds one accessibility description
 * from the texts it has just set, so those assignments must come before the description is built.
 * A link-icon click and the swipe state go back to the caller through the lambdas passed to
 * setRoute.
 */
package de.belsanex.busguide.routeselection.list

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutRouteInfoBinding
import de.belsanex.busguide.routeselection.detail.util.getWarningInfo
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.search.getTimeFormat
import de.belsanex.busguide.utils.AccessibilityUtil
import java.util.Locale

class RouteInfoView : LinearLayout {

    /**
     * Inflates the layout with this view as its parent and binds to it; this runs after the super
     * constructor, so the context is available.
     */
    private val binding = LayoutRouteInfoBinding.bind(View.inflate(context, R.layout.layout_route_info, this))

    constructor(context: Context) : super(context, null, R.style.SelectorBackground) {
        orientation = HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.style.SelectorBackground) {
        orientation = HORIZONTAL
    }

    fun getVrrPartialRouteBar() = binding.vrrPartialRoutesBar

    fun hideArrow() {
        binding.swipeArrow.visibility = GONE
    }

    /**
     * Fills all child views from the route; onInfoClicked receives the first partial route's info
     * link when the link icon is tapped.
     */
    fun setRoute(route: Route, showTransferCount: Boolean, listener: OnClickListener, swipeable: (Boolean) -> Unit = {}, onInfoClicked: (DeepLink) -> Unit) {
        route.firstStation?.let { binding.departureDelayInfo.setDate(it.date, it.expectedDate) }
        route.lastStation?.let { binding.arrivalDelayInfo.setDate(it.date, it.expectedDate) }
        binding.departureDate.text = route.departureDate.getTimeFormat()
        binding.arrivalDate.text = route.arrivalDate.getTimeFormat()

        // The two delay labels are shown or hidden together: both stay visible if either has text.
        if (TextUtils.isEmpty(binding.departureDelayInfo.text) && TextUtils.isEmpty(binding.arrivalDelayInfo.text)) {
            binding.departureDelayInfo.visibility = GONE
            binding.arrivalDelayInfo.visibility = GONE
        } else {
            binding.departureDelayInfo.visibility = VISIBLE
            binding.arrivalDelayInfo.visibility = VISIBLE
        }

        val duration = route.duration
        binding.durationTv.text = duration
        binding.durationTv.contentDescription = AccessibilityUtil.getDurationContentDescription(duration)

        binding.vrrPartialRoutesBar.setPartialRoutes(route.partialRoutes)

        // An EFA price of zero or less counts as no price.
        val hasEfaPrice = route.hasEfaPrice && route.farePrice > 0
        val hasBohPrice = route.priceBusOnDemand != null

        binding.priceTv.visibility = if (hasEfaPrice || hasBohPrice) VISIBLE else GONE
        if (hasEfaPrice) {
            val dasDiesPrice = route.priceDasDies?.normalPrice ?: 0.0
            val nextBikePrice = route.priceNextBike?.normalPrice ?: 0.0
            // Example: farePrice 2.80 plus a DasDies price of 1.00 and no NextBike price gives
            // 3.80, shown as "3,80 €" because of the German locale.
            val totalPrice = route.farePrice + dasDiesPrice + nextBikePrice
            binding.priceTv.text = String.format(Locale.GERMANY, "%.2f €", totalPrice)
        }
        // When both prices exist, this overwrites the EFA total, so the bus-on-demand price is the
        // one displayed.
        if (hasBohPrice) {
            binding.priceTv.text = String.format(Locale.GERMANY, "%.2f €", route.priceBusOnDemand!!.normalPrice)
        }

        // With transfers, the partial-route description is appended after the formatted text;
        // without them, it is passed as the last format argument.
        contentDescription = if (showTransferCount) {
            String.format(
                context.getString(R.string.cd_route_info),
                binding.departureDate.text,
                binding.departureDelayInfo.contentDescription,
                binding.arrivalDate.text,
                binding.arrivalDelayInfo.contentDescription,
                binding.durationTv.contentDescription,
                route.changes,
            ) + binding.vrrPartialRoutesBar.contentDescription
        } else {
            String.format(
                context.getString(R.string.cd_route_info_without_change),
                binding.departureDate.text,
                binding.departureDelayInfo.contentDescription,
                binding.arrivalDate.text,
                binding.arrivalDelayInfo.contentDescription,
                binding.durationTv.contentDescription,
                binding.vrrPartialRoutesBar.contentDescription,
            )
        }
        binding.changesTv.text = route.changes.toString()
        binding.changesTv.visibility = if (showTransferCount) VISIBLE else GONE

        val warningInfo = route.getWarningInfo()

        // the second part of the warning info holds the warning list and the info list
        val warningSize = warningInfo.second.first.size + (route.warnings?.size ?: 0)
        val infoSize = warningInfo.second.second.size
        val infoLink = route.partialRoutes.firstOrNull()?.infoLink
        // Only the first partial route's link is checked, so a link on a later partial route shows
        // no icon.
        val hasInfoBohUrl = route.partialRoutes.isNotEmpty() && infoLink != null

        if (warningSize == 0 && infoSize == 0 && !hasInfoBohUrl) {
            binding.warningInfo.visibility = GONE
        } else {
            binding.warningInfo.visibility = VISIBLE

            binding.warningIcon.visibility = if (warningSize != 0) VISIBLE else GONE
            binding.infoIcon.visibility = if (infoSize != 0) VISIBLE else GONE

            binding.linkIcon.visibility = if (hasInfoBohUrl) VISIBLE else GONE
            // The repeated null check lets infoLink smart-cast to a non-null DeepLink inside the
            // click lambda.
            if (hasInfoBohUrl && infoLink != null) {
                binding.linkIcon.setOnClickListener {
                    onInfoClicked.invoke(infoLink)
                }
            }
        }

        val isSwipeable = hasEfaPrice && "northline" == "southline"

        swipeable(isSwipeable)
        binding.swipeArrow.visibility = if (isSwipeable) VISIBLE else GONE

        // These views are set visible on every call, whatever state they had before.
        binding.flowLayout.visibility = VISIBLE
        binding.dateDivider.visibility = VISIBLE
        binding.arrivalDate.visibility = VISIBLE
        binding.swipeArrow.visibility = if (isSwipeable) VISIBLE else GONE
    }
}
