/*
 * Shows a list of price rows followed by one consent row in a RecyclerView. setData wraps each
 * OrderPriceInfo in an Item and appends exactly one Terms entry carrying the three checkbox
 * states. The layout id doubles as the view type, which picks the binding in onCreateViewHolder
 * and the bind path in onBindViewHolder. Clicks only invoke the constructor callbacks and never
 * change the checkbox state held here. The caller must call setData with a new Triple for the
 * boxes to show the change.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemPriceInfoBinding
import de.torvero.ticketing.databinding.TafConditionsBinding
import de.torvero.ticketing.kit.core.ui.setHtml
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.payment.domain.model.OrderPriceInfo

internal class ExecuteSalePriceListAdapter(
    private val showAcceptPrivacyPolicy: Boolean,
    val toggleTerms: () -> Unit,
    val toggleBikeBoxTerms: () -> Unit,
    val togglePrivacyStatement: () -> Unit,
    val onConditionClick: () -> Unit,
    val onDataProtectionClick: () -> Unit,
    val onBikeBoxTermsClick: () -> Unit
) : ListAdapter<ExecuteSalePriceListAdapter.ViewModel, ExecuteSalePriceListAdapter.ViewHolder>(
    DiffCallback()
) {

    /**
     * Neither this flag nor isEnable is part of any ViewModel, so DiffUtil cannot see their
     * changes. The setters therefore rebind every row through notifyDataSetChanged.
     */
    var showBikeBoxTerm: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isEnable: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Returns the layout resource id as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ViewModel.Item -> R.layout.list_item_price_info
        is ViewModel.Terms -> R.layout.taf_conditions
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every view type other than the price row falls through to the conditions layout.
        return if (viewType == R.layout.list_item_price_info) {
            ViewHolder(ListItemPriceInfoBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(TafConditionsBinding.bind(parent.inflate(viewType)))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.binding
        val item = getItem(position)
        // Binds only when the binding type matches the item type; any mismatched pair leaves the
        // holder untouched.
        if (view is ListItemPriceInfoBinding && item is ViewModel.Item) {
            bindItem(view, item.item)

        } else if (view is TafConditionsBinding && item is ViewModel.Terms) {
            bindTerms(view, item.pair)
        }
    }

    /**
     * The Triple order is terms, then bike box terms, then privacy statement. For example, two
     * price infos give three rows with the terms row at index 2. An empty list gives just the
     * terms row.
     */
    fun setData(pair: Triple<Boolean, Boolean, Boolean>, list: List<OrderPriceInfo>) {
        val items = mutableListOf<ViewModel>()
        list.mapTo(items) { ViewModel.Item(it) }
        items.add(ViewModel.Terms(pair))
        submitList(items)
    }

    private fun bindItem(view: ListItemPriceInfoBinding, item: OrderPriceInfo) {
        view.title.setHtml(item.name)
        view.price.setHtml(item.price)
    }

    private fun bindTerms(view: TafConditionsBinding, pair: Triple<Boolean, Boolean, Boolean>) {
        view.termsLink.isEnabled = isEnable
        view.termsLink.setOnClickListener { onConditionClick() }

        view.privacyStatementLink.isEnabled = isEnable
        view.privacyStatementLink.setOnClickListener { onDataProtectionClick() }

        view.acceptTerms.isEnabled = isEnable
        // The checked state comes only from the Triple. A tap calls toggleTerms, and the box keeps
        // the new state only if setData later supplies it.
        view.acceptTerms.isChecked = pair.first
        view.acceptTerms.setOnClickListener { toggleTerms() }

        // INVISIBLE keeps the checkbox's space in the layout, unlike the GONE used for the bike
        // box layout.
        view.privacyStatement.visibility = if (!showAcceptPrivacyPolicy) View.INVISIBLE else View.VISIBLE
        view.privacyStatement.isEnabled = isEnable
        view.privacyStatement.isChecked = pair.third
        view.privacyStatement.setOnClickListener { togglePrivacyStatement() }

        view.acceptBikeBoxTerms.isEnabled = isEnable
        view.acceptBikeBoxTerms.isChecked = pair.second
        view.acceptBikeBoxTerms.setOnClickListener { toggleBikeBoxTerms() }
        view.bikeBoxTermsLayout.visibility = if (showBikeBoxTerm) View.VISIBLE else View.GONE
        view.bikeBoxTermsLink.isEnabled = isEnable
        view.bikeBoxTermsLink.setOnClickListener { onBikeBoxTermsClick() }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        // There is only one terms entry, so any two terms entries count as the same item
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            // Price rows are matched by full equality, so a changed price counts as a removal plus
            // an insertion.
            return if (oldItem is ViewModel.Terms && newItem is ViewModel.Terms) true
            else oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            // A non-null payload for the terms row lets RecyclerView rebind the existing holder in
            // place. The two-argument onBindViewHolder ignores the payload and does a full bind.
            return if (oldItem is ViewModel.Terms && newItem is ViewModel.Terms) Unit
            else null
        }
    }

    /**
     * Holds the base ViewBinding type, so onBindViewHolder must check which concrete binding it
     * got.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        data class Item(val item: OrderPriceInfo) : ViewModel()

        // first: terms accepted, second: bike box terms accepted, third: privacy statement accepted
        data class Terms(val pair: Triple<Boolean, Boolean, Boolean>) : ViewModel()
    }
}
