/*
 * Shows lines as a tappable subscription list and reports which lines are chosen. init loads the
 * lines into a private list. Each tap flips the subscribed flag of the row with the same id,
 * rebuilds that list and submits it again. selectedLines reads the same private list, so it
 * reflects taps at once, without waiting for the adapter's diff.
 */
package de.belsanex.busguide.messaging

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemMessagingLineBinding
import de.belsanex.busguide.messaging.domain.model.Line
import de.belsanex.busguide.utils.inflate

class MessagingSettingAdapter : ListAdapter<MessagingSettingAdapter.ViewModel, MessagingSettingAdapter.ViewHolder>(DiffCallback()) {

    data class ViewModel(
        val line: Line
    )

    inner class ViewHolder(val binding: ListItemMessagingLineBinding) : RecyclerView.ViewHolder(binding.root)

    private var list: List<ViewModel> = emptyList()
    private val toggle = { filter: Line ->
        list = list.map { model ->
            when (model.line.id == filter.id) {
                true -> model.copy(line = model.line.copy(subscribed = !model.line.subscribed))
                false -> model
            }
        }
        submitList(list)
    }

    private fun bindItem(holder: ViewHolder, item: ViewModel) = with(holder.binding) {
        title.text = item.line.name
        enable.isVisible = item.line.subscribed
        root.setOnClickListener { toggle(item.line) }
    }

    /**
     * Items match by line id, and their contents are compared with data-class equality. The
     * non-null Unit payload marks a change as partial, so the existing holder is rebound.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(old: ViewModel, new: ViewModel) = old.line.id == new.line.id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel) = old == new

        override fun getChangePayload(old: ViewModel, new: ViewModel) = Unit
    }

    /**
     * Replaces the whole list, so any earlier toggles are lost.
     */
    fun init(lines: List<Line>) {
        this.list = lines.map { ViewModel(it) }
        submitList(this.list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bindItem(holder, getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ListItemMessagingLineBinding.bind(parent.inflate(R.layout.list_item_messaging_line))
    )

    /**
     * Returns the lines whose flag is set, in list order.
     */
    fun selectedLines(): List<Line> = list.filter { it.line.subscribed }.map { it.line }
}
