/*
 * Shows subscription lines as selectable rows, with an optional footer row at the end. setData
 * turns (line, selected) pairs into Item rows and hands the list to ListAdapter, which diffs it
 * against the previous list using DiffCallback. The view type is the row's layout id, so
 * onCreateViewHolder can inflate it directly. Tapping a row passes its line to onSelectClicked.
 * Footer rows get no data.
 */
package de.belsanex.busguide.subscription

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.core.models.drawableId
import de.belsanex.busguide.databinding.ListItemEmptySearchFooterBinding
import de.belsanex.busguide.databinding.ListItemSubscriptionLineBinding
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.utils.inflate

class SubscriptionLineAdapter(
    val onSelectClicked: (line: SubscriptionLine) -> Unit,
) : ListAdapter<SubscriptionLineAdapter.ViewModel, SubscriptionLineAdapter.ViewHolder>(DiffCallback()) {

    sealed class ViewModel {
        data class Item(val line: SubscriptionLine, val selected: Boolean) : ViewModel()
        object Footer : ViewModel()
    }

    override fun getItemViewType(position: Int): Int {
        // Using layout ids as view types avoids a separate mapping between types and layouts.
        return when (currentList[position]) {
            is ViewModel.Item -> R.layout.list_item_subscription_line
            is ViewModel.Footer -> R.layout.list_item_empty_search_footer
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Footer holders match no branch and are left as inflated.
        when (val viewBinding = holder.binding) {
            is ListItemSubscriptionLineBinding -> when (val item = currentList[position]) {
                is ViewModel.Item -> bindItem(viewBinding, item)
                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the line layout produces a footer holder.
        return if (viewType == R.layout.list_item_subscription_line) {
            val binding = ListItemSubscriptionLineBinding.bind(parent.inflate(viewType))
            ViewHolder(binding)
        } else {
            val binding = ListItemEmptySearchFooterBinding.bind(parent.inflate(viewType))
            ViewHolder(binding)
        }
    }

    private fun bindItem(binding: ListItemSubscriptionLineBinding, item: ViewModel.Item) {
        binding.icon.setImageResource(item.line.transportationType.drawableId())
        binding.line.text = item.line.name
        binding.agency.text = item.line.agency
        binding.check.isVisible = item.selected
        // The listener is set again on every bind, so it always refers to the item now in that
        // position.
        binding.root.setOnClickListener {
            onSelectClicked(item.line)
        }
    }

    fun setData(
        list: List<Pair<SubscriptionLine, Boolean>>,
        showDummyFooter: Boolean = false,
    ) {
        // Filtering a one-element list keeps the footer only when showDummyFooter is true. For
        // example, two pairs with true give three rows, and with false give two.
        super.submitList(
            list.map { ViewModel.Item(it.first, it.second) } +
                listOf(ViewModel.Footer)
                    .filter { showDummyFooter }
        )
    }

    private class DiffCallback :
        DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
            // Items count as the same row when their lines are equal, so toggling selected is
            // treated as a content change of that row rather than a removal and an insertion.
            // Footer is a single object, so plain equality matches it.
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
                oldItem.line == newItem.line
            } else {
                oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem

        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            // A non-null payload for item changes lets the default animator rebind the existing
            // holder in place instead of cross-fading. The payload itself is never read, because
            // only the two-argument onBindViewHolder is overridden.
            return if (oldItem is ViewModel.Item && newItem is ViewModel.Item) {
                Unit
            } else {
                null
            }
        }
    }

    /**
     * The holder stores the binding as the ViewBinding base type, so it can hold either the line
     * binding or the footer binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
