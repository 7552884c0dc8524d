/*
 * Builds a settings list with exactly three rows: a header showing the first tab's title, a nested
 * draggable list of sortable tabs, and a footer with add-tab, start-tab and reset actions. Tab
 * data lives in BottomNavigationViewRepository, and the shared DraggableTabAdapter shows the
 * editable copy. Edits from the footer dialogs write to both; deletions and drags come back
 * through the Listener callbacks and are passed to the repository. The footer binding is kept once
 * bound, so later deletions and resets can refresh its start tab and add-button state.
 */
package de.belsanex.busguide.setting.app

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.BottomNavigationViewRepository
import de.belsanex.busguide.core.appnavigation.TabConfiguration
import de.belsanex.busguide.databinding.ListItemSettingHeaderBinding
import de.belsanex.busguide.databinding.RecyclerViewBinding
import de.belsanex.busguide.databinding.TabSettingFooterBinding
import de.belsanex.busguide.setting.app.tab.DraggableTabAdapter
import de.belsanex.busguide.setting.app.tab.SelectTabDialog
import de.belsanex.busguide.setting.app.tab.TabSettingFooter

class AppSettingAdapter(
        private val viewRepository: BottomNavigationViewRepository
): RecyclerView.Adapter<RecyclerView.ViewHolder>(), DraggableTabAdapter.Listener {
    /**
     * Set only in bindFooter, so onDelete and reset skip their footer updates through ?. until the
     * footer row has been bound.
     */
    private var settingFooter: TabSettingFooter? = null
    /**
     * One instance for this adapter's lifetime, so the items and listener survive when the list
     * row is rebound.
     */
    private val draggableTabAdapter: DraggableTabAdapter = DraggableTabAdapter()

    init {
        // Routes deletions and reorders from the inner list to onDelete and onTabReordered.
        draggableTabAdapter.setListener(this)
    }

    override fun getItemCount(): Int {
        // The row count is fixed, and getItemViewType maps each position 0, 1 and 2 directly to
        // its view type.
        return 3
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_LIST
            2 -> TYPE_FOOTER
            else -> throw IllegalStateException("Unknown position $position")
        }
    }

    /**
     * Read live from the inner adapter, so it includes adds, deletions and drags made on screen.
     */
    val items: List<TabConfiguration>
        get() = draggableTabAdapter.getItems()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> {
                (holder as Header).bind(viewRepository.firstTab().settingTitleId)
            }
            // Every bind replaces the inner list with a fresh copy of the repository's sortable
            // tabs.
            TYPE_LIST -> {
                (holder as ListView).bind(viewRepository.sortableTabs().toMutableList(), draggableTabAdapter)
            }
            TYPE_FOOTER -> {
                bindFooter(holder as FooterView)
            }
        }
    }

    private fun bindFooter(holder: FooterView) {
        val binding = holder.binding
        settingFooter = binding.footer
        // The add button's visibility follows allowAddTab and is checked again after each add,
        // delete and reset.
        binding.footer.setAddTabButtonVisibility(viewRepository.allowAddTab())
        binding.footer.setStartTab(viewRepository.startTab().settingTitleId)
        binding.footer.addOnAddTabClickListener { _ ->
            val dialog = SelectTabDialog(binding.root.context)
                    .setTitle(binding.root.resources.getString(R.string.title_add_tab))
                    .setTabs(viewRepository.additionalTabs())
                    .setListener(object : SelectTabDialog.Listener {
                        override fun onTabSelected(tab: TabConfiguration) {
                            // The tab goes into the visible list and into the repository, so both
                            // stay in step without rebinding the list row.
                            draggableTabAdapter.add(tab)
                            viewRepository.addTab(tab)
                            binding.footer.setAddTabButtonVisibility(viewRepository.allowAddTab())
                        }
                    })
            dialog.show()
        }
        // Start-tab choices come from bottomTabs, a different set from the sortable list.
        binding.footer.addOnStartTabConfigClickListener { _ ->
            val dialog = SelectTabDialog(binding.root.context)
                    .setTitle(binding.root.resources.getString(R.string.title_dialog_start_tab))
                    .setTabs(viewRepository.bottomTabs())
                    .setListener(object : SelectTabDialog.Listener {
                        override fun onTabSelected(tab: TabConfiguration) {
                            viewRepository.setStartTab(tab)
                            // The label is read back from the repository rather than taken from
                            // the chosen tab.
                            binding.footer.setStartTab(viewRepository.startTab().settingTitleId)
                        }
                    })
            dialog.show()
        }
        // Reset runs only from the dialog's positive button; the cancel button has no listener and
        // just closes the dialog.
        binding.footer.addOnResetClickListener { _ ->
            AlertDialog.Builder(binding.root.context)
                    .setTitle(R.string.dialog_title_reset_settings)
                    .setMessage(R.string.dialog_content_reset_settings)
                    .setPositiveButton(R.string.button_reset) { _, _ -> reset() }
                    .setNegativeButton(R.string.button_cancel, null)
                    .show()
        }
    }

    /**
     * The repository is reset first, so the later reads of sortableTabs, startTab and allowAddTab
     * already return the reset values.
     */
    private fun reset() {
        viewRepository.reset()
        draggableTabAdapter.setList(viewRepository.sortableTabs().toMutableList())
        settingFooter?.setStartTab(viewRepository.startTab().settingTitleId)
        settingFooter?.setAddTabButtonVisibility(viewRepository.allowAddTab())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Rows are inflated against the parent without attaching them (false), because
            // RecyclerView attaches item views itself.
            TYPE_HEADER -> Header(ListItemSettingHeaderBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.list_item_setting_header, parent, false)))
            TYPE_LIST -> ListView(RecyclerViewBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.recycler_view, parent, false)))
            TYPE_FOOTER -> FooterView(TabSettingFooterBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.tab_setting_footer, parent, false)))
            else -> throw IllegalStateException("Unknown viewType $viewType")
        }
    }

    /**
     * Removing a tab may allow adding one again, so the add button's visibility is recomputed
     * afterwards.
     */
    override fun onDelete(tab: TabConfiguration) {
        draggableTabAdapter.remove(tab)
        viewRepository.removeTab(tab)
        settingFooter?.setAddTabButtonVisibility(viewRepository.allowAddTab())
    }

    override fun onTabReordered() {
        // The whole current order is passed after each reorder, not just the moved tab.
        viewRepository.sortTab(draggableTabAdapter.getItems())
    }

    private class Header(val binding: ListItemSettingHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(@StringRes id: Int) {
            binding.firstTabTitle.text = binding.root.resources.getString(id)
        }

    }

    private class ListView(val binding: RecyclerViewBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Gives the inner RecyclerView a layout manager and the shared adapter, attaches drag
         * handling, and then loads the tab list.
         */
        fun bind(tabs: MutableList<TabConfiguration>, draggableTabAdapter: DraggableTabAdapter) {
            binding.recyclerView.layoutManager = LinearLayoutManager(itemView.context)
            binding.recyclerView.adapter = draggableTabAdapter
            draggableTabAdapter.attachToRecyclerView(binding.recyclerView)
            draggableTabAdapter.setList(tabs)
        }

    }

    private class FooterView(val binding: TabSettingFooterBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * These view types double as row positions 0 to 2 in getItemViewType.
         */
        const val TYPE_HEADER = 0
        const val TYPE_LIST = 1
        const val TYPE_FOOTER = 2
    }
}
