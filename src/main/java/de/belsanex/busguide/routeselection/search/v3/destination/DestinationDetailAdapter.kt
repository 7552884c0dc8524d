/*
 * Shows the destination detail form as one RecyclerView list of rows: section headers, the chosen
 * station, a name field, a nested grid of destination types and, in edit mode, a spacer and a
 * delete button. setData builds the row list, hands the selected type to the nested
 * DestinationTypeAdapter and submits the list. Each row kind maps to a layout id that is also its
 * view type; onCreateViewHolder inflates that layout, and onBindViewHolder matches the binding
 * class against the row kind. User actions leave the adapter through the four constructor
 * callbacks.
 */
package de.belsanex.busguide.routeselection.search.v3.destination

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemButtonBinding
import de.belsanex.busguide.databinding.ListItemDummyPlaceBinding
import de.belsanex.busguide.databinding.ListItemEditTextBinding
import de.belsanex.busguide.databinding.ListItemHeaderBinding
import de.belsanex.busguide.databinding.ListItemTextViewBinding
import de.belsanex.busguide.databinding.RecyclerViewBinding
import de.belsanex.busguide.routeselection.model.DestinationDetail
import de.belsanex.busguide.routeselection.model.DestinationType
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.inflate

class DestinationDetailAdapter(
    private val onStationClick: () -> Unit,
    private val onTypeClick: (type: DestinationType) -> Unit,
    private val bindEditText: (target: EditText) -> Unit,
    private val onDeleteClick: () -> Unit
) : ListAdapter<DestinationDetailAdapter.ViewModel, DestinationDetailAdapter.ViewHolder>(DiffCallback()) {
    /**
     * One nested adapter instance serves the Item row, so the selection set in setData reaches it
     * directly; its type clicks are forwarded to onTypeClick.
     */
    private val listAdapter = DestinationTypeAdapter { onTypeClick(it) }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Identity is plain equality: a NameEdit whose text changed counts as a different item,
         * two Headers differ by resource id, and the Item and DummyPlaceHolder objects always
         * match themselves.
         */
        override fun areItemsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: ViewModel, new: ViewModel): Boolean = old == new

        override fun getChangePayload(old: ViewModel, new: ViewModel): Any? {
            return if (old is ViewModel.Item && new is ViewModel.Item)
                Unit
            else
                null
        }
    }

    /**
     * Each subclass is one row kind; getItemViewType's when is exhaustive over them, so a new
     * subclass needs a layout there.
     */
    sealed class ViewModel {
        data class Header(val resourceId : Int) : ViewModel()
        data class NameEdit(val name : String) : ViewModel()
        data class Destination(val station: Station?) : ViewModel()
        object Item : ViewModel()
        data class Delete(val resourceId : Int) : ViewModel()
        object DummyPlaceHolder : ViewModel()
    }

    /**
     * Holds the binding as the general ViewBinding; its concrete class is chosen in
     * onCreateViewHolder and recovered by is-checks when binding.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private fun bindDelete(binding: ListItemButtonBinding, resourceId : Int) {
        binding.button.text = binding.root.resources.getString(resourceId)
        /**
         * The listener sits on the row's root view; each rebind replaces it rather than adding
         * another.
         */
        binding.root.setOnClickListener {
            onDeleteClick()
        }
    }

    private fun bindEditText(binding: ListItemEditTextBinding, item : ViewModel.NameEdit) {
        // The callback gets the EditText before setText runs, so any text listener it installs
        // also receives this text.
        bindEditText(binding.editText)
        binding.editText.setText(item.name)
    }

    private fun bindHeader(binding: ListItemHeaderBinding, resourceId : Int) {
        binding.header.text = binding.root.resources.getString(resourceId)
    }

    private fun bindItem(binding: RecyclerViewBinding) {
        val recyclerView = binding.recyclerView
        // With six columns, for example twelve types fill two rows of six.
        val numColumns = 6
        val layoutManager = GridLayoutManager(recyclerView.context, numColumns, RecyclerView.VERTICAL,  false)
        // Layout manager and adapter are set again on every bind, replacing whatever the view
        // held.
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = listAdapter
    }

    private fun bindStation(binding: ListItemTextViewBinding, station : Station?) {
        // A null station sets null text, leaving the row empty but still clickable.
        binding.textView.text = station?.fullName
        binding.root.setOnClickListener {
            onStationClick()
        }
    }

    /**
     * The layout id doubles as the view type, so it is unique per row kind and can be inflated
     * directly.
     */
    override fun getItemViewType(position: Int): Int = when(getItem(position)) {
        is ViewModel.Header -> R.layout.list_item_header
        is ViewModel.Delete -> R.layout.list_item_button
        is ViewModel.NameEdit -> R.layout.list_item_edit_text
        is ViewModel.Item -> R.layout.recycler_view
        is ViewModel.Destination -> R.layout.list_item_text_view
        is ViewModel.DummyPlaceHolder -> R.layout.list_item_dummy_place
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type not listed, in practice list_item_dummy_place, falls to the else branch
        // and gets the placeholder binding.
        return when(viewType) {
            R.layout.list_item_button -> ViewHolder(ListItemButtonBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_edit_text -> ViewHolder(ListItemEditTextBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_header -> ViewHolder(ListItemHeaderBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_text_view -> ViewHolder(ListItemTextViewBinding.bind(parent.inflate(viewType)))
            R.layout.recycler_view -> ViewHolder(RecyclerViewBinding.bind(parent.inflate(viewType)))
            else -> ViewHolder(ListItemDummyPlaceBinding.bind(parent.inflate(viewType)))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)

        // Only matching binding and row pairs are bound; the placeholder row matches no branch and
        // stays as inflated.
        when {
            binding is ListItemHeaderBinding && item is ViewModel.Header -> bindHeader(binding, item.resourceId)
            binding is ListItemEditTextBinding && item is ViewModel.NameEdit -> bindEditText(binding, item)
            binding is ListItemTextViewBinding && item is ViewModel.Destination -> bindStation(binding, item.station)
            binding is RecyclerViewBinding && item is ViewModel.Item -> bindItem(binding)
            binding is ListItemButtonBinding && item is ViewModel.Delete -> bindDelete(binding, item.resourceId)
        }
    }

    fun setData(destination: DestinationDetail, selected: DestinationType, editMode: Boolean) {
        // The Item row equals itself on every submit, so the diff does not rebind it; the nested
        // adapter gets the selection here instead.
        listAdapter.setData(selected)
        // The name field falls back from the detail's name to the station name to empty: a null
        // name with station name "Markt" shows "Markt".
        val list = listOf(
            ViewModel.Header(R.string.button_title_select_destination),
            ViewModel.Destination(destination.station),
            ViewModel.Header(R.string.name),
            ViewModel.NameEdit(destination.name ?: destination.station?.name ?: ""),
            ViewModel.Header(R.string.icon),
            ViewModel.Item
        ).toMutableList()
            .apply {
                // Edit mode adds two rows, giving eight instead of six.
                if (editMode) {
                    add(ViewModel.DummyPlaceHolder)
                    add(ViewModel.Delete(R.string.button_delete))
                }
            }
        submitList(list)
    }
}
