/*
 * Shows one route's details as a list: a map row, a header row, one row per partial route and a
 * return-trip footer. updateData builds the item list and pushes it into a relay. The init
 * pipeline pairs it with the current list, computes the DiffUtil result on the computation
 * scheduler, then on the main thread swaps the data and dispatches the updates. Most click
 * callbacks are read when the click happens, but the warning callback is copied at bind time and
 * showReturnTrip when the footer view is created, so set those before rows appear.
 */
package de.belsanex.busguide.routeselection.detail

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.schedulers.Schedulers

import de.belsanex.busguide.core.widgets.textview.DummyHeader
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route

class PartialRouteListAdapter : RecyclerView.Adapter<PartialRouteListAdapter.ViewHolder>() {

    /**
     * Starts with an empty list, so subscribing in init at once diffs empty against empty and
     * dispatches nothing.
     */
    private val setDataAction = BehaviorRelay.createDefault<List<Item>>(emptyList())

    private var data: List<Item> = emptyList()

    /**
     * The old list is read in the first map, when a new list arrives and before the background
     * diff starts.
     */
    init {
        // Diff is calculated off the main thread, the result is applied on it again
        setDataAction
                .map { data to it }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())
                .map { (oldList, newList) -> newList to DiffUtil.calculateDiff(DiffCallback(oldList, newList)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (newList, diffResult) ->
                    data = newList
                    // data must be replaced before dispatching, because binds caused by the
                    // notifications read data by position.
                    diffResult.dispatchUpdatesTo(this)
                }
    }

    var onOnBuyTicketClick: (Route) -> Unit = {}

    var onOnBuyBikeTicketClick: (Route) -> Unit = {}

    var onOnBuyCarSharingClick: (MapObject) -> Unit = {}

    var onOnWarningClick: (List<Warning>, List<PartialRoute>, String) -> Unit = { _, _, _ -> }

    var onMapClicked: (Route) -> Unit = {}

    var showReturnTrip: () -> Unit = {}

    var onOnPartialRouteClick: (PartialRoute) -> Unit = {}

    var onBuyBusOnDemandClick: (Route) -> Unit = {}

    var onInfoClicked: (DeepLink) -> Unit = {}

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = data.size

    /**
     * These numbers must match the branches in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when (data[position]) {
        is Item.DummyHeader -> 0
        is Item.Header -> 1
        is Item.PartialRouteItem -> 2
        is Item.Footer -> 3
    }

    /**
     * Every type other than 0, 1 and 2 builds the footer, which covers type 3.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> ViewHolder(DummyHeader(parent.context))
        1 -> ViewHolder(RouteDetailsListHeader(parent.context))
        2 -> ViewHolder(PartialRouteInfoView(parent.context))
        else -> ViewHolder(ReturnTripFooter(parent.context).apply {
            setListener(showReturnTrip)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A partial-route row is marked last when the next item is the Footer. For example, with
        // two partial routes the list is [dummy, header, part, part, footer], so only position 3
        // gets isLast = true. The footer binds nothing because its listener is set when it is
        // created.
        when (val item = data[position]) {
            is Item.DummyHeader -> bindDummyHeader(holder.view as DummyHeader, item.route)
            is Item.Header -> bindHeaderRow(holder.view as RouteDetailsListHeader, item.route)
            is Item.PartialRouteItem -> bindItemRow(holder.view as PartialRouteInfoView, item.partialRoute, data.getOrNull(position + 1) is Item.Footer)
            is Item.Footer -> {}
        }
    }

    private fun bindHeaderRow(view: RouteDetailsListHeader, route: Route) {
        with(view) {
            showArrowUp()
            onOnBuyTicketClick = { this@PartialRouteListAdapter.onOnBuyTicketClick.invoke(route) }
            onOnBuyBikeTicketClick = { this@PartialRouteListAdapter.onOnBuyBikeTicketClick.invoke(route) }
            // When the route has no car-sharing object, this click does nothing.
            onOnBuyCarSharingClick = { route.carsharingInfoObject?.let { this@PartialRouteListAdapter.onOnBuyCarSharingClick.invoke(it) } }
            onOnWarningClick = this@PartialRouteListAdapter.onOnWarningClick
            onBuyBusOnDemandTicketClick = { this@PartialRouteListAdapter.onBuyBusOnDemandClick.invoke(route) }
            onInfoLinkClicked = { deepLink ->
                this@PartialRouteListAdapter.onInfoClicked.invoke(deepLink)
            }
            setRoute(route)
        }
    }

    private fun bindDummyHeader(view: DummyHeader, route: Route) {
        view.setOnClickListener { onMapClicked.invoke(route) }
    }

    private fun bindItemRow(view: PartialRouteInfoView, partialRoute: PartialRoute, isLast: Boolean) {
        view.setPartialRoute(partialRoute, isLast)
        view.setOnClickListener {
            onOnPartialRouteClick.invoke(partialRoute)
        }
    }

    /**
     * A route with three partial routes gives six items.
     */
    fun updateData(route: Route) {
        setDataAction.accept(
                listOf(Item.DummyHeader(route)) +
                listOf(Item.Header(route)) +
                route.partialRoutes.asSequence().map { Item.PartialRouteItem(it) }.toList() +
                listOf(Item.Footer)
        )
    }

    /**
     * Both checks use data-class equality, so a row whose content changed is removed and inserted
     * rather than updated in place. Footer is a singleton, so it always matches itself.
     */
    private inner class DiffCallback(private val oldList: List<Item>, private val newList: List<Item>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    }

    sealed class Item {
        data class DummyHeader(val route: Route) : Item()
        data class Header(val route: Route) : Item()
        data class PartialRouteItem(val partialRoute: PartialRoute) : Item()
        object Footer : Item()
    }
}
