/*
 * Shows a flat list of route warnings: general warnings first, then each partial route as a title
 * row followed by its warnings and infos. setList builds the ViewModel items and submits them.
 * getItemViewType maps each item to a layout id, onCreateViewHolder picks the binding from that
 * id, and onBindViewHolder fills it by item type. Warning and info items share one layout and
 * differ only in their icon.
 */
package de.belsanex.busguide.routeselection.detail.warning

import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemPartialRouteWarningTitleBinding
import de.belsanex.busguide.databinding.ListItemWarnigBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.utils.inflate
import de.belsanex.busguide.utils.setHtml

class PartialRouteWarningAdapter : ListAdapter<PartialRouteWarningAdapter.ViewModel, PartialRouteWarningAdapter.ViewHolder>(
    DiffCallback()
) {

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * When isBusOnDemand is set, a fixed string replaces line and direction; otherwise the format
     * string gets lineName and then lineDirection.
     */
    private fun bindPartialRoute(binding: ListItemPartialRouteWarningTitleBinding, partialRoute: PartialRoute) {
        binding.imageView.setType(partialRoute.type)
        if (partialRoute.isBusOnDemand) {
            binding.name.text = binding.root.resources.getString(R.string.sw_car)
        } else {
            binding.name.text = binding.root.resources.getString(R.string.title_line_direction_format).format(
                partialRoute.lineName,
                partialRoute.lineDirection
            )
        }
    }

    /**
     * The header click listener is set on every bind, replacing any listener left on a recycled
     * holder. The expansion fraction runs from 0 to 1, so the arrow turns from 0 to 180 degrees.
     */
    private fun bindWarning(binding: ListItemWarnigBinding, warning: Warning, isWarning: Boolean) {
        binding.header.setOnClickListener {
            binding.expandableLayout.toggle()
        }
        binding.expandableLayout.setOnExpansionUpdateListener { fraction, _ ->
            binding.icon.rotation = fraction * 180
        }
        binding.title.setHtml(warning.title)
        binding.text.setHtml(warning.text)

        // Empty or null text leaves nothing to expand, so the arrow and the body are hidden.
        binding.icon.isVisible = !TextUtils.isEmpty(warning.text)
        binding.text.isVisible = !TextUtils.isEmpty(warning.text)

        binding.image.setImageResource(if (isWarning) R.drawable.ic_warning_black_24dp else R.drawable.ic_info_black_24dp)
        ImageViewCompat.setImageTintList(binding.image, ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, R.color.warning_grey)))
    }

    /**
     * The layout resource id also serves as the view type, so onCreateViewHolder can inflate it
     * directly.
     */
    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ViewModel.PartialRouteItem -> R.layout.list_item_partial_route_warning_title
            is ViewModel.InfoItem -> R.layout.list_item_warnig
            is ViewModel.WarningItem-> R.layout.list_item_warnig
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // If the binding's class does not match the item, the row is left unbound rather than
        // cast.
        when (val item = getItem(position)) {
            is ViewModel.PartialRouteItem -> if (binding is ListItemPartialRouteWarningTitleBinding) bindPartialRoute(binding, item.partialRoute)
            is ViewModel.WarningItem -> if (binding is ListItemWarnigBinding) bindWarning(binding, item.warning, true)
            is ViewModel.InfoItem -> if (binding is ListItemWarnigBinding) bindWarning(binding, item.warning, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every type other than the title layout gets the shared warning layout.
        val binding = if (viewType == R.layout.list_item_partial_route_warning_title) {
            ListItemPartialRouteWarningTitleBinding.bind(parent.inflate(viewType))
        } else {
            ListItemWarnigBinding.bind(parent.inflate(viewType))
        }
        return ViewHolder(binding)
    }

    /**
     * Example: two general warnings plus one route with one warning and no infos give warning,
     * warning, route title, warning. A null warningsNew or infosNew adds nothing.
     */
    fun setList(warnings: List<Warning>, list: List<PartialRoute>) {
        val warningItems = warnings.map { ViewModel.WarningItem(it) }

        val items = mutableListOf<ViewModel>()
        list.forEach { partialRoute ->
            val partialRouteItems = listOf(
                ViewModel.PartialRouteItem(partialRoute)
            ) + (partialRoute.warningsNew?.map { ViewModel.WarningItem(it) } ?: emptyList()) + (partialRoute.infosNew?.map { ViewModel.InfoItem(it) } ?: emptyList())

            items.addAll(partialRouteItems)
        }

        val temp = warningItems + items
        submitList(temp)
    }

    /**
     * Each instance takes a new id from View.generateViewId, so items from a later setList call
     * never match earlier ones by id, even when their data is equal.
     */
    sealed class ViewModel(val id: Int = View.generateViewId()) {
        data class PartialRouteItem(val partialRoute: PartialRoute) : ViewModel()
        data class WarningItem(val warning: Warning) : ViewModel()
        data class InfoItem(val warning: Warning) : ViewModel()
    }

    private class DiffCallback : DiffUtil.ItemCallback<ViewModel>() {
        override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem.id == newItem.id
        /**
         * Data-class equality ignores id, because id is not a constructor property of the
         * subclasses.
         */
        override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel) = oldItem == newItem
    }
}
