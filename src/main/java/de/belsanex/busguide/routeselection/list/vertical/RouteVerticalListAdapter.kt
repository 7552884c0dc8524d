/*
 * Feeds a RecyclerView with one shared timeline: a left column, one route column per route and a
 * right column. updateData must run first, because it derives the timeline bounds min and max, the
 * pixels per minute, the row height, the quarter count and the column width from all routes and
 * the screen sizes, then rebuilds flatData and notifies. Binding passes these shared values to
 * every column view. The column views' subscriptions to timeRepository.status are collected in
 * disposables and tracked per root view, so a rebind releases the old subscription. Clicks go to
 * the replaceable callback properties, which default to objects that do nothing.
 */
package de.belsanex.busguide.routeselection.list.vertical

import solid.optional.Optional
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemVerticalRouteLeftColumnBinding
import de.belsanex.busguide.databinding.ListItemVerticalRouteRightColumnBinding
import de.belsanex.busguide.databinding.ListItemVerticalRouteRouteColumnBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.detail.util.getWarningInfo
import de.belsanex.busguide.routeselection.detail.util.isSingleBoD
import de.belsanex.busguide.routeselection.list.WarningListener
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.search.getTimeFormat
import de.belsanex.busguide.utils.getCalendar
import de.belsanex.busguide.utils.inflate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import org.joda.time.DateTime
import org.joda.time.Minutes
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.abs

/**
 * Formats a minute count: 45 gives "45min", 120 gives "2Std." and 135 gives "2Std. 15min"; any
 * value below 60, negatives included, takes the first branch, so −30 gives "30min".
 */
private fun Int.toDelayString(): String =
    if (this < 60)
        "%dmin".format(Locale.GERMANY, abs(this))
    else {
        val minutes = this % 60
        if (minutes == 0)
            "%dStd.".format(Locale.GERMANY, abs(this / 60))
        else {
            "%dStd. %dmin".format(Locale.GERMANY, abs(this / 60), abs(minutes))
        }
    }

class RouteVerticalListAdapter(
	private val timeRepository: CurrentTimeRepository,
) : RecyclerView.Adapter<RouteVerticalListAdapter.ViewHolder>() {

	/**
	 * These are lateinit and set only by updateData; flatData starts empty, so no row is bound
	 * before they exist.
	 */
	private lateinit var min: DateTime
	private lateinit var max: DateTime
	private var viewHeight = 0
	/**
	 * Pixels per minute on the shared timeline.
	 */
	private var minutesHeight = 0
	private var quarterCount = 0
	private var durationInMinutes = 0
	private var routeColumnWidth = 0
	/**
	 * Holds the left column, then the route items in order, then the right column; adapter
	 * positions map directly onto this list.
	 */
	private var flatData: List<Item<*>> = listOf()

	private val disposables = CompositeDisposable()
	/**
	 * Holds the latest subscription per bound root view, so that a recycled view can release its
	 * previous one.
	 */
	private val columnDisposables = mutableMapOf<View, Disposable>()

	private fun replaceColumnDisposable(view: View, disposable: Disposable) {
		// put returns the previous subscription of this view, and CompositeDisposable.remove
		// disposes it as well as dropping it from the container.
		columnDisposables.put(view, disposable)?.let { disposables.remove(it) }
	}

	var onRouteClicked: (Route, Int) -> Unit = RouteVerticalListAdapterOnRouteClickedClosure
	var onLoadForwardRoutes: () -> Unit = RouteVerticalListAdapterOnLoadForwardRoutesClosure
	var onLoadBackwardRoutes: () -> Unit = RouteVerticalListAdapterOnLoadBackwardRoutesClosure
	var onOnWarningClick: (List<Warning>, List<PartialRoute>, String) -> Unit = RouteVerticalListAdapterOnOnWarningClickClosure
	var onInfoClicked: (DeepLink) -> Unit = RouteVerticalListAdapterOnInfoClickedClosure

	inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

	override fun getItemViewType(position: Int): Int {
		/**
		 * The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
		 * directly; the sealed ViewModel keeps this when exhaustive.
		 */
		return when (flatData[position].data) {
			is ViewModel.RightColumn -> R.layout.list_item_vertical_route_right_column
			is ViewModel.LeftColumn -> R.layout.list_item_vertical_route_left_column
			is ViewModel.Item -> R.layout.list_item_vertical_route_route_column
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = parent.inflate(viewType)
		return when (viewType) {
			R.layout.list_item_vertical_route_right_column -> ViewHolder(ListItemVerticalRouteRightColumnBinding.bind(view))
			R.layout.list_item_vertical_route_left_column -> ViewHolder(ListItemVerticalRouteLeftColumnBinding.bind(view))
			else -> ViewHolder(ListItemVerticalRouteRouteColumnBinding.bind(view))
		}
	}

	override fun getItemCount(): Int {
		return flatData.size
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val binding = holder.binding
		val data = flatData[position].data
		// A binding and data pair that do not match leaves the row unbound.
		when {
			binding is ListItemVerticalRouteRightColumnBinding && data is ViewModel.RightColumn -> {
				bindRightColumnRow(binding)
			}
			binding is ListItemVerticalRouteLeftColumnBinding && data is ViewModel.LeftColumn -> {
				bindLeftColumnRow(binding)
			}
			binding is ListItemVerticalRouteRouteColumnBinding && data is ViewModel.Item -> {
				bindItemRow(binding, data)
			}
		}
	}

	private fun bindItemRow(binding: ListItemVerticalRouteRouteColumnBinding, data: ViewModel.Item) {
		// All route rows share routeColumnWidth and viewHeight, so their timelines line up with
		// the side columns.
		binding.root.layoutParams = binding.root.layoutParams.apply {
			this.width = routeColumnWidth
			this.height = viewHeight
		}
		val route = data.route
		// Uses scheduled dates only and truncates to whole minutes: 95 min 40 s gives "1Std.
		// 35min"; a missing date counts as 0 ms.
		binding.durationTv.text = ((route.arrivalDate?.time ?: 0L) - (route.departureDate?.time ?: 0L)).div(60000).toInt().toDelayString()

		val hasEfaPrice: Boolean = (route.hasEfaPrice && route.farePrice > 0)
		val hasBodPrice: Boolean = route.priceBusOnDemand != null

		// Adds any optional add-on prices to the fare; for example, 2.80 and 1.50 give "4,30 €" in
		// German format.
		var totalPrice: Double = route.farePrice
		route.priceDasDies?.let { totalPrice = totalPrice.plus(it.normalPrice) }
		route.priceNextBike?.let { totalPrice = totalPrice.plus(it.normalPrice) }

		binding.priceTv.apply {
			// A positive fare price wins; otherwise priceBusOnDemand is shown, and with neither
			// the field is INVISIBLE, so the row keeps its space.
			when {
				hasEfaPrice -> {
					text = String.format(Locale.GERMANY, "%.2f €", totalPrice)
					binding.priceTv.visibility = View.VISIBLE
				}
				!hasBodPrice -> {
					visibility = View.INVISIBLE
				}
				else -> {
					text = String.format(Locale.GERMANY, "%.2f €", route.priceBusOnDemand?.normalPrice)
					binding.priceTv.visibility = View.VISIBLE
				}
			}
		}
		binding.changesTv.text = "${route.changes} Umst."

		// The warning count adds the first list in the second part of getWarningInfo to
		// route.warnings; the notice count uses that part's second list.
		val warningInfo = route.getWarningInfo()
		var warnings = warningInfo.second.first.size
		route.warnings?.let { warnings = warnings.plus(it.size) }
		val notices = warningInfo.second.second.size
		val hasInfoLink = route.partialRoutes.firstOrNull()?.infoLink != null
		binding.warningIcon.visibility = if (warnings == 0) View.GONE else View.VISIBLE
		binding.infoIcon.visibility = if (notices == 0) View.GONE else View.VISIBLE
		// Each bound column subscribes to the time status. A rebind releases the previous
		// subscription of the same view; the rest are released by destroy().
		binding.routeColumn.bind(
			route,
			quarterCount,
			min,
			max,
			minutesHeight,
			timeRepository.status
		).addTo(disposables).also { replaceColumnDisposable(binding.root, it) }
		// The link icon is shown, and gets a listener, only when the first partial route has an
		// info link.
		binding.linkIcon.visibility = if (hasInfoLink) View.VISIBLE else View.GONE
		if(hasInfoLink) {
			route.partialRoutes.firstOrNull()?.infoLink?.let { infoLink ->
				binding.linkIcon.setOnClickListener{
					onInfoClicked(infoLink)
				}
			}
		}
		binding.infoLayout.setOnClickListener(
			WarningListener(
				binding.root.resources, route, onOnWarningClick
			))
		// data.index is the route's position in routes, not the adapter position, which is one
		// higher because of the left column.
		binding.root.setOnClickListener { onRouteClicked(route, data.index) }
		val isSingleDod = route.isSingleBoD()
		binding.changesTv.visibility = if (isSingleDod) View.GONE else View.VISIBLE
		// Routes for which isSingleBoD holds hide the changes count and show an approximate
		// departure time in place of the duration.
		if (isSingleDod) {
			binding.durationTv.text = "ca. " + route.departureDate.getTimeFormat()
		}
	}

	private fun bindLeftColumnRow(binding: ListItemVerticalRouteLeftColumnBinding) {
		binding.root.layoutParams = binding.root.layoutParams.apply {
			// Side columns take only the shared height; their width comes from their layout.
			this.height = viewHeight
		}
		// The subscription is handled the same way as for the route columns.
		binding.leftColumn.bind(
			min, quarterCount, minutesHeight, timeRepository.status
		).addTo(disposables).also { replaceColumnDisposable(binding.root, it) }
		binding.leftHeader.setOnClickListener { onLoadBackwardRoutes() }
	}

	private fun bindRightColumnRow(binding: ListItemVerticalRouteRightColumnBinding) {
		binding.root.layoutParams = binding.root.layoutParams.apply {
			this.height = viewHeight
		}
		binding.rightColumn.bind(
			min, quarterCount, minutesHeight, timeRepository.status
		).addTo(disposables).also { replaceColumnDisposable(binding.root, it) }
		binding.rightHeader.setOnClickListener { onLoadForwardRoutes() }
	}

	// round date to a full quarter hour, up if isPlus, else down
	private fun roundDate(date: Date?, isPlus: Boolean): DateTime {
		val newDate = getCalendar()
		newDate.time = date ?: Date()
		val minute = newDate.get(Calendar.MINUTE)
		// Examples: 10:07 rounds down to 10:00 and up to 10:15; a time already on a quarter, such
		// as 10:15, stays put when rounding down but moves to 10:30 when rounding up. A null date
		// uses the current time.
		val minuteLeft = minute % 15
		newDate.add(Calendar.MINUTE, if (isPlus) 15 - minuteLeft else -minuteLeft)
		// Seconds and milliseconds are cleared after the minute shift, so the result lies exactly
		// on a quarter.
		newDate.set(Calendar.SECOND, 0)
		newDate.set(Calendar.MILLISECOND, 0)
		return DateTime(newDate.time)
	}

	// dispose all subscriptions of the bound columns
	fun destroy() {
		// A disposed CompositeDisposable also disposes anything added later, so a bind after
		// destroy is released at once.
		disposables.dispose()
	}

	fun updateData(
		routes: List<Route>,
		parentHeight: Int,
		headerHeight: Int,
		arrowColumnWidth: Int,
		routeColumnWidth: Int,
		displayWidth: Int,
		minMinuteHeight: Int,
	) {
		// routes must not be empty, because first() throws NoSuchElementException otherwise;
		// sortedBy puts a null date first, and roundDate then uses the current time.
		val minimumDate = routes.map { route: Route ->
			Optional.of(route.expectedDepartureDate).or(route.departureDate)
		}.sortedBy { it }.first()
		val maximumDate = routes.map { route: Route ->
			Optional.of(route.expectedArrivalDate).or(route.arrivalDate)
		}.sortedByDescending { it }.first()

		// Rounds down to the quarter, then moves one more quarter earlier as a margin; max mirrors
		// this upward.
		min = Minutes.minutes(15).let {
			roundDate(minimumDate, isPlus = false).minus(
				it
			)
		}
		max = Minutes.minutes(15).let {
			roundDate(maximumDate, isPlus = true).plus(
				it
			)
		}

		// For example, an earliest departure at 10:07 and a latest arrival at 11:20 give min 09:45
		// and max 11:45, so 120 minutes.
		durationInMinutes = Minutes.minutesBetween(
			min,
			max
		).minutes

		// Rounded up so the timeline fills the space below the header: with parentHeight 1000 and
		// headerHeight 100, 900/120 = 7.5 becomes 8 px per minute.
		minutesHeight =
			(ceil((parentHeight.minus(headerHeight).toDouble()) / durationInMinutes.toDouble())).toInt()

		// The timeline height plus the header: here 120 × 8 = 960 ≥ 900, giving 1060; a smaller
		// result falls back to parentHeight.
		viewHeight = ceil(durationInMinutes.toDouble() * minutesHeight.toDouble()).toInt()
			.let { result -> result.takeIf { it >= parentHeight.minus(headerHeight) } }
			?.plus(headerHeight)
			?: parentHeight

		// With minMinuteHeight 10, the 8 px are too small, so minutesHeight becomes 10 and
		// viewHeight becomes 120 × 10 + 100 = 1300.
		viewHeight = viewHeight.takeIf {
			minutesHeight >= minMinuteHeight
		}
			// re-calc when minimum minute height not reached
			?: run {
				minutesHeight = minMinuteHeight
				ceil(durationInMinutes.toDouble() * minMinuteHeight.toDouble()).toInt()
					.plus(headerHeight)
			}

		// min and max lie on quarter boundaries, so this divides evenly: 120 minutes give 8
		// quarters.
		quarterCount = durationInMinutes / 15

		val routeCount = routes.size

		// Leaves room for the left and right arrow columns.
		val arrowColumnsWidth = arrowColumnWidth * 2

		// The comparison is strict: with displayWidth 1080 and arrow columns of 60, 960 px remain;
		// three routes at 200 need 600, so each column becomes ceil(960 / 3) = 320.
		val everythingFits = (displayWidth - arrowColumnsWidth) > (routeCount * routeColumnWidth)
		this.routeColumnWidth = if (everythingFits) {
			val newWidth = displayWidth - arrowColumnsWidth
			val perColumnWidth = newWidth.toDouble() / routeCount
			// round up so the columns fill the whole width
			ceil(perColumnWidth).toInt()
		} else routeColumnWidth

		// index is the position among routes and is handed to onRouteClicked.
		flatData = buildList {
			add(Item(data = ViewModel.LeftColumn))
			routes.forEachIndexed { index, route ->
				add(Item(data = ViewModel.Item(route = route, index = index)))
			}
			add(Item(data = ViewModel.RightColumn))
		}

		// Every shared dimension may have changed, so all rows are rebound.
		notifyDataSetChanged()
	}

	/**
	 * id is a fresh random UUID for each built item.
	 */
	data class Item<T : ViewModel>(
		val id: UUID = UUID.randomUUID(),
		val data: T,
	)

	/**
	 * Being sealed lets the when in getItemViewType cover all three row kinds without an else
	 * branch.
	 */
	sealed class ViewModel {
		object RightColumn : ViewModel()
		object LeftColumn : ViewModel()
		data class Item(val route: Route, val index: Int) : ViewModel()
	}
}
