/*
 * Renders one leg of a route as a horizontal row whose children come from an inflated layout
 * reached through a view binding. setPartialRoute reads the leg's mode flags and picks which
 * sections to show and which title to use. It fills the departure and arrival rows through
 * setStationInfo and shows a distance for walking and vehicle legs. It then builds the content
 * description by reading back the texts it has just set, so that step has to stay after the
 * station and distance steps.
 */
package de.belsanex.busguide.routeselection.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import app.cache.ListUtils

import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.colorId
import de.belsanex.busguide.core.widgets.textview.DelayInfoTextView
import de.belsanex.busguide.databinding.LayoutPartialRouteDetailBinding
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.drawableId
import de.belsanex.busguide.routeselection.search.getTimeFormat
import de.belsanex.busguide.utils.DistanceUtil

import java.util.Locale

class PartialRouteInfoView : LinearLayout {

  /**
   * Inflating with this view as parent attaches the layout's children here; the initializer runs
   * before the init block below, after the superclass constructor has made context available.
   */
  private val binding = LayoutPartialRouteDetailBinding.bind(View.inflate(context, R.layout.layout_partial_route_detail, this))

  constructor(context: Context) : super(context, null)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  init {
    orientation = HORIZONTAL
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    setBackgroundResource(R.drawable.list_color_selector)
  }

  /**
   * A null station returns without touching any view, so that row keeps whatever it showed before.
   * For a station it hides the separate delay label, hands both scheduled and expected dates to
   * the delay view, and writes the scheduled time.
   */
  private fun setStationInfo(station: Station?, isCurrentPosition: Boolean, dateTextView: TextView, stationInfo: TextView, delayInfoTextView: DelayInfoTextView, platformTV: TextView, delayInfo: TextView) {
    if (station != null) {
      delayInfo.visibility = GONE
      delayInfoTextView.setDate(station.date, station.expectedDate)
      dateTextView.visibility = VISIBLE
      delayInfoTextView.visibility = VISIBLE
      dateTextView.text = station.date.getTimeFormat()
      // An empty platform is also cleared to "", because the content description later formats the
      // platform text and would otherwise pick up a previous value.
      if (!TextUtils.isEmpty(station.platform)) {
        platformTV.visibility = VISIBLE
        platformTV.text = station.platform
      } else {
        platformTV.text = ""
        platformTV.visibility = GONE
      }
      // The "here" title replaces the station name only when both the caller's flag and the
      // station's currentLocation are true. A bus leg passes false, so it always shows fullName.
      stationInfo.text = "${if (isCurrentPosition && station.currentLocation) {
        context.getString(R.string.title_here)
      } else {
        station.fullName
      }}"
    }
  }

  fun setPartialRoute(partialRoute: PartialRoute, destination: Boolean): Unit = binding.let { bind ->

    val type = partialRoute.type
    val walkwayOrInterchange = partialRoute.isWalkwayOrInterchange
    val interchange = partialRoute.isInterchange
    val bike = partialRoute.isBike
    val carSharing = partialRoute.isCarSharing
    val taxi = partialRoute.isTaxi
    val busOnDemand = partialRoute.isBusOnDemand

    // Interchange legs swap the normal route row for the interchange section.
    bind.routeLayout.visibility = if (interchange) {
      GONE
    } else {
      VISIBLE
    }

    if (interchange) {
      bind.interchangeLayout.visibility = VISIBLE
      // A null walkDuration hides the duration. A value of 5 shows "ca. 5 min", with German locale
      // formatting.
      partialRoute.walkDuration?.let {
        bind.interchangeDuration.visibility = VISIBLE
        bind.interchangeDuration.text = String.format(Locale.GERMANY, "ca. %d min", it)
      } ?: run {
        bind.interchangeDuration.visibility = GONE
      }
      bind.interchangeType.setTypes(partialRoute.walkingTypes)
    } else {
      bind.interchangeLayout.visibility = GONE
    }

    bind.image.setType(partialRoute.type)

    bind.dashLine.setColor(colorId(type, context), destination)

    // The title is chosen in order: walkway or interchange, then the BIKE and RENTAL_BIKE types,
    // then the car sharing, taxi and on-demand flags, and last the line name and direction. A leg
    // flagged as both walkway and taxi therefore reads as walkway.
    if (walkwayOrInterchange || interchange) {
      bind.lineNumberInfoTextView.setText(R.string.title_walkway)
    } else {
      if (type == TransportType.BIKE) {
        bind.lineNumberInfoTextView.setText(R.string.title_setting_transport_bike)
      } else if (type == TransportType.RENTAL_BIKE) {
        bind.lineNumberInfoTextView.setText(R.string.title_setting_transport_rental_bike)
      } else if (carSharing) {
        bind.lineNumberInfoTextView.setText(R.string.transport_type_car_sharing)
      } else if (taxi) {
        bind.lineNumberInfoTextView.setText(R.string.transport_type_taxi)
      } else if (busOnDemand) {
        bind.lineNumberInfoTextView.setText(R.string.transport_type_bus_on_demand)
      } else {
        bind.lineNumberInfoTextView.text = String.format(context.getString(R.string.title_line_direction_format),
                                                         partialRoute.lineName,
                                                         partialRoute.lineDirection)
      }
    }

    // Both rows get walkwayOrInterchange || bike as the current-position flag, so only walking,
    // interchange and bike legs can show the "here" title.
    setStationInfo(partialRoute.firstStation,
                   walkwayOrInterchange || bike,
                   dateTextView = bind.departureDate,
                   stationInfo = bind.departureStation,
                   delayInfoTextView = bind.departureDelayInfo,
                   platformTV = bind.departurePlatform,
                   delayInfo = bind.delayDepartureInfo)
    setStationInfo(partialRoute.lastStation,
                   walkwayOrInterchange || bike,
                   dateTextView = bind.arrivalDate,
                   stationInfo = bind.arrivalStation,
                   delayInfoTextView = bind.arrivalDelayInfo,
                   platformTV = bind.arrivalPlatform,
                   delayInfo = bind.delayArrivalInfo)

    // The walkway format is used for walkway legs, the swcar format for on-demand legs, and the
    // car format for the rest. A plain bike leg therefore gets the car format around its distance.
    if (walkwayOrInterchange || bike || carSharing || taxi || busOnDemand) {
      bind.distance.visibility = VISIBLE
      bind.distance.text = context.getString(if (walkwayOrInterchange) {
        R.string.title_distance_format_walkway
      } else {
        if (busOnDemand) {
          R.string.title_distance_format_swcar
        } else {
          R.string.title_distance_format_car
        }
      }, DistanceUtil.getFormat(partialRoute.distance))
    } else {
      bind.distance.visibility = GONE
    }

    // Each indicator is visible only when its list has items.
    bind.trafficReport.visibility = if (ListUtils.hasItems(partialRoute.infosNew)) VISIBLE else GONE
    bind.warning.visibility = if (ListUtils.hasItems(partialRoute.warningsNew)) VISIBLE else GONE
    bind.link.visibility = if (ListUtils.hasItems(partialRoute.links)) VISIBLE else GONE

    // The walkway variant uses the title, both station names and the distance. The other variant
    // adds dates, delay descriptions and platforms.
    contentDescription = if (walkwayOrInterchange) {
      String.format(context.getString(R.string.cd_partialroute_from),
                    bind.lineNumberInfoTextView.text,
                    bind.departureStation.text,
                    bind.arrivalStation.text,
                    bind.distance.text)
    } else {
      String.format(context.getString(R.string.cd_partialroute_from_to),
                    bind.lineNumberInfoTextView.text,
                    bind.departureDate.text,
                    bind.departureDelayInfo.contentDescription,
                    bind.arrivalDate.text,
                    bind.arrivalDelayInfo.contentDescription,
                    bind.departurePlatform.text,
                    bind.departureStation.text,
                    bind.arrivalPlatform.text,
                    bind.arrivalStation.text)
    }

    // The line-change message is shown only when it is non-empty.
    if (TextUtils.isEmpty(partialRoute.message)) {
      bind.lineChangeMessage.visibility = GONE
    } else {
      bind.lineChangeMessage.visibility = VISIBLE
      bind.lineChangeMessage.text = partialRoute.message
    }

    // A non-null vehicleType shows the accessibility section, with the icon from its accessibility
    // icon type and its notice as text. Otherwise the section is hidden.
    if (partialRoute.vehicleType != null) {
      bind.accessibilityLayout.visibility = VISIBLE
      bind.accessibilityIcon.setImageResource(partialRoute.vehicleType.accessibilityType.iconType.drawableId())
      bind.accessibilityInfo.text = partialRoute.vehicleType.accessibilityType.notice
    } else {
      bind.accessibilityLayout.visibility = GONE
    }
  }
}
