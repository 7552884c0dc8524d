/*
 * Shows routes grouped under date headers in a RecyclerView, with an optional load-earlier header
 * row and load-later footer row. setList flattens the date groups into one sealed ViewModel
 * sequence, keeps it in a field and submits it to ListAdapter, which diffs it against the previous
 * list through DiffCallback. getItemViewType maps each ViewModel to a layout id,
 * onCreateViewHolder turns that id into the matching binding, and onBindViewHolder sends each item
 * to its bind helper. Clicks reach the owner through public lambda properties that do nothing
 * until assigned.
 */
package de.belsanex.busguide.routeselection.list

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutRouteListFooterBinding
import de.belsanex.busguide.databinding.ListItemRouteDateHeaderBinding
import de.belsanex.busguide.databinding.ListItemRouteItemBinding
import de.belsanex.busguide.databinding.ListItemRouteListHeaderBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.DeepLink
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteListObject
import de.belsanex.busguide.utils.inflate
import solid.collections.Pair

class RouteListAdapter : ListAdapter<RouteListAdapter.ViewModel, RouteListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Holds the list last built by setList; getRouteObject reads from here instead of from
     * getItem.
     */
    private var list: List<ViewModel> = emptyList()

    var onRouteClicked: (Route, Int) -> Unit = { _, _ -> }
    var onLoadForwardRoutes: () -> Unit = {}
    var onLoadBackwardRoutes: () -> Unit = {}
    var onOnWarningClick: (List<Warning>, List<PartialRoute>, String) -> Unit = { _, _, _ -> }
    var onInfoClicked: (DeepLink) -> Unit = {}

    /**
     * Layout resource ids serve as view type ids, so onCreateViewHolder can inflate the viewType
     * directly.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.LoadBackward -> R.layout.list_item_route_list_header
            is ViewModel.LoadForward -> R.layout.layout_route_list_footer
            is ViewModel.DateHeader -> R.layout.list_item_route_date_header
            is ViewModel.RouteItem -> R.layout.list_item_route_item
        }
    }

    /**
     * Returns the route pair only for RouteItem rows and null for headers and footers. With
     * sessions present, position 0 is LoadBackward and gives null. A position outside the list
     * throws.
     */
    fun getRouteObject(position: Int): Pair<Route, Int>? {
        return list[position].let {
            if (it is ViewModel.RouteItem) {
                it.route
            } else
                null
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Each branch checks the binding's concrete type first; if holder and item ever disagree,
        // the row is left unbound rather than crashing.
        when (val item = getItem(position)) {
            is ViewModel.DateHeader -> {
                if (binding is ListItemRouteDateHeaderBinding) bindDate(binding, item.dateString)
            }
            is ViewModel.RouteItem -> {
                if (binding is ListItemRouteItemBinding) bindItem(binding, item.route.first, item.route.second)
            }
            ViewModel.LoadBackward -> {
                if (binding is ListItemRouteListHeaderBinding) bindLoadBackward(binding)
            }
            ViewModel.LoadForward -> {
                if (binding is LayoutRouteListFooterBinding) bindLoadForward(binding)
            }
        }
    }

    /**
     * The else branch handles the route item layout and any other id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            when (viewType) {
                R.layout.layout_route_list_footer -> LayoutRouteListFooterBinding.bind(parent.inflate(viewType))
                R.layout.list_item_route_date_header -> ListItemRouteDateHeaderBinding.bind(parent.inflate(viewType))
                R.layout.list_item_route_list_header -> ListItemRouteListHeaderBinding.bind(parent.inflate(viewType))
                else -> ListItemRouteItemBinding.bind(parent.inflate(viewType))
            }
        )
    }

    /**
     * Example: hasSessions true and two groups with 2 and 1 routes give LoadBackward, DateHeader,
     * RouteItem, RouteItem, DateHeader, RouteItem, LoadForward, seven rows. An empty input gives
     * only the header and footer, or nothing without sessions.
     */
    fun setList(list: List<RouteListObject>, hasSessions: Boolean) {
        this.list = buildList<ViewModel> {
            addAll((if (hasSessions) listOf(ViewModel.LoadBackward) else listOf()))
            addAll(list.flatMap {
                buildList<ViewModel> {
                    add(ViewModel.DateHeader(it.dateString))
                    addAll(it.routes.map { route -> ViewModel.RouteItem(route) })
                }
            })
            addAll((if (hasSessions) listOf(ViewModel.LoadForward) else listOf()))
        }
        submitList(this.list)
    }

    private fun bindDate(binding: ListItemRouteDateHeaderBinding, dateString: String) {
        binding.let { b ->
            b.dateHeader.text = dateString
        }
    }

    private fun bindItem(binding: ListItemRouteItemBinding, route: Route, index: Int) {
        val view = binding.root

        view.apply {
            val screenWidth = resources.displayMetrics.widthPixels
            // Forces the row width to the full screen width in pixels, whatever the parent's
            // width.
            layoutParams = RecyclerView.LayoutParams(screenWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
            setOnClickListener { onRouteClicked(route, index) }
        }
        binding.root.apply {
            val warningListener = WarningListener(resources, route, onOnWarningClick)
            // The swipeable callback stores its value in the root view's tag. The info callback
            // forwards to the adapter's onInfoClicked property rather than to the parameter of the
            // same name.
            setRoute(
                route = route,
                showTransferCount = true, // todo: se we still need this?
                listener = warningListener,
                swipeable = { binding.root.tag = it },
                onInfoClicked = { this@RouteListAdapter.onInfoClicked(it) }
            )
        }
    }

    private fun bindLoadForward(binding: LayoutRouteListFooterBinding) {
        binding.let { b ->
            b.infoTv.visibility = View.VISIBLE
            // Visibility is set again on every bind because holders are reused.
            b.root.setOnClickListener { onLoadForwardRoutes() }
        }
    }

    private fun bindLoadBackward(binding: ListItemRouteListHeaderBinding) {
        binding.let { b ->
            b.root.setOnClickListener { onLoadBackwardRoutes() }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is full equality, so a route whose data changes counts as one removal and one
         * insertion, not as a change. The two object rows are always equal to themselves.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    /**
     * RouteItem carries the Route and the Int that bindItem passes to onRouteClicked.
     */
    sealed class ViewModel() {
        object LoadBackward : ViewModel()
        object LoadForward : ViewModel()
        data class DateHeader(val dateString: String) : ViewModel()
        data class RouteItem(val route: Pair<Route, Int>) : ViewModel()
    }

    /**
     * Holds the binding as the base ViewBinding type; onBindViewHolder casts it by type check.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
