/*
 * Lookup contract for navigation tabs: all and configurable tabs with their ids, the default
 * bottom-bar ids and first tab, and single tabs by string id or integer itemId.
 */
package de.belsanex.busguide.core.appnavigation

interface TabProvider {
    fun allTabIds(): List<String>
    fun allTabs(): List<TabConfiguration>
    fun configurableTabs(): List<TabConfiguration>
    fun configurableTabIds(): List<String>
    fun defaultBottomNavigationTabIds(): List<String>
    fun defaultFirstTab(): TabConfiguration
    fun getTabById(id: String): TabConfiguration
    fun getTabByItemId(id: Int): TabConfiguration
}
