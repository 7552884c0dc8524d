/*
 * Shows a station's accessibility data in a RecyclerView: setData turns a list of platforms and an
 * optional free-text note into one header item followed by one info item per platform, and submits
 * that list for diffing. getItemViewType returns a layout resource id, so onCreateViewHolder can
 * inflate that layout and wrap it in the matching view binding. onBindViewHolder casts the binding
 * back to fill either the header or a platform row. In a platform row, each optional text hides
 * its view when the value is null or empty.
 */
package de.belsanex.busguide.accessibility

import androidx.viewbinding.ViewBinding
import timber.log.Timber

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.ListItemAccessibilityBinding
import de.belsanex.busguide.databinding.ListItemAccessibilityHeaderBinding
import de.belsanex.busguide.utils.inflate
import de.belsanex.busguide.utils.setHtml

class AccessibilityAdapter : ListAdapter<AccessibilityAdapter.Item, AccessibilityAdapter.ViewHolder>(DiffCallback()) {

    sealed class Item {
        data class Info(val platform: AccessibilityPlatform) : Item()
        /**
         * A plain class rather than a data class, so == compares identity: each setData call
         * creates a new Header, which DiffCallback then treats as a different item, and the header
         * row gets rebound.
         */
        class Header(val accessibleInfo: String?, val hasTram: Boolean) : Item()
    }

    inner class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<Item>() {
        /**
         * Item identity and content use the same equality; Info compares through its platform's
         * equals, so a changed platform shows up as a removal plus an insertion rather than an
         * in-place update.
         */
        override fun areItemsTheSame(old: Item, new: Item): Boolean {
            return old == new
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: Item, new: Item): Boolean {
            return old == new
        }
    }

    private fun bindHeader(binding: ListItemAccessibilityHeaderBinding, model: Item.Header) {
        val header = binding.root.resources.getString(R.string.station_accessibility_header)
        Timber.d("model.accessibleInfo: %s", model.accessibleInfo)
        // isEmpty treats null and "" alike, and either one shows the plain header string only.
        if (TextUtils.isEmpty(model.accessibleInfo)) {
            binding.header.text = header
        } else {
            // With a tram present the HTML becomes header, two line breaks, the tram notice, two
            // line breaks, then the info; without a tram it is header, two line breaks, then the
            // info.
            val additionalText = if (model.hasTram) {
                "<br><br>${binding.root.resources.getString(R.string.station_accessibility_tram)}<br><br>${model.accessibleInfo}"
            } else {
                "<br><br>${model.accessibleInfo}"
            }
            binding.header.setHtml("$header$additionalText")
        }
    }

    private fun bindInfo(binding: ListItemAccessibilityBinding, model: AccessibilityPlatform) {

        // Each optional field follows the same pattern: a non-empty value is shown, while null or
        // "" collapses the view with GONE so it takes no space.
        model.name?.takeIf { it.isNotEmpty() }?.let {
            binding.title.visibility = View.VISIBLE
            binding.title.text = it
        } ?: run { binding.title.visibility = View.GONE }

        model.accessibilityDescription?.takeIf { it.isNotEmpty() }?.let {
            binding.accessibilityDescription.visibility = View.VISIBLE
            binding.accessibilityDescription.text = it
        } ?: run { binding.accessibilityDescription.visibility = View.GONE }

        model.taktilDescription?.takeIf { it.isNotEmpty() }?.let {
            binding.taktilDescription.visibility = View.VISIBLE
            binding.taktilDescription.text = it
        } ?: run { binding.taktilDescription.visibility = View.GONE }

        model.platformAccessibilityDescription?.takeIf { it.isNotEmpty() }?.let {
            binding.platformAccessibilityDescription.visibility = View.VISIBLE
            binding.platformAccessibilityDescription.text = it
        } ?: run { binding.platformAccessibilityDescription.visibility = View.GONE }

        model.vehicleAccessibilityDescription?.takeIf { it.isNotEmpty() }?.let {
            binding.vehicleAccessibilityDescription.visibility = View.VISIBLE
            binding.vehicleAccessibilityDescription.text = it
        } ?: run { binding.vehicleAccessibilityDescription.visibility = View.GONE }

        model.accessibilityLines?.takeIf { it.isNotEmpty() }?.let {
            binding.lines.visibility = View.VISIBLE
            // Joins line names with ", ", so names "1" and "4" become "1, 4"; reduce needs at
            // least one element, which the takeIf above guarantees.
            binding.lines.text = it.map { item -> item.name }.reduce { a, b -> "$a, $b" }
        } ?: run { binding.lines.visibility = View.GONE }

        model.type?.let {
            binding.icon.setImageResource(it.drawableId())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, and onCreateViewHolder relies on
        // receiving it back unchanged.
        return when (getItem(position)) {
            is Item.Info -> {
                R.layout.list_item_accessibility
            }
            is Item.Header -> {
                R.layout.list_item_accessibility_header
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewBinding = holder.binding
        when (val item = getItem(position)) {
            is Item.Header -> (viewBinding as? ListItemAccessibilityHeaderBinding)?.run { bindHeader((this), item) }
            is Item.Info -> (viewBinding as? ListItemAccessibilityBinding)?.run { bindInfo((this), item.platform) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflate(viewType)
        // Any view type other than the info layout is wrapped as a header binding.
        return if (viewType == R.layout.list_item_accessibility) {
            ViewHolder(ListItemAccessibilityBinding.bind(view))
        } else {
            ViewHolder(ListItemAccessibilityHeaderBinding.bind(view))
        }
    }

    fun setData(list: List<AccessibilityPlatform>, accessibilityInfo: String?) {
        // hasTram is true when at least one platform has the TRAM type; an empty list gives false.
        val header = listOf(Item.Header(accessibilityInfo, list.any { it.type == AccessibilityTransportType.TRAM }))
        val infos = list.map { Item.Info(it) }
        // The header comes first, so position 0 is always the header row, even for an empty
        // platform list.
        submitList(header + infos)
    }
}
