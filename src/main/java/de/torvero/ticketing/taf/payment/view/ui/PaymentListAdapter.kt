/*
 * Lists payment configurations for selection, each row showing an icon, a collapsible description
 * and an arrow toggle. setData wraps each config in ViewModel.Item and submits the list, so
 * ListAdapter diffs it against the previous one. Expansion is kept outside the items in
 * expandedSet, keyed by config equality, and read on every bind. Tapping the arrow flips the
 * config in that set and calls beginDelayedTransition. It then rebinds all rows. Tapping the row
 * reports the config through onClick.
 */
package de.torvero.ticketing.taf.payment.view.ui

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemPaymentBinding
import de.torvero.ticketing.kit.core.util.inflate
import de.torvero.ticketing.taf.configuration.PaymentConfig

class PaymentListAdapter(
        val beginDelayedTransition: () -> Unit,
        val onClick: (PaymentConfig) -> Unit
) : ListAdapter<PaymentListAdapter.ViewModel, PaymentListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Sealed with a single case, so the when expressions over it are exhaustive without an else
     * branch.
     */
    sealed class ViewModel {
        data class Item(val config: PaymentConfig) : ViewModel()
    }

    private var list: List<ViewModel> = emptyList()

    /**
     * Membership relies on PaymentConfig equality and hashing, so a config stays expanded after
     * setData if an equal config is submitted again.
     */
    private var expandedSet = HashSet<PaymentConfig>()

    private fun bindTicket(view: ListItemPaymentBinding, item: ViewModel.Item) {
        val config = item.config
        view.imageView.setContents(config.icon)
        val isExpanded = expandedSet.contains(config)
        view.description.setText(config.description)
        view.description.isVisible = isExpanded
        view.arrow.rotation = if (isExpanded) 90f else 0f
        view.arrow.setOnClickListener {
            // isExpanded is captured at bind time. This stays correct because every toggle calls
            // notifyDataSetChanged, which rebinds the row and installs a listener with the fresh
            // value.
            if (isExpanded) {
                expandedSet.remove(config)
            } else {
                expandedSet.add(config)
            }
            // The transition callback runs before the rebind so the caller can record the layout
            // before the description visibility and arrow rotation change.
            beginDelayedTransition()
            notifyDataSetChanged()
        }
        view.root.setOnClickListener {
            onClick(config)
        }
    }

    override fun getItemViewType(position: Int): Int {

        val viewModel = getItem(position)

        // The view type is the layout resource id itself, which onCreateViewHolder inflates
        // directly.
        return when (viewModel) {
            is ViewModel.Item -> R.layout.list_item_payment
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.binding
        val viewModel = getItem(position)
        if (view is ListItemPaymentBinding && viewModel is ViewModel.Item) {
            bindTicket(view, viewModel)
        }
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentListAdapter.ViewHolder {
        /**
         * Every view type is bound as ListItemPaymentBinding, so this only works while
         * list_item_payment is the sole layout returned.
         */
        return ViewHolder(ListItemPaymentBinding.bind(parent.inflate(viewType)))
    }

    fun setData(data: List<PaymentConfig>) {
        val sortedList = mutableListOf<ViewModel>()
        for (item in data) {
            // Items keep the order of the given list; nothing is reordered.
            sortedList.add(ViewModel.Item(item))
        }
        this.list = sortedList
        submitList(sortedList)
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, model: ViewModel) = old == model

        override fun areItemsTheSame(old: ViewModel, model: ViewModel) = when (old) {
            is ViewModel.Item -> {
                when (model) {
                    is ViewModel.Item -> old.config == model.config
                    else -> old == model
                }
            }
        }

        /**
         * A non-null payload for an Item pair makes DiffUtil report a payload change, not a full
         * item change. The two-argument onBindViewHolder still rebinds the whole row.
         */
        override fun getChangePayload(old: ViewModel, model: ViewModel): Any? = when (old) {
            is ViewModel.Item -> {
                when (model) {
                    is ViewModel.Item -> Unit
                    else -> null
                }
            }
        }
    }
}
