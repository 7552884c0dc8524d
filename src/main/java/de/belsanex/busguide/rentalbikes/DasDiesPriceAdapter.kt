/*
 * Shows a list of DasDies fares with a header row first and a footer row last. setData wraps each
 * fare in ViewModel.Fare and adds the two fixed rows. getItemViewType returns a layout resource
 * ID, and onCreateViewHolder uses that same ID both to inflate the row and to pick its binding.
 * Only fare rows get data in onBindViewHolder. Prices are shown through toFareFormat, which
 * NextBikePriceAdapter also uses.
 */
package de.belsanex.busguide.rentalbikes

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemDasdieFareHeaderBinding
import de.belsanex.busguide.databinding.ListItemDasdiesBinding
import de.belsanex.busguide.databinding.ListItemDasdiesFooterBinding
import de.belsanex.busguide.routeselection.model.DasDiesFare
import de.belsanex.busguide.utils.inflate
import java.util.Locale

class DasDiesPriceAdapter :
    ListAdapter<DasDiesPriceAdapter.ViewModel, DasDiesPriceAdapter.ViewHolder>(DiffCallback()) {

    /**
     * The default id is computed each time an instance is built. Header and Footer are objects, so
     * each gets one fixed id. Every new Fare gets a fresh id. As a result, areItemsTheSame matches
     * the header and footer across submissions, but never matches a rebuilt Fare to an older one,
     * even when the data is the same.
     */
    sealed class ViewModel private constructor(val id: Int = View.generateViewId()) {
        object Header : ViewModel()
        /**
         * Fare is a data class, so its equality compares only fare; id is not part of it.
         */
        data class Fare(val fare: DasDiesFare) : ViewModel()
        object Footer : ViewModel()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * viewType is the layout ID returned by getItemViewType. Any layout other than the header or
     * fare layout, in practice the footer, falls to the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(viewType)
        return when (viewType) {
            R.layout.list_item_dasdie_fare_header -> ViewHolder(
                ListItemDasdieFareHeaderBinding.bind(
                    view
                )
            )
            R.layout.list_item_dasdies -> ViewHolder(ListItemDasdiesBinding.bind(view))
            else -> ViewHolder(ListItemDasdiesFooterBinding.bind(view))
        }
    }

    /**
     * The header and footer layouts are static, so only ListItemDasdiesBinding rows are filled in.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val binding = holder.binding) {
            is ListItemDasdiesBinding -> {
                when (val model = getItem(position)) {
                    is ViewModel.Fare -> binding.bindItem(model.fare)
                    else -> Unit
                }
            }
        }
    }

    /**
     * The when is exhaustive over the sealed class, so adding a new subtype requires a new branch
     * here.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is ViewModel.Header -> R.layout.list_item_dasdie_fare_header
            is ViewModel.Fare -> R.layout.list_item_dasdies
            is ViewModel.Footer -> R.layout.list_item_dasdies_footer
        }

    fun setData(list: List<DasDiesFare>) {
        // An empty list still shows two rows, the header and the footer.
        submitList(listOf(ViewModel.Header) + list.map(ViewModel::Fare) + ViewModel.Footer)
    }

    private fun ListItemDasdiesBinding.bindItem(fare: DasDiesFare) {
        title.text = fare.name
        normalPrice.text = fare.normalPrice.toFareFormat()
        combiPrice.text = fare.combiPrice.toFareFormat()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean =
            oldItem == newItem
    }
}

/**
 * Zero prints "-". Any other value is formatted with German conventions, for example 2.5 becomes
 * "2,50 €".
 */
fun Double.toFareFormat(): String {
    return when (this) {
        0.0 -> "-"
        else -> "%.2f €".format(Locale.GERMANY, this)
    }
}
