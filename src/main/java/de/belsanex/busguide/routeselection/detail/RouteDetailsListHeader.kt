/*
 * Fills a white, vertical header view with one route's summary: departure and arrival names,
 * number of changes, partial-route info, warnings, and purchase buttons whose visibility and
 * labels follow the route's fare, bike prices, car sharing data and the first partial route's deep
 * link. Button clicks go through lambdas set up at construction that read the callback properties
 * only when clicked, so those properties may be assigned at any time. setRoute passes the current
 * warning callback on, so that one must be set before setRoute.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import de.belsanex.busguide.R
import de.belsanex.busguide.core.ticketingAction
import de.belsanex.busguide.databinding.LayoutHeaderRouteDetailListBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.list.WarningListener
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import java.util.Locale

class RouteDetailsListHeader : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Declared above the init block because Kotlin runs property initializers and init blocks in
     * source order, and initConfig needs the binding.
     */
    private val binding = LayoutHeaderRouteDetailListBinding.bind(View.inflate(context, R.layout.layout_header_route_detail_list, this))

    init {
        initConfig(context)
    }

    private fun initConfig(context: Context) {
        // Inside run, orientation, layoutParams, padding and background apply to this LinearLayout
        // itself, while the button names resolve to the binding's views.
        binding.run {
            orientation = VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, context.resources.getDimensionPixelSize(R.dimen.padding_10), 0, 0)
            setBackgroundResource(android.R.color.white)
            buyTicketButton.setOnClickListener { onOnBuyTicketClick() }
            buyBikeTicketButton.setOnClickListener { onOnBuyBikeTicketClick() }
            buyCarSharingButton.setOnClickListener { onOnBuyCarSharingClick() }
            buyBusOnDemandButton.setOnClickListener { onBuyBusOnDemandTicketClick() }
            routeInfo.getVrrPartialRouteBar().hideBarViewTitle()
        }
    }

    /**
     * setRoute makes the ticket, bike and car sharing buttons visible again when the route has
     * that data, so this hiding lasts only if called after setRoute.
     */
    fun initDestinationLayout() {
        binding.run {
            buyTicketButton.visibility = View.GONE
            buyBikeTicketButton.visibility = View.GONE
            buyBikeTicketTv.visibility = View.GONE
            buyCarSharingButton.visibility = View.GONE
            warningInfo.visibility = View.GONE
        }
    }

    fun setRoute(currentRoute: Route?) {

        binding.run {
            // A null route returns without touching any view, so the previous route's content
            // stays shown.
            currentRoute ?: return
            // A missing first or last station leaves the old text in place rather than clearing
            // it.
            currentRoute.firstStation?.let {
                departureTextView.text = it.fullName
            }
            currentRoute.lastStation?.let {
                arrivalTextView.text = it.fullName
            }
            changesTv.text = currentRoute.changes.toString()

            // Captures the warning callback as it is now; assigning onOnWarningClick later does
            // not reach this listener.
            val warninglistener = WarningListener(resources, currentRoute, onOnWarningClick)

            routeInfo.setRoute(currentRoute, false, warninglistener) { deepLink -> onInfoLinkClicked(deepLink) }

            // A fare of zero or less counts as no ticket even when an EFA price is present.
            val hasTicket = currentRoute.hasEfaPrice && currentRoute.farePrice > 0
            // Only the first partial route is checked; deep links on later parts do not enable bus
            // on demand.
            val hasBusOnDemand = currentRoute.partialRoutes.firstOrNull()?.deepLink != null

            if (hasTicket) {
                buyTicketButton.visibility = View.VISIBLE
                buyBusOnDemandButton.visibility = View.GONE
                // A null or empty unit selects the format without a price level.
                if (TextUtils.isEmpty(currentRoute.unit)) {
                    buyTicketTv.text = String.format(Locale.GERMANY,
                        context.getString(R.string.title_ticket_price_detail_format),
                        currentRoute.farePrice)
                } else {
                    buyTicketTv.text = String.format(Locale.GERMANY,
                        context.getString(R.string.title_ticket_price_with_price_level_detail_format),
                        currentRoute.farePrice,
                        currentRoute.unit)
                }

                // the info action relabels the button, the ticketing kits show the fare for this route
                val ticketingSuccessAction = RouteDetailsListHeaderSetRouteClosure1x3(this, this@RouteDetailsListHeader, currentRoute)
                ticketingAction(amconAction = ticketingSuccessAction, tafAction = ticketingSuccessAction,
                    heagAction = ticketingSuccessAction, infoAction = {
                    buyTicketTv.text = context.getString(R.string.buy_ticket)
                })

            } else {
                // The deep link's own text is preferred as the label, with a fixed string when it
                // has none.
                if (hasBusOnDemand) {
                    buyBusOnDemandTV.text =
                        currentRoute.partialRoutes.firstOrNull()?.deepLink?.text
                            ?: resources.getString(R.string.title_bus_on_demand_booking)
                    buyBusOnDemandButton.visibility = View.VISIBLE
                }
                buyTicketButton.visibility = View.GONE
            }
            // Set outside the if/else, so this label's visibility follows hasBusOnDemand even when
            // a ticket price is shown.
            buyBusOnDemandTV.visibility = if (hasBusOnDemand) View.VISIBLE else View.GONE

            val bikePrice = currentRoute.priceNextBike
            val dasdiesPrice = currentRoute.priceDasDies
            // When both prices exist, the second block overwrites this text, so the DasDies price
            // is the one displayed; with neither, the button keeps its earlier visibility.
            if (bikePrice != null) {
                buyBikeTicketButton.visibility = View.VISIBLE
                buyBikeTicketTv.text = String.format(Locale.GERMANY,
                    context.getString(R.string.title_bike_price_with_price_level),
                    bikePrice.normalPrice,
                    bikePrice.name)
            }
            if (dasdiesPrice != null) {
                buyBikeTicketButton.visibility = View.VISIBLE
                buyBikeTicketTv.text = String.format(Locale.GERMANY,
                    context.getString(R.string.title_bike_price_with_price_level),
                    dasdiesPrice.normalPrice,
                    dasdiesPrice.name)
            }
            if (currentRoute.carsharingInfoObject != null) {
                buyCarSharingButton.visibility = View.VISIBLE
            } else {
                buyCarSharingButton.visibility = View.GONE
            }

            // The warning view gets the same callback directly, in addition to the listener passed
            // to routeInfo.
            warningInfo.setRoute(currentRoute, onOnWarningClick)
            routeInfo.hideArrow()
        }

    }

    fun showArrowUp() {
        binding.arrow.visibility = View.VISIBLE
    }

    /**
     * Each callback defaults to a no-op, so a click before the host assigns one does nothing.
     */
    var onOnBuyTicketClick: () -> Unit = {}
    var onOnBuyBikeTicketClick: () -> Unit = {}
    var onOnBuyCarSharingClick: () -> Unit = {}
    var onOnWarningClick: (warning: List<Warning>, departures: List<PartialRoute>, dataString: String) -> Unit =
        { _, _, _ -> }
    var onBuyBusOnDemandTicketClick: () -> Unit = {}
    var onInfoLinkClicked: (DeepLink) -> Unit = {}

}
