/*
 * Shows a list of TabConfiguration entries that the user can reorder by dragging and delete with a
 * button. Touching an item's handle starts a drag on the ItemTouchHelper, which is built with
 * SimpleItemTouchHelperCallback(this) and reports moves back through onItemMove and selection
 * through the view holder's onItemSelected and onItemClear. attachToRecyclerView must be called
 * before any drag can work. The list is shared with the caller: setList keeps the given reference
 * and getItems hands it back, so every add, remove and swap changes the caller's list too. Deletes
 * and reorders reach the outside only once setListener has been called.
 */
package de.belsanex.busguide.setting.app.tab

import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.TabConfiguration
import de.belsanex.busguide.databinding.ListItemSettingBinding
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperAdapter
import de.belsanex.busguide.setting.app.helper.ItemTouchHelperViewHolder
import de.belsanex.busguide.setting.app.helper.SimpleItemTouchHelperCallback
import solid.optional.Optional
import java.util.ArrayList
import java.util.Collections

internal class DraggableTabAdapter : RecyclerView.Adapter<DraggableTabAdapter.ViewHolder>(), ItemTouchHelperAdapter {
    /**
     * Passing this as the callback target is how drag events come back into onItemMove.
     */
    private val mItemTouchHelper: ItemTouchHelper = ItemTouchHelper(SimpleItemTouchHelperCallback(this))

    private var list: MutableList<TabConfiguration> = ArrayList()
    /**
     * Empty until setListener is called; until then delete clicks do nothing and onItemMove leaves
     * the list unchanged.
     */
    private var listener: Optional<Listener> = Optional.empty()

    internal inner class ViewHolder(val binding: ListItemSettingBinding) : RecyclerView.ViewHolder(binding.root),
        ItemTouchHelperViewHolder {
        fun bind(
            tabConfiguration: TabConfiguration,
            mItemTouchHelper: ItemTouchHelper,
            listener: Optional<Listener>
        ) {
            binding.handle.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mItemTouchHelper.startDrag(this)
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after the drag has started.
                return@setOnTouchListener false
            }
            binding.header.setText(tabConfiguration.settingTitleId)
            binding.btnDelete.setOnClickListener {
                if (listener.isPresent) {
                    listener.get().onDelete(tabConfiguration)
                }
            }
            // Both labels start with the tab's title, so a screen reader can tell which tab the
            // button acts on.
            binding.btnDelete.contentDescription =
                "${itemView.context.getString(tabConfiguration.settingTitleId)} löschen"
            binding.handle.contentDescription =
                "${itemView.context.getString(tabConfiguration.settingTitleId)} neu anordnen"
        }

        /**
         * Called when an item is selected for moving.
         *
         *
         * It will change the background color of the element to indicate that it is active.
         */
        override fun onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        /**
         * Called when an item was dropped.
         *
         *
         * It changes the background to the original color.
         */
        override fun onItemClear() {
            itemView.setBackgroundColor(Color.WHITE)
        }
    }

    interface Listener {
        fun onDelete(tab: TabConfiguration)
        fun onTabReordered()
    }

    /**
     * Adds the transferred TabConfiguration to the list and reloads the adapter.
     *
     * @param tab is the TabConfiguration to be added to the list
     */
    fun add(tab: TabConfiguration) {
        list.add(tab)
        // Rebinds every row, because the new entry is appended at the end.
        notifyDataSetChanged()
    }

    /**
     * Connects the adapter with the recyclerView.
     *
     * @param recyclerView The underlying recyclerView of this adapter
     */
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        mItemTouchHelper.attachToRecyclerView(recyclerView)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the live list, not a copy, so it already reflects every swap made by dragging.
     */
    fun getItems(): MutableList<TabConfiguration> {
        return list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tabConfiguration = list[position]
        holder.bind(tabConfiguration, mItemTouchHelper, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_setting, parent, false)
        val binding: ListItemSettingBinding = ListItemSettingBinding.bind(view)
        return ViewHolder(binding)
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        if (listener.isPresent) {
            // Only the two positions are exchanged: moving from 1 to 3 on [A, B, C, D] gives [A,
            // D, C, B].
            Collections.swap(list, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            listener.get().onTabReordered()
        }
        // True is returned even when no listener is set and nothing was moved.
        return true
    }

    fun remove(tab: TabConfiguration) {
        // Removes only the first element equal to tab and does nothing if there is none.
        list.remove(tab)
        notifyDataSetChanged()
    }

    fun setList(list: MutableList<TabConfiguration>) {
        // Keeps the caller's list itself, so later changes made here are visible to the caller.
        this.list = list
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = Optional.of(listener)
    }
}
