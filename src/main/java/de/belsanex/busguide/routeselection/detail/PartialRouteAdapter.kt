/*
 * Shows a route's details in a RecyclerView as one header row for the current route followed by
 * one row per partial route. updateData copies the incoming partial routes, derives per-row flags
 * from their positions, prepends a Header holding the route as it is at that moment, and hands the
 * list to ListAdapter, which diffs it with DiffCallback. getItemViewType and onCreateViewHolder
 * share the type numbers 0 and 1, and onBindViewHolder relies on that pairing when it casts each
 * holder's view. Set route before calling updateData, since the header only sees the value read
 * there.
 */
package de.belsanex.busguide.routeselection.detail

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.map.mapobjects.MapObject
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route

class PartialRouteAdapter :
    ListAdapter<PartialRouteAdapter.ViewModel, PartialRouteAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Each kind of list row has one subclass, and the when blocks below rely on there being
     * exactly these two.
     */
    sealed class ViewModel {

        data class Header(val route: Route?) : de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel()

        data class PartialRouteItem(
            val partialRoute: PartialRoute,
            val isDestination: Boolean,
            val firstOne: Boolean,
            val longClickable: Boolean
        ): de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel()

    }

    /**
     * Read only in updateData, so changing it does not change the header until updateData runs
     * again.
     */
    var route: Route? = null

    /**
     * The header lambdas read these properties when clicked, so a later reassignment still takes
     * effect, except onOnWarningClick, which is copied into the view when it is bound.
     */
    var onOnBuyTicketClick: (Route) -> Unit = PartialRouteAdapterOnOnBuyTicketClickClosure
    var onOnBuyBikeTicketClick: (Route) -> Unit = { }
    var onOnBuyCarSharingClick: (MapObject) -> Unit = PartialRouteAdapterOnOnBuyCarSharingClickClosure
    var onOnWarningClick: (List<Warning>, List<PartialRoute>, String)
    -> Unit = PartialRouteAdapterOnOnWarningClickClosure
    var onOnPartialRouteClick: (PartialRoute, Boolean) -> Unit = PartialRouteAdapterOnOnPartialRouteClickClosure
    var onOnPartialRouteLongClick: (PartialRoute) -> Unit = PartialRouteAdapterOnOnPartialRouteLongClickClosure
    var onBuyBusOnDemandClick: (Route) -> Unit = { }
    var onInfoClicked: (DeepLink) -> Unit = { }

    private fun bindHeaderRow(view: RouteDetailsListHeader, route: Route?) {
        // A null route leaves the header without listeners or route data.
        route ?: return
        view.onOnBuyTicketClick = {
            onOnBuyTicketClick(route) }
        view.onOnBuyBikeTicketClick = {
            onOnBuyBikeTicketClick(route) }
        view.onOnBuyCarSharingClick = {
            route.carsharingInfoObject?.let { onOnBuyCarSharingClick(it) }
        }
        // Passed on as the current value, so a later reassignment reaches this header only when it
        // is bound again.
        view.onOnWarningClick = onOnWarningClick
        view.onBuyBusOnDemandTicketClick = { onBuyBusOnDemandClick(route) }
        view.onInfoLinkClicked = { onInfoClicked(it) }
        view.setRoute(route)
    }

    private fun bindItemRow(view: PartialRouteInfoView, item: ViewModel.PartialRouteItem) {
        val partialRoute = item.partialRoute
        view.setPartialRoute(partialRoute, item.isDestination)
        view.setOnClickListener {
            onOnPartialRouteClick(partialRoute, item.firstOne)
        }
        view.setOnLongClickListener {
            val clickable = item.longClickable
            if (clickable) {
                onOnPartialRouteLongClick(partialRoute)
            }
            // Returning the flag consumes the long press only when it triggered the callback;
            // otherwise the press is left unhandled.
            clickable
        }
    }


    /**
     * These numbers must match the cases in onCreateViewHolder, or the casts in onBindViewHolder
     * fail.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.Header -> 0
        is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem -> 1
    }

    override fun onBindViewHolder(holder: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewHolder,
                                  position: Int) {
        when (val viewModel = getItem(position)) {
            is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.Header ->
                bindHeaderRow(holder.view as RouteDetailsListHeader, viewModel.route)
            is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem -> bindItemRow(
                holder.view as PartialRouteInfoView,
                viewModel
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewHolder =
        ViewHolder(
            when (viewType) {
                0 -> RouteDetailsListHeader(parent.context)
                1 -> PartialRouteInfoView(parent.context)
                else -> throw IllegalStateException("Unknown viewType $viewType")
            }
        )

    fun updateData(data: List<PartialRoute>) {
        // Clone the partial routes; track points are not taken over by copy()
        // and are set separately.
        val newData = data.map {
            it.copy().also { d ->
                d.trackPoints = it.trackPoints
            }
        }

        // Example with three partial routes: index 0 is firstOne and not long-clickable, index 1
        // is only long-clickable, and index 2 is both the destination and long-clickable. A single
        // route is first and destination but not long-clickable, and an empty list yields only the
        // header.
        val dataSize = newData.size

        val header = listOf(de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.Header(
            route))
        val content = newData.mapIndexed { index, partialRoute ->
            de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem(
                partialRoute,
                isDestination = index == dataSize - 1,
                firstOne = index == 0,
                longClickable = index != 0 && dataSize > 1
            )
        }

        // ListAdapter diffs this list against the previous one and then updates only the rows that
        // changed.
        submitList(header + content.toList())
    }

    private class DiffCallback :
        DiffUtil.ItemCallback<de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel>() {

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel,
                                        new: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel): Boolean {
            // Partial route rows compare their routes with strictlyEquals and ignore the row
            // flags, while headers use data class equality, which compares their routes.
            return if (old is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem
                && new is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem)
                old.partialRoute.strictlyEquals(new.partialRoute)
            else
                old == new
        }

        override fun areItemsTheSame(old: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel,
                                     new: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel): Boolean {

            // Partial route rows count as the same item when their routes are equal under equals,
            // so changed flags alone still keep the row in place.
            var itemOld: Any = old
            var itemNew: Any = new

            if (old is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem
                && new is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem)
            {
                itemOld = old.partialRoute
                itemNew = new.partialRoute
            }

            return itemOld == itemNew
        }

        /**
         * A non-null payload lets the item animator reuse the existing holder for a changed
         * partial route row instead of cross-fading to a new one; the payload carries no data and
         * the whole row is bound again.
         */
        override fun getChangePayload(old: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel,
                                      new: de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel): Unit? =
            if (old is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem
                && new is de.belsanex.busguide.routeselection.detail.PartialRouteAdapter.ViewModel.PartialRouteItem
            ) Unit else null
    }

}
