/*
 * Shows availability entries in a RecyclerView, framed by an optional header and a footer that is
 * always present. setData wraps the raw entries into ViewModel rows and hands them to ListAdapter,
 * which diffs them through DiffCallback. Each row's layout id doubles as its view type, so
 * onCreateViewHolder picks the matching binding and onBindViewHolder fills it in. The footer reads
 * hasPrice when it is bound and looks up delegate when it is clicked.
 */
package de.belsanex.busguide.rentalbikes.availability

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemAvailabilityBinding
import de.belsanex.busguide.databinding.ListItemAvailabilityFooterBinding
import de.belsanex.busguide.databinding.ListItemAvailabilityHeaderBinding
import de.belsanex.busguide.utils.inflate

class AvailabilityAdapter : ListAdapter<AvailabilityAdapter.ViewModel, AvailabilityAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Holds the binding as a plain ViewBinding, so onBindViewHolder must cast it back to the
     * concrete binding type for each row kind.
     */
    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    sealed class ViewModel {
        object Header : ViewModel()
        data class Item(val availability: Availability) : ViewModel()
        object Footer : ViewModel()
    }

    /**
     * Read only while the footer is bound, so a later change does not reach a footer that is
     * already on screen.
     */
    private var hasPrice: Boolean = false

    private var delegate: Delegate? = null

    /**************************************** RecyclerView ****************************************/

    override fun getItemViewType(position: Int): Int {
        // Returns the layout resource id itself as the view type, which lets onCreateViewHolder
        // inflate it directly.
        return when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_availability_header
            is ViewModel.Item -> R.layout.list_item_availability
            is ViewModel.Footer -> R.layout.list_item_availability_footer
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            R.layout.list_item_availability -> ViewHolder(ListItemAvailabilityBinding.bind(parent.inflate(viewType)))
            R.layout.list_item_availability_header -> ViewHolder(ListItemAvailabilityHeaderBinding.bind(parent.inflate(viewType)))
            else -> ViewHolder(ListItemAvailabilityFooterBinding.bind(parent.inflate(viewType)))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Safe casts turn a mismatched binding into a no-op rather than a crash; the header has no
        // data to bind.
        when (val item = getItem(position)) {
            is ViewModel.Item -> (binding as? ListItemAvailabilityBinding)?.bindItem(item.availability)
            is ViewModel.Footer -> (binding as? ListItemAvailabilityFooterBinding)?.findFooter()
            is ViewModel.Header -> Unit
        }
    }

    /**************************************** API ****************************************/

    fun setData(list: List<Availability>) {
        // The header appears only when there are entries. For two entries the rows are Header,
        // Item, Item, Footer; an empty list yields just Footer.
        val listHeader = if (list.isNotEmpty()) listOf(ViewModel.Header) else emptyList()
        val listItems = list.map { ViewModel.Item(it) }
        val listFooter = listOf(ViewModel.Footer)
        submitList(listHeader + listItems + listFooter)
    }

    fun setDelegate(delegate: Delegate) {
        this.delegate = delegate
    }

    fun setHasPrice(hasPrice: Boolean) {
        this.hasPrice = hasPrice
    }

    /**************************************** Support ****************************************/

    private fun ListItemAvailabilityBinding.bindItem(availability: Availability) {
        title.text = availability.name
        count.text = availability.available.toString()
    }

    private fun ListItemAvailabilityFooterBinding.findFooter() {
        // The listeners look up delegate at click time, so a delegate set after binding is still
        // called.
        link.setOnClickListener { delegate?.onAvailabilityLinkClicked() }
        link.setText(R.string.btn_link_rental_bike_web)
        priceList.isVisible = hasPrice
        priceList.setOnClickListener { delegate?.onPriceListClicked() }
    }

    /**************************************** Classes ****************************************/

    class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        /**
         * Header and Footer are singletons, and each Item is compared by its whole Availability. A
         * changed count for the same name therefore counts as a different item, not as changed
         * contents.
         */
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean = oldItem == newItem
    }

    interface Delegate {
        fun onAvailabilityLinkClicked()
        fun onPriceListClicked()
    }
}
