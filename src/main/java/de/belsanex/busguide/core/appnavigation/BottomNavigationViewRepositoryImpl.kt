package de.belsanex.busguide.core.appnavigation

import android.annotation.SuppressLint
import android.content.Context
import d.g.b.b_2
import d.g.b.c_2
import d.l.a.Moshi
import d.l.a.Types
import app.state.a
import i.b.e0.b.BackpressureStrategy
import i.b.e0.b.Flowable

@SuppressLint("ApplySharedPref")
class BottomNavigationViewRepositoryImpl(
        context: Context,
        moshi: Moshi,
        private val tabProvider: TabProvider
) :
    BottomNavigationViewRepository {

    companion object {
        const val START_TAB = "START_TAB"
        const val BOTTOM_TABS = "BOTTOM_TABS"
    }

    private val sharedPreferences =
        context.getSharedPreferences("tab.config", Context.MODE_PRIVATE)

    private val moshiAdapter =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    /**
     * Each change writes preferences and then fires refreshAction, so state re-reads the stored
     * ids after the write.
     */
    private val refreshAction = b_2.c0<a>()
    private val addTabAction = c_2.c0<TabConfiguration>()
    private val removeTabAction = c_2.c0<TabConfiguration>()
    private val sortTabAction = c_2.c0<List<TabConfiguration>>()
    private val resetAction = b_2.c0<a>()

    /**
     * Falls back to the provider's default ids when nothing is stored; a stored empty string
     * yields no configurable tabs.
     */
    private fun bottomConfigurableTabs(): List<String> {
        val json = moshiAdapter.toJson(tabProvider.defaultBottomNavigationTabIds().toList())
        val bottomTabs = sharedPreferences.getString(BOTTOM_TABS, json)

        return if (bottomTabs.isNullOrEmpty())
            emptyList()
        else
            moshiAdapter.fromJson(bottomTabs) as List<String>

    }

    /**
     * The bar is always "route", then the configurable tabs, then "more".
     */
    private fun bottomTabsIds() =
        (listOf("route")
                + bottomConfigurableTabs() + moreTab())

    private fun moreTab() = listOf("more")

    private fun saveBottomConfigurableTabs(tabs: List<String>): Boolean =
        sharedPreferences.edit()
            .putString(BOTTOM_TABS, moshiAdapter.toJson(tabs.toList()))
            .commit()

    override fun firstTab(): TabConfiguration = tabProvider.getTabById("route")

    override fun additionalTabs(): List<TabConfiguration> =
            (tabProvider.configurableTabIds() - bottomTabsIds())
                .map(tabProvider::getTabById)

    override fun bottomTabs(): List<TabConfiguration> =
        bottomTabsIds()
            .map(tabProvider::getTabById)

    override fun moreInfoTabs(): List<TabConfiguration> =
            (tabProvider.allTabIds() - bottomTabsIds())
                    .map(tabProvider::getTabById)

    override fun bottomBarState(): Flowable<List<TabConfiguration>> =
        state
            .startWith(Flowable.just(bottomTabs()))

    override fun sortTab(tabs: List<TabConfiguration>) {
        sortTabAction.c(tabs)
    }

    override fun addTab(tab: TabConfiguration) {
        addTabAction.c(tab)
    }

    override fun removeTab(tab: TabConfiguration) {
        removeTabAction.c(tab)
    }

    /**
     * Counts "route" and "more" too, so at most 3 configurable tabs are allowed: with 3 stored the
     * size is 5 and adding is refused.
     */
    override fun allowAddTab(): Boolean = bottomTabsIds().size < 5

    override fun reset() {
        resetAction.c(a.EMPTY)
    }

    override fun startTab(): TabConfiguration {
        // The fallback covers both a missing key and a stored null.
        return tabProvider.getTabById(sharedPreferences.getString(START_TAB, "route") ?: "route")
    }

    override fun setStartTab(tab: TabConfiguration) {
        sharedPreferences.edit().putString(START_TAB, tab.id).apply()
    }

    override fun getTabById(id: String): TabConfiguration {
        return tabProvider.getTabById(id)
    }

    override fun getTabByItemId(id: Int): TabConfiguration {
        return tabProvider.getTabByItemId(id)
    }

    override fun getTabItemId(id: String): Int {
        return getTabById(id).itemId
    }

    override fun sortableTabs(): List<TabConfiguration> {
        return (bottomTabsIds() - "route" - moreTab())
                .map(tabProvider::getTabById)
    }

    init {

        // Assigned in init, so the declaration below needs no initial value; it is set before any
        // other method can read it.
        state = refreshAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                Flowable.fromIterable(bottomTabsIds())
                    .map(tabProvider::getTabById)
                    .toList()
                    .toFlowable()
            }
            .share()

        addTabAction
            .toFlowable(BackpressureStrategy.LATEST)
            .H {
                val tabs = bottomConfigurableTabs()

                // Appends to the end with no duplicate check; allowAddTab is not consulted here.
                saveBottomConfigurableTabs((tabs + it.id).toList())
            }
            .H {
                refreshAction.c(a.EMPTY)
            }
            .subscribe()

        removeTabAction
            .toFlowable(BackpressureStrategy.LATEST)
            .H {
                val tabs = bottomConfigurableTabs()

                saveBottomConfigurableTabs((tabs - it.id).toList())

                // If the removed tab was the start tab, the start reverts to "route" so startTab
                // never points at a tab no longer in the bar.
                if (startTab().itemId == it.itemId) {
                    setStartTab(firstTab())
                }
            }
            .H {
                refreshAction.c(a.EMPTY)
            }
            .subscribe()

        sortTabAction
            .toFlowable(BackpressureStrategy.LATEST)
            .H {
                val tabs = it.map { tab -> tab.id }

                saveBottomConfigurableTabs(tabs)

            }
            .H {
                refreshAction.c(a.EMPTY)
            }
            .subscribe()

        resetAction
            .toFlowable(BackpressureStrategy.LATEST)
            .H {
                // Clears both the start tab and the stored order, so both fall back to their
                // defaults.
                sharedPreferences.edit().clear().commit()

                refreshAction.c(a.EMPTY)
            }
            .subscribe()
    }

    private var state: Flowable<List<TabConfiguration>>
}
