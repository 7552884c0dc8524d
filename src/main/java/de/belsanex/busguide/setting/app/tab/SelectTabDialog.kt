/*
 * Builds a dialog that lists the titles of the given tabs and reports the tab the user picks.
 * setTabs must come before setListener, because setListener reads the current tabs once to fill
 * the list adapter. If tabs is empty at that moment, no list is set. The init block needs the
 * application context to be an AppController, because it injects through its rootComponent.
 */
package de.belsanex.busguide.setting.app.tab

import android.content.Context
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.appnavigation.TabConfiguration

class SelectTabDialog(context: Context) : AlertDialog.Builder(context) {
    private var tabs: List<TabConfiguration> = emptyList()

    init {
        // This cast throws if the application class is not AppController.
        val applicationContext = context.applicationContext as AppController
        applicationContext.rootComponent.inject(this)
    }

    interface Listener {
        fun onTabSelected(tab: TabConfiguration)
    }

    fun setListener(listener: Listener): SelectTabDialog {
        if (tabs.isNotEmpty()) {
            val titles: MutableCollection<String> = ArrayList(tabs.size)
            for (tabConfiguration in tabs) {
                titles.add(context.getString(tabConfiguration.settingTitleId))
            }

            val adapter = ArrayAdapter<String>(context, android.R.layout.simple_list_item_1)
            adapter.addAll(titles)
            // Titles were added in the same order as tabs, so the clicked index i picks the
            // matching tab.
            setAdapter(adapter) { _, i -> listener.onTabSelected(tabs[i]) }
        }
        return this
    }

    /**
     * Sets a list of TabConfigurations.
     *
     * @param tabs The list of TabConfigurations that can be selected in this dialog.
     */
    fun setTabs(tabs: List<TabConfiguration>): SelectTabDialog {
        this.tabs = tabs
        return this
    }

    /**
     * Returns SelectTabDialog rather than the base builder, so chained calls keep access to
     * setTabs and setListener.
     */
    fun setTitle(title: String): SelectTabDialog {
        super.setTitle(title)
        return this
    }
}
