/*
 * Shows the more-info tabs as a clickable list followed by one version footer row, all from a
 * single ListAdapter of TabConfiguration. The overridden item count adds the footer row. The view
 * type picks footer or item by position and is also the layout to inflate. Tab clicks reach
 * onTabClicked, which each item holder captures when it is created, while footer clicks go to
 * onVersionClicked.
 */
package de.belsanex.busguide.core.appnavigation

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.utils.ColorUtil
import de.belsanex.busguide.utils.exhaustive

class MoreInfoAdapter(
    val onVersionClicked: () -> Unit
) : ListAdapter<TabConfiguration, MoreInfoAdapter.Holder>(DiffCallback()) {
    /**
     * Read only in onCreateViewHolder and handed to each new item holder, so a value set after
     * holders exist does not reach them.
     */
    var onTabClicked = { _: TabConfiguration -> }

    /**
     * Based on the overridden itemCount, so this is the footer's position: with 3 tabs the count
     * is 4 and this is 3.
     */
    private val lastItemIndex: Int
        get() = itemCount - 1

    // One extra row for the version footer, but only when there are tabs to show
    override fun getItemCount(): Int = super.getItemCount().run { if (this == 0) 0 else this + 1 }

    override fun getItemViewType(position: Int): Int {
        // Positions at or past the footer slot, and negative ones, get the footer layout; with 3
        // tabs, positions 0 to 2 are items and 3 is the footer.
        return if (position < 0 || position >= lastItemIndex) {
            R.layout.list_item_version
        } else {
            R.layout.list_item_more_info
        }
    }

    override fun onBindViewHolder(holder: Holder, position: Int) = when (holder) {
        is Holder.Item -> holder.bind(getItem(position))
        is Holder.Footer -> holder.bind(onVersionClicked)
    }.exhaustive

    /**
     * The view type is a layout resource id, inflated directly and then mapped to its holder; any
     * other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = LayoutInflater.from(parent.context)
        .inflate(viewType, parent, false)
        .let { inflatedView ->
            when (viewType) {
                R.layout.list_item_more_info -> Holder.Item(inflatedView, onTabClicked)
                R.layout.list_item_version -> Holder.Footer(inflatedView)
                else -> error("Unknown viewType $viewType")
            }
        }

    sealed class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class Item(itemView: View, private val onMoreInfoClickListener: (TabConfiguration) -> Unit) : Holder(itemView) {
            val infoTv: TextView = itemView.findViewById(R.id.title)
            val padding: Int = itemView.resources.getDimensionPixelOffset(R.dimen.info_button_padding_left)
            val arrow: Drawable? =
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_navigate_next_gray_24dp)

            fun bind(tab: TabConfiguration) {
                infoTv.setText(tab.settingTitleId)
                infoTv.setCompoundDrawablesWithIntrinsicBounds(
                    ColorUtil.drawableWithMainColor(itemView.context, tab.drawableId), null, arrow, null
                )
                infoTv.compoundDrawablePadding = padding
                itemView.setOnClickListener { onMoreInfoClickListener(tab) }
            }
        }

        class Footer(itemView: View) : Holder(itemView) {
            /**
             * The version text is set once when the holder is created, and the routing line is
             * filled but hidden, so bind only attaches the click.
             */
            init {
                itemView.findViewById<TextView>(R.id.title).text = itemView.context.getString(
                    R.string.text_version_format, "3.5.6"
                )

                itemView.findViewById<TextView>(R.id.routingVersion).apply {
                    text = "https://routingprod.example"
                    visibility = View.GONE
                }
            }

            fun bind(onVersionClicked: () -> Unit) {
                itemView.setOnClickListener { onVersionClicked() }
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<TabConfiguration>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(old: TabConfiguration, new: TabConfiguration): Boolean {
            // TabConfiguration defines no equals, so this is true only for the same instance; a
            // new object with an unchanged id is treated as changed and rebound.
            return old == new
        }

        override fun areItemsTheSame(old: TabConfiguration, new: TabConfiguration): Boolean {
            return old.id == new.id
        }
    }
}
