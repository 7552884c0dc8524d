/*
 * Shows a list of route fares, grouped under header rows, with an indicator for an owned
 * multi-ticket on each fare row. setList flattens grouped pairs into Header and Item rows and
 * submits them for diffing. getItemViewType returns a layout resource id, onCreateViewHolder
 * inflates that id into the matching binding, and onBindViewHolder sends each binding and row pair
 * to its bind method. Tapping a fare row calls one of the two constructor callbacks.
 */
package de.belsanex.busguide.routeselection.fare

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import solid.optional.Optional
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemFareBinding
import de.belsanex.busguide.databinding.ListItemHeaderBinding
import de.belsanex.busguide.routeselection.model.RouteFare
import de.belsanex.busguide.utils.inflate
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.view.ui.util.devaluedTicketsCount
import de.torvero.ticketing.amcon.sale.view.ui.util.expiredTicketsCount
import java.util.Locale

class FareListAdapter(
    val onClick: (RouteFare) -> Unit,
    val onMultiTicketClick: (PurchasedTicket) -> Unit,
) : ListAdapter<FareListAdapter.ViewModel, FareListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Rows are the same item only when fully equal, so any change to a fare or ticket is treated
     * as removing one row and inserting another.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }

    sealed class ViewModel {
        data class Header(val title: String) : ViewModel()
        data class Item(val pair: Pair<RouteFare, Optional<PurchasedTicket>>) : ViewModel()
    }

    /**
     * The layout id serves as the view type, so onCreateViewHolder can inflate it directly.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ViewModel.Header -> R.layout.list_item_header
        is ViewModel.Item -> R.layout.list_item_fare
    }

    inner class ViewHolder(
        val binding: ViewBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        /**
         * There is no else branch: if the binding type and row type do not match, the row is left
         * unbound and keeps its old content.
         */
        when {
            binding is ListItemHeaderBinding && item is ViewModel.Header -> bindHeader(binding, item)
            binding is ListItemFareBinding && item is ViewModel.Item -> bindItem(binding, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Any view type other than the header layout inflates the fare layout.
            R.layout.list_item_header -> ViewHolder(ListItemHeaderBinding.bind(parent.inflate(viewType)))
            else -> ViewHolder(ListItemFareBinding.bind(parent.inflate(viewType)))
        }
    }

    private fun bindHeader(binding: ListItemHeaderBinding, model: ViewModel.Header) {
        binding.header.text = model.title
    }

    private fun bindItem(binding: ListItemFareBinding, model: ViewModel.Item) {
        val (fare, multiTicket) = model.pair

        binding.title.text = fare.name
        binding.price.text = "Preis ${fare.fareAdult.getPriceFormat()}"
        binding.priceLevel.text = "Preisstufe ${fare.unitsAdult}"
        binding.shoppingCart.visibility = if (fare.wvgBuyable) View.VISIBLE else View.GONE

        val now = dateForNow()
        val isPresent = multiTicket.isPresent
        // Short-circuiting means get() runs only when a ticket is present. A present ticket with 0
        // remaining counts as having no tickets left.
        val hasTicketsLeft = (isPresent && multiTicket.get().ticket.ticketsRemaining > 0)

        binding.multiTicketIndicatorView.visibility = if (isPresent) View.VISIBLE else View.GONE
        // This icon is set even when the cart view is hidden because the fare is not buyable.
        binding.shoppingCart.setImageResource(if (hasTicketsLeft) R.drawable.ic_available else R.drawable.ic_outline_shopping_cart_24px)

        // The expired and devalued counts use the single now captured above, so all three values
        // refer to the same moment.
        multiTicket.ifPresent {
            binding.multiTicketIndicatorView.apply {
                setValues(
                    it.ticket.expiredTicketsCount(now),
                    it.ticket.devaluedTicketsCount(now),
                    it.ticket.ticketsRemaining,
                )
            }
        }

        binding.root.setOnClickListener {
            when {
                // For example, a ticket with 0 remaining, or no ticket at all, falls through to
                // onClick(fare).
                hasTicketsLeft -> onMultiTicketClick(multiTicket.get())
                else -> onClick(fare)
            }
        }
    }

    // Flattens each group into its header followed by the group's fares
    fun setList(data: List<Pair<String, List<Pair<RouteFare, Optional<PurchasedTicket>>>>>) {
        // An empty data list gives an empty list; one group gives its
        // header plus its fares, e.g. two groups of 2 and 3 fares give 7 rows.
        submitList(data.map {
            listOf<FareListAdapter.ViewModel>(FareListAdapter.ViewModel.Header(it.first)) + it.second.map { FareListAdapter.ViewModel.Item(it) }
        }.flatten())
    }

    private fun Double.getPriceFormat(): String {
        // Only an exact 0.0 shows "-". Other prices use German formatting, so 2.5 becomes "2,50
        // €".
        return if (this == 0.0) {
            "-"
        } else {
            String.format(Locale.GERMANY, "%.2f €", this)
        }
    }
}
