/*
 * Shows a RecyclerView list of ticket categories, optionally led by one info row, where each
 * category is either a plain entry or one tied to a purchased multi-ticket. Callers pass data
 * through setData, which wraps it in ViewModel items and submits them to the ListAdapter.
 * getItemViewType maps each item to a layout id, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder fills it in. Plain rows pass their catalog string to onClick, and
 * multi-ticket rows pass their PurchasedTicket to onMultiClick.
 */
package de.torvero.ticketing.amcon.product.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.view.ui.util.devaluedTicketsCount
import de.torvero.ticketing.amcon.sale.view.ui.util.expiredTicketsCount
import de.torvero.ticketing.amcon.sale.view.ui.util.isActive
import de.torvero.ticketing.databinding.ListItemAmconInfoBinding
import de.torvero.ticketing.databinding.ListItemCategoryBinding
import de.torvero.ticketing.databinding.ListItemCategoryMultiTicketBinding
import de.torvero.ticketing.kit.core.util.inflate
import solid.optional.Optional

class TicketCategoryAdapter(
    val onClick: (catalog: String) -> Unit,
    val onMultiClick: (ticket: PurchasedTicket) -> Unit
) : ListAdapter<TicketCategoryAdapter.ViewModel,
        TicketCategoryAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Info carries no data and has no binding branch, so its row keeps its inflated layout as is.
     */
    sealed class ViewModel {
        object Info : ViewModel()
        data class Ticket(val catalog: String) : ViewModel()
        data class MultiTicket(
            val catalog: String,
            val purchasedTicket: PurchasedTicket
        ) : ViewModel()
    }

    // The view type of an item is the id of its layout resource
    override fun getItemViewType(position: Int): Int {
        // onCreateViewHolder switches on these same ids, so a new item kind needs a branch in both
        // places.
        return when (val item = getItem(position)) {
            is ViewModel.Info -> R.layout.list_item_amcon_info
            is ViewModel.Ticket -> R.layout.list_item_category
            is ViewModel.MultiTicket -> R.layout.list_item_category_multi_ticket
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder's binding type is matched first and the item second; if they disagree, the
        // else branch leaves the row unbound.
        when (val binding = holder.binding) {
            is ListItemCategoryBinding -> when (val item = getItem(position)) {
                is ViewModel.Ticket ->
                    binding.bindTicket(catalog = item.catalog)

                else -> {}
            }

            is ListItemCategoryMultiTicketBinding -> when (val item = getItem(position)) {
                is ViewModel.MultiTicket ->
                    binding.bindMultiTicket(
                        catalog = item.catalog,
                        purchasedTicket = item.purchasedTicket
                    )

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the first two gets the multi-ticket binding.
        return when (viewType) {
            R.layout.list_item_amcon_info ->
                ViewHolder(
                    binding = ListItemAmconInfoBinding
                        .bind(
                            parent.inflate(viewType)
                        )
                )
            R.layout.list_item_category ->
                ViewHolder(
                    binding = ListItemCategoryBinding
                        .bind(
                            parent.inflate(viewType)
                        )
                )
            else ->
                ViewHolder(
                    binding = ListItemCategoryMultiTicketBinding
                        .bind(
                            parent.inflate(viewType)
                        )
                )
        }
    }

    private fun ListItemCategoryBinding.bindTicket(catalog: String) {
        title.text = catalog
        // The listener is set again on each bind, so a recycled row reports its current catalog.
        root.setOnClickListener { onClick(catalog) }
    }

    private fun ListItemCategoryMultiTicketBinding.bindMultiTicket(
        catalog: String,
        purchasedTicket: PurchasedTicket
    ) {
        title.text = catalog
        // One timestamp drives both counts and the visibility check, so they all describe the same
        // moment.
        val now = dateForNow()
        multiTicketIndicatorView.setValues(
            expired = purchasedTicket.ticket.expiredTicketsCount(now),
            devalued = purchasedTicket.ticket.devaluedTicketsCount(now),
            available = purchasedTicket.ticket.ticketsRemaining
        )

        // The counts are set even when the indicator is hidden because the ticket is not active at
        // now.
        multiTicketIndicatorView.isVisible =
            purchasedTicket.isActive(now)

        root.setOnClickListener {
            onMultiClick(purchasedTicket)
        }
    }

    fun setData(showInfo: Boolean, list: List<Pair<String, Optional<PurchasedTicket>>>) {
        // The filter yields either an empty list or a single Info item, so the info row, when
        // present, always comes first.
        val infoList = listOf(ViewModel.Info).filter { showInfo }

        val categoryList = list.map {
            // A pair with a present ticket becomes a MultiTicket; for example, ("A", empty)
            // becomes Ticket("A").
            if (it.second.isPresent) {
                ViewModel.MultiTicket(it.first, it.second.get())
            } else {
                ViewModel.Ticket(it.first)
            }
        }

        submitList(infoList + categoryList)
    }

    /**
     * The binding is held as the base ViewBinding type, and onBindViewHolder finds its concrete
     * type with is checks.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean {
            // Identity is full equality, so a row whose data changes counts as one item removed
            // and a new one inserted, not as an update.
            return old == new
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean {
            // DiffUtil calls this only for pairs already judged the same item, so with equality
            // above, it returns true in those cases.
            return old == new
        }
    }
}
