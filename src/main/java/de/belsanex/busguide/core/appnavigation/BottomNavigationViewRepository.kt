/*
 * The contract for the bottom bar's tab set. It covers queries for the bar, "more" and additional
 * tabs, lookups between string ids, item ids and configurations, and a start-tab setting. It also
 * has mutation requests whose resulting tab lists are published through bottomBarState.
 */
package de.belsanex.busguide.core.appnavigation

import io.reactivex.rxjava3.core.Flowable

interface BottomNavigationViewRepository {

    fun firstTab(): TabConfiguration

    fun additionalTabs(): List<TabConfiguration>

    fun moreInfoTabs(): List<TabConfiguration>

    fun bottomTabs(): List<TabConfiguration>

    fun bottomBarState(): Flowable<List<TabConfiguration>>

    fun sortTab(tabs: List<TabConfiguration>)

    fun addTab(tab: TabConfiguration)

    fun removeTab(tab: TabConfiguration)

    fun allowAddTab(): Boolean

    fun reset()

    fun startTab(): TabConfiguration

    fun setStartTab(tab: TabConfiguration)

    fun getTabById(id: String): TabConfiguration

    fun getTabByItemId(id: Int): TabConfiguration

    fun getTabItemId(id: String): Int

    fun sortableTabs(): List<TabConfiguration>

}
