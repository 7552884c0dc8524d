/*
 * Flattens groups of ride settings into one RecyclerView list of section headers, setting rows,
 * walkway counter rows, section footers and a final reset button, and draws each kind with its own
 * view holder. setData rebuilds the whole list on each call, getItemViewType maps every Item to a
 * type constant, and onCreateViewHolder and onBindViewHolder dispatch on those same constants. The
 * adapter never changes a setting itself: clicks and counter steps are passed out through the
 * optional Listener, and new values appear only after the caller supplies fresh data.
 */
package de.belsanex.busguide.setting.ride

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.widgets.counter.Counter
import de.belsanex.busguide.databinding.ListItemRideSettingBinding
import de.belsanex.busguide.databinding.ListItemRideSettingResetBinding
import de.belsanex.busguide.databinding.ListItemRideSettingWalkwayBinding
import de.belsanex.busguide.databinding.ListItemSettingSectionFooterBinding
import de.belsanex.busguide.databinding.ListItemSettingSectionHeaderBinding
import de.belsanex.busguide.utils.inflate
import solid.optional.Optional

class RideSettingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER: Int = 0
        const val TYPE_ITEM: Int = 1
        const val TYPE_WALKWAY_ITEM: Int = 2
        const val TYPE_FOOTER: Int = 3
        const val TYPE_BUTTON: Int = 4
    }

    private var items: List<Item> = mutableListOf()
    /**
     * Each row copies this Optional when it is bound. A listener set after a row was bound reaches
     * that row only when it is bound again, for example after setData.
     */
    private var listener: Optional<Listener> = Optional.empty()

    override fun getItemCount() = items.size

    /**
     * Flags are checked in a fixed order: header, then footer, then button, then setting. An Item
     * built with header and footer both false has no setting, so it reaches the exception.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.isHeader -> TYPE_HEADER
            item.isFooter -> TYPE_FOOTER
            item.isButton -> TYPE_BUTTON
            item.setting != null -> if (item.isWalkwaySetting) TYPE_WALKWAY_ITEM else TYPE_ITEM
            else -> throw IllegalStateException("Unknown position $position, $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // @formatter:off
        when(holder.itemViewType) {
            TYPE_HEADER -> (holder as HeaderView).bind(items[position])
            TYPE_ITEM -> (holder as ItemView).bind(items[position], listener)
            TYPE_WALKWAY_ITEM -> (holder as WalkwayItem).bind(items[position], listener)
            TYPE_FOOTER -> (holder as FooterView).bind(items[position])
            // The reset row ignores items[position] because it only needs the listener.
            TYPE_BUTTON -> (holder as ResetButtonView).bind(listener)
        }
        // @formatter:on
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // @formatter:off
        return when (viewType) {
            TYPE_HEADER -> HeaderView(ListItemSettingSectionHeaderBinding.bind(parent.inflate(R.layout.list_item_setting_section_header)))
            TYPE_ITEM -> ItemView(ListItemRideSettingBinding.bind(parent.inflate(R.layout.list_item_ride_setting)))
            TYPE_WALKWAY_ITEM -> WalkwayItem(ListItemRideSettingWalkwayBinding.bind(parent.inflate(R.layout.list_item_ride_setting_walkway)))
            TYPE_FOOTER -> FooterView(ListItemSettingSectionFooterBinding.bind(parent.inflate(R.layout.list_item_setting_section_footer)))
            TYPE_BUTTON -> ResetButtonView(ListItemRideSettingResetBinding.bind(parent.inflate(R.layout.list_item_ride_setting_reset)))
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
        // @formatter:on
    }

    /**
     * Every call replaces the list and redraws every row, even rows that did not change.
     */
    fun setData(groups: List<AbstractSettingGroup>) {
        val settings = mutableListOf<RideSetting>()
        for (group in groups) {
            settings.addAll(group.settings)
        }


        // True only when exactly one checked setting across all groups has this title. For
        // example, two matching checked settings make it false, and the walkway replacement row is
        // then hidden.
        val takeBikeSettingEnabled = settings.filter {
            it.titleId == R.string.title_setting_bike_take_along_required && it.isChecked
        }.size == 1


        // Each group adds a header only when titleId is non-zero, then one row per setting, then a
        // footer only when descriptionId is non-zero. A single button Item is appended after all
        // groups.
        val all = groups.flatMap { group ->
            val setting = mutableListOf<Item>()
            if (group.titleId != 0) {
                setting.add(Item(header = true, footer = false, titleId = group.titleId))
            }

            group.settings.forEach { setting.add(Item(walkway = group.isWalkingDuration, setting = it)) }

            if (group.descriptionId != 0) {
                setting.add(Item(header = false, footer = true, titleId = group.descriptionId))
            }

            setting
        } + Item()

        // the walkway replacement setting is only shown while taking a bike along is required
        items = all.filter { if (!takeBikeSettingEnabled) it.setting?.titleId != R.string.title_setting_replace_walkway else true }
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }

    /**
     * An Item is a header, footer, button or setting row. Its constructor decides which, and
     * getItemViewType reads the flags it sets.
     */
    class Item {
        var isHeader = false
        var isButton = false
        var isFooter = false
        var setting: RideSetting? = null
        var isWalkwaySetting = false
        var titleId: Int = 0

        // setting
        constructor(
                walkway: Boolean,
                setting: RideSetting
        ) {
            isHeader = false
            isFooter = false
            this.setting = setting
            isWalkwaySetting = walkway
            isButton = false
        }

        // header/footer
        constructor(
                header: Boolean,
                footer: Boolean,
                titleId: Int
        ) {
            isHeader = header
            isFooter = footer
            this.titleId = titleId
            isButton = false
        }

        // button
        constructor() {
            isButton = true
        }
    }

    interface Listener {
        fun onChanged(setting: RideSetting)
        fun onWaxWalkwayChanged(setting: RideSetting, newValue: Int)
        fun onReset()
    }

    class HeaderView(val binding: ListItemSettingSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            binding.header.text = binding.root.resources.getString(item.titleId)
        }
    }

    class FooterView(val binding: ListItemSettingSectionFooterBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            binding.footer.text = binding.root.resources.getString(item.titleId)
        }
    }

    class ResetButtonView(val binding: ListItemRideSettingResetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(listener: Optional<Listener>) {
            // Binding again replaces the earlier click handler, so a recycled view does not keep
            // old handlers.
            binding.button.setOnClickListener {
                if (listener.isPresent) {
                    listener.get().onReset()
                }
            }
        }
    }

    class WalkwayItem(val binding: ListItemRideSettingWalkwayBinding) : RecyclerView.ViewHolder(binding.root) {


        /**
         * A row without a setting returns early and keeps whatever the recycled view showed
         * before.
         */
        fun bind(item: Item, listener: Optional<Listener>): Unit = with(binding) {
            val setting = item.setting ?: return

            // The counter covers 1 to 12 steps. The title shows five minutes per step, so a value
            // of 3 reads "15 Min".
            counter.setValue(1, 12, setting.value)
            walkwayTitle.text = "${setting.value * 5} Min"

            // Each step sends the proposed value, setting.value minus or plus one, and leaves the
            // setting unchanged. The display updates only after setData supplies the new value.
            counter.setListener(object : Counter.Listener {
                override fun onDecrease() {
                    if (listener.isPresent) {
                        listener.get().onWaxWalkwayChanged(setting, setting.value - 1)
                    }
                }

                override fun onIncrease() {
                    if (listener.isPresent) {
                        listener.get().onWaxWalkwayChanged(setting, setting.value + 1)
                    }
                }
            })
        }
    }

    class ItemView(val binding: ListItemRideSettingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item, listener: Optional<Listener>) {
            with(binding) {
                val setting = item.setting
                if (setting != null) {
                    // A click sends the setting as bound. The check mark changes only after the
                    // list is bound again with updated data.
                    root.setOnClickListener { if (listener.isPresent) listener.get().onChanged(setting) }


                    // A drawableId of 0 means the setting has no icon. GONE removes the icon's
                    // space from the row.
                    if (setting.drawableId == 0) {
                        icon.visibility = View.GONE
                    } else {
                        icon.visibility = View.VISIBLE
                        icon.setImageResource(setting.drawableId)
                    }

                    title.setText(setting.titleId)
                    // INVISIBLE hides the check mark but keeps its space in the layout, unlike the
                    // icon's GONE.
                    check.visibility = when (setting.isChecked) {
                        true -> View.VISIBLE
                        false -> View.INVISIBLE
                    }
                    // Screen readers hear the title followed by German words for the checked or
                    // unchecked state.
                    root.contentDescription = "${title.text}${if (setting.isChecked) " aktiviert" else " nicht aktiviert"}"
                }
            }
        }
    }
}
