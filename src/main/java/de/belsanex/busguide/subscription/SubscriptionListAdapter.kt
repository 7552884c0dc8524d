/*
 * Shows subscriptions in a RecyclerView list. Each row shows its lines with their agencies, and
 * the short weekday names of its first rule. setData wraps each Subscription in a ViewModel.Item
 * and submits it, and DiffUtil matches rows by subscription id. changeEditMode sets a shared flag
 * and rebinds every row, which swaps the arrow for a delete button.
 */
package de.belsanex.busguide.subscription

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemSubscriptionBinding
import de.belsanex.busguide.subscription.domain.model.Subscription
import de.belsanex.busguide.subscription.domain.util.stringResShort
import de.belsanex.busguide.subscription.domain.util.title
import de.belsanex.busguide.utils.inflate

class SubscriptionListAdapter(
    val onSelectClicked: (Subscription) -> Unit,
    val onDelete: (Subscription) -> Unit,
) :
    ListAdapter<SubscriptionListAdapter.ViewModel, SubscriptionListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Every row must be rebound here because editMode changes each row while the items stay equal,
     * so DiffUtil would report no change.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    /**
     * Read by bindItem on each bind; false shows arrows.
     */
    private var editMode = false

    inner class ViewHolder(val binding: ListItemSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        data class Item(val subscription: Subscription) : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Item is the only subclass, so both sides are Items and rows match by subscription id.
         */
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean =
            old.takeIf { it is ViewModel.Item }?.let { it as ViewModel.Item }?.subscription?.id ==
                    new.takeIf { it is ViewModel.Item }?.let { it as ViewModel.Item }?.subscription?.id


        /**
         * Compares the subscriptions with Subscription's own equals.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean =
            old.takeIf { it is ViewModel.Item }?.let { it as ViewModel.Item }?.subscription ==
                    new.takeIf { it is ViewModel.Item }?.let { it as ViewModel.Item }?.subscription

        /**
         * When both are Items this returns Unit, a non-null payload, so a changed row keeps its
         * holder; onBindViewHolder ignores payloads and rebinds it fully.
         */
        override fun getChangePayload(old: ViewModel, new: ViewModel): Any? {
            return takeIf {
                old is ViewModel.Item &&
                        new is ViewModel.Item
            }?.let { }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            when (val item = getItem(position)) {
                is ViewModel.Item -> binding.bindItem(
                    item,
                    onSelectClicked
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ListItemSubscriptionBinding.bind(parent.inflate(R.layout.list_item_subscription))
        return ViewHolder(binding)
    }

    private fun ListItemSubscriptionBinding.bindItem(
        item: ViewModel.Item,
        onSelectClicked: (Subscription) -> Unit,
    ) {
        // For lines A of agency X and B of agency Y this gives "A (X), B (Y)". The empty check is
        // needed because reduce throws on an empty list.
        title.text = item.subscription.lines.map {
            "${it.title()} (${it.agency})"
        }.let {
            it.takeIf { it.isNotEmpty() }?.reduce { acc, s -> "$acc, $s" } ?: ""
        }

        // Only the first rule is used; no rules, null weekdays or no weekdays give "".
        subtitle.text = item.subscription.rules.firstOrNull()?.weekdays?.map {
            root.resources.getString(it.stringResShort())
        }?.let { it.takeIf { it.isNotEmpty() }?.reduce { acc, s -> "$acc, $s" } ?: "" } ?: ""


        if (editMode) {
            arrow.visibility = View.GONE
            delete.visibility = View.VISIBLE
        } else {
            arrow.visibility = View.VISIBLE
            delete.visibility = View.GONE
        }

        // Listeners are set again on each bind so that a recycled holder acts on its current
        // subscription.
        delete.setOnClickListener {
            onDelete(item.subscription)
        }

        root.setOnClickListener { onSelectClicked(item.subscription) }
    }


    fun setData(list: List<Subscription>) {
        val new = list.map { ViewModel.Item(it) }

        // submitList diffs the new list against the shown one off the main thread.
        submitList(new)
    }
}
