/*
 * Turns a list of line groups into one flat RecyclerView list for choosing which transport lines
 * to show. The list holds a select-all row, then for each group a header, a group toggle and one
 * row per line. Rows never change their own selection. Taps go out through the three callback
 * properties, and new check states reach the rows only when setData is called again and DiffUtil
 * compares the old and new lists.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemFilterSelectAllBinding
import de.belsanex.busguide.databinding.ListItemRideSettingBinding
import de.belsanex.busguide.databinding.ListItemSettingSectionHeaderBinding
import de.belsanex.busguide.utils.inflate

class FilterListAdapter : ListAdapter<FilterListAdapter.ViewModel, FilterListAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The callbacks default to no-ops, so taps made before the owner assigns them do nothing.
     */
    var onAllSelected : (selected:Boolean) -> Unit = {}
    var onLineSelected : (item: LineViewModel) -> Unit = {}
    var onGroupSelected : (item: GroupViewModel) -> Unit = {}

    sealed class ViewModel {
        /**
         * viewId defaults to 0, so the single select-all row always matches itself across lists
         * and only its selected flag can differ.
         */
        data class SelectAllButton(val viewId : Int = 0, val selected:Boolean) : ViewModel()
        data class Header(val text:String) : ViewModel()
        data class SelectGroupButton(val item: GroupViewModel) : ViewModel()
        data class Item(val item : LineViewModel) : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {

        override fun areItemsTheSame(oldItem : ViewModel, newItem : ViewModel) : Boolean {
            return when {
                // Lines and group buttons are matched by title. A changed selected flag is
                // therefore an in-place update, while a changed title counts as a removal plus an
                // insertion.
                oldItem is ViewModel.Item && newItem is ViewModel.Item -> oldItem.item.title == newItem.item.title
                oldItem is ViewModel.SelectGroupButton && newItem is ViewModel.SelectGroupButton -> oldItem.item.title == newItem.item.title
                oldItem is ViewModel.SelectAllButton && newItem is ViewModel.SelectAllButton -> oldItem.viewId == newItem.viewId
                else -> oldItem == newItem
            }
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem : ViewModel, newItem : ViewModel) : Boolean {
            return oldItem == newItem
        }

        /**
         * Returning a non-null payload lets the default item animator rebind the existing holder
         * instead of cross-fading between two holders.
         */
        override fun getChangePayload(oldItem: ViewModel, newItem: ViewModel): Any? {
            return Unit
        }
    }

    private fun bindSelectAllButton(binding:ListItemFilterSelectAllBinding, item:ViewModel.SelectAllButton) = with(binding){
        imgCheck.visibility = if(item.selected) View.VISIBLE else View.GONE
        binding.root.setOnClickListener {
            // The new value is the opposite of what the row currently shows, so tapping a checked
            // row sends false.
            onAllSelected(imgCheck.visibility != View.VISIBLE)
        }
    }

    private fun bindHeader(binding:ListItemSettingSectionHeaderBinding, text:String) = with(binding) {
        header.text = text
    }

    private fun bindItem(binding : ListItemRideSettingBinding, item : LineViewModel) = with(binding) {
        icon.setType(item.type)
        title.text = item.title
        check.visibility = if(item.selected) View.VISIBLE else View.GONE
        root.setOnClickListener {
            onLineSelected(item)
        }
    }

    private fun bindSelectGroupButton(binding : ListItemRideSettingBinding, item : GroupViewModel) = with(binding) {
        icon.setType(item.type)
        title.text = root.resources.getString(R.string.btn_select_all)
        // The group check follows its lines rather than any stored flag on the group.
        check.visibility = if(isSelected(item)) View.VISIBLE else View.GONE
        root.setOnClickListener {
            onGroupSelected(item)
        }
    }

    /**
     * A group counts as selected only when every line in it is selected; a group with no lines
     * counts as selected.
     */
    private fun isSelected(group:GroupViewModel) = group.list.all { it.selected }

    /**
     * Layout resource ids double as view types, so onCreateViewHolder can inflate the type
     * directly. Group buttons and lines share one layout and can recycle each other's holders.
     */
    override fun getItemViewType(position : Int) : Int = when(val item = getItem(position)) {
        is ViewModel.SelectAllButton -> R.layout.list_item_filter_select_all
        is ViewModel.Header -> R.layout.list_item_setting_section_header
        is ViewModel.SelectGroupButton,
        is ViewModel.Item -> R.layout.list_item_ride_setting
    }

    override fun onBindViewHolder(holder : ViewHolder, position : Int) {
        val binding = holder.binding
        val item = getItem(position)
        // Each branch needs the binding class and the model type to agree. Any other pairing binds
        // nothing.
        when {
            binding is ListItemFilterSelectAllBinding && item is ViewModel.SelectAllButton -> bindSelectAllButton(binding, item)
            binding is ListItemSettingSectionHeaderBinding && item is ViewModel.Header -> bindHeader(binding, item.text)
            binding is ListItemRideSettingBinding && item is ViewModel.SelectGroupButton -> bindSelectGroupButton(binding, item.item)
            binding is ListItemRideSettingBinding && item is ViewModel.Item -> bindItem(binding, item.item)
        }
    }

    /**
     * Any type other than the first two, including group buttons, gets the ride-setting binding.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder = when(viewType) {
        R.layout.list_item_filter_select_all -> ViewHolder(ListItemFilterSelectAllBinding.bind(parent.inflate(viewType)))
        R.layout.list_item_setting_section_header -> ViewHolder(ListItemSettingSectionHeaderBinding.bind(parent.inflate(viewType)))
        else -> ViewHolder(ListItemRideSettingBinding.bind(parent.inflate(viewType)))
    }

    fun setData(list:List<GroupViewModel>) {
        // An empty list counts as all selected.
        val selected = list.all { isSelected(it) }
        val selectAll = listOf<ViewModel>(ViewModel.SelectAllButton(selected = selected))
        // For example, groups with 3 and 2 lines give 1 + (2 + 3) + (2 + 2) = 10 rows.
        val list = list.map { listOf<ViewModel>(ViewModel.Header(it.title), ViewModel.SelectGroupButton(it))+ it.list.map { ViewModel.Item(it) } }.flatten()
        submitList(selectAll + list)
    }
}
