/*
 * Lists via routes as checkable rows and tracks one selected route. setData submits the route
 * names, and if nothing is selected yet it picks the first entry and reports it through onClick,
 * so the caller gets an initial choice without user input. Every change of selected redraws all
 * rows, and bindItem checks the row whose name equals the selected value. Tapping a row selects
 * its route and reports it through the same onClick.
 */
package de.torvero.ticketing.heag.product.view.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.torvero.ticketing.R
import de.torvero.ticketing.databinding.ListItemViaBinding
import de.torvero.ticketing.kit.core.util.inflate
import solid.optional.Optional

class ViaAdapter(val onClick: (String) -> Unit) : ListAdapter<ViaAdapter.ViewModel, ViaAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The setter refreshes every row, so the previously checked row is unchecked and the new one
     * checked.
     */
    var selected: Optional<String> = Optional.empty()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    data class ViewModel(val via: String)

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(ListItemViaBinding.bind(parent.inflate(R.layout.list_item_via)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            when (val binding = holder.binding) {
                is ListItemViaBinding -> bindItem(binding, getItem(position))
                else -> {}
            }

    private fun bindItem(view: ListItemViaBinding, item: ViewModel) {
        // The route name "ohne Umweg" is shown as "Direkt"; any other name, such as "Hbf", shows
        // as "Über Hbf".
        view.title.text = if (item.via == "ohne Umweg") "Direkt" else "Über ${item.via}"
        view.title.isChecked = selected.orNull() == item.via
        view.root.setOnClickListener {
            // selected is set before onClick, so the redraw shows the new check whatever the
            // callback does.
            selected = Optional.of(item.via)
            onClick(item.via)
        }
    }

    fun setData(list: List<String>) {
        submitList(list.map { ViewModel(it) })
        // Only an empty selection is defaulted; a selection kept from an earlier call stays even
        // if new data no longer contains that route.
        if (!selected.isPresent) {
            val default = list.firstOrNull()
            selected = Optional.of(list.firstOrNull())
            default?.let {
                onClick(it)
            }
        }
    }

    /**
     * ViewModel is a data class, so == compares the via strings.
     */
    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }
}
