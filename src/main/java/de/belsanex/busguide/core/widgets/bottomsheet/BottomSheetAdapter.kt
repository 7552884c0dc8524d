/*
 * Adapts a title and a list of strings for a RecyclerView, with the title always at position 0 and
 * the items after it. The layout resource id serves as the view type, so onCreateViewHolder
 * inflates that layout and picks the matching binding class. onBindViewHolder then dispatches on
 * the binding's class, and only item rows get a click listener, which receives the row's text.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.BottomSheetDialogItemBinding
import de.belsanex.busguide.databinding.BottomSheetDialogTitleBinding
import de.belsanex.busguide.utils.inflate

internal class BottomSheetAdapter(
    private val title: String,
    private val items: List<String>,
    private val listener: (String) -> Unit
) : RecyclerView.Adapter<BottomSheetAdapter.ViewHolder>() {

    private fun BottomSheetDialogItemBinding.bindItem(text: String, listener: (String) -> Unit) {
        tv.text = text
        root.setOnClickListener { listener(text) }
    }

    private fun BottomSheetDialogTitleBinding.bindTitle(text: String) {
        tv.text = text
    }

    // Position 0 is the title row, the items follow it
    override fun getItemCount() = items.size + 1

    /**
     * Any position other than 0 is an item row, so an empty items list shows only the title.
     */
    override fun getItemViewType(position: Int) =
        if (position == 0) R.layout.bottom_sheet_dialog_title else R.layout.bottom_sheet_dialog_item

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is BottomSheetDialogTitleBinding -> {
                binding.bindTitle(title)
            }

            is BottomSheetDialogItemBinding -> {
                // Offset by one for the title row: position 1 shows items[0], and position 3 shows
                // items[2].
                binding.bindItem(items[position - 1], listener)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == R.layout.bottom_sheet_dialog_title) {
            ViewHolder(BottomSheetDialogTitleBinding.bind(parent.inflate(viewType)))
        } else {
            ViewHolder(BottomSheetDialogItemBinding.bind(parent.inflate(viewType)))
        }

    /**
     * The binding is held as the base ViewBinding type, so onBindViewHolder must check its
     * concrete class to bind it.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
