/*
 * Supplies the rows of the widget's departure list. On creation it attaches itself to the
 * presenter as its view. The presenter then replaces the list through showDepartures, and the host
 * reads it through getCount and getViewAt. Each row shows the scheduled time, the delay, a type
 * icon, the line, the destination, the platform and a warning marker, plus a fill-in intent that
 * completes the provider's click template.
 */
package de.belsanex.busguide.widget.departure

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.content.ContextCompat

import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.core.models.drawableId
import de.belsanex.busguide.departure.Departure
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.search.getTimeFormat
import de.belsanex.busguide.utils.Utils

import app.shared.departure.warning.util.hasWarnings

import java.util.Date

import org.joda.time.DateTime
import org.joda.time.Duration

class DepartureWidgetRemoteViewsFactory(val context: Context, val presenter: DepartureWidgetPresenter) : RemoteViewsService.RemoteViewsFactory, DepartureWidgetPresenter.View {

    /**
     * Starts empty, so getCount returns 0 and the host shows the empty view until departures
     * arrive.
     */
    private var list: List<Departure> = listOf()

    override fun onCreate() {
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.destroy()
    }

    override fun onDataSetChanged() {
        val identityToken = Binder.clearCallingIdentity()
        Binder.restoreCallingIdentity(identityToken)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_departure_item)
        // With no data, it returns the blank row layout rather than indexing the list.
        if (list.isEmpty()) {
            return rv
        }

        val departure = list[position]

        val departureTime: Date? = departure.departureDate
        val realDepartureTime: Date? = departure.expectedDepartureDate
        val departureTimeFormatted = departureTime.getTimeFormat()

        rv.setTextViewText(R.id.departureDate, departureTimeFormatted)
        if (departureTime != null && realDepartureTime != null) {
            // Delay in whole minutes from scheduled to expected time, truncated. 10:00 to 10:07
            // gives 7, and 90 seconds late gives 1. Equal times give 0 and green, and any
            // difference shows red.
            val delayInfo = if (departureTime == realDepartureTime) 0L else Duration(DateTime(departureTime), DateTime(realDepartureTime)).standardMinutes
            val delayColor = ContextCompat.getColor(context, if (departureTime == realDepartureTime) R.color.delay_color_green else R.color.delay_color_red)

            rv.setViewVisibility(R.id.delayInfo, View.VISIBLE)
            rv.setTextViewText(R.id.delayInfo, Utils.getFormattedTimeString(delayInfo))
            rv.setTextColor(R.id.delayInfo, delayColor)
        } else {
            rv.setTextViewText(R.id.delayInfo, "")
            rv.setViewVisibility(R.id.delayInfo, View.GONE)
        }

        val iconId = departure.type.drawableId()
        rv.setImageViewResource(R.id.icon, iconId)
        rv.setTextViewText(R.id.name, departure.shortName)
        rv.setTextViewText(R.id.destination, departure.destination)

        val platform = departure.platform
        if (!TextUtils.isEmpty(platform)) {
            rv.setViewVisibility(R.id.platform, View.VISIBLE)
            // Platform text that already contains Gleis or Steig is shown as it is. Otherwise bus
            // and regional bus use the bus-stop format, and every other type uses the platform
            // format.
            var platformFormats: String? = when {
                platform?.contains("Gleis") == true || platform?.contains("Steig") == true -> platform
                departure.type == TransportType.BUS || departure.type == TransportType.REGIO_BUS -> context.getString(R.string.title_bus_stop_format, platform)
                else -> context.getString(R.string.title_platform_format, platform)
            }

            rv.setTextViewText(R.id.platform, platformFormats)
        } else {
            rv.setTextViewText(R.id.platform, "")
        }

        rv.setViewVisibility(R.id.warning, if (departure.warnings.hasWarnings()) View.VISIBLE else View.GONE)

        // Adds a fill-in intent only when a station is selected. Otherwise a tapped row gets no
        // STATION extra.
        presenter.selectedStation().let {
            if (it.isPresent) {
                val fillInIntent = Intent().apply {
                    putExtra(DepartureWidgetProvider.STATION, it.get())
                }
                rv.setOnClickFillInIntent(R.id.widgetItemContainer, fillInIntent)
            }
        }

        return rv
    }

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.widget_loading)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // The position serves as the id, and hasStableIds reports these ids as stable.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun showDepartures(list: List<Departure>) {
        this.list = list
    }

    fun load(station: Station) {
        presenter.load(station)
    }
}
