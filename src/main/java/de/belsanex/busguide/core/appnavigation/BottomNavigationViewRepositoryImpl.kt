/*
 * Stores the configurable part of the bottom bar as a JSON list of tab ids in the "tab.config"
 * shared preferences, along with the chosen start tab. The bar always reads "route", then the
 * stored ids (or the provider's defaults when none are stored), then "more", and TabProvider
 * resolves every id. Mutation calls push into relays whose init subscriptions write the
 * preferences and then fire refreshAction. state turns each refresh into a freshly read tab list,
 * and bottomBarState puts the current list in front of it.
 */
package de.belsanex.busguide.core.appnavigation

import android.annotation.SuppressLint
import android.content.Context
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.state.EmptyKind
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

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
     * The behavior relay replays its last value to a new subscriber, so a subscriber that arrives
     * after a refresh re-reads the tabs at once. The publish relays only deliver to the init
     * subscriptions.
     */
    private val refreshAction = BehaviorRelay.create<EmptyKind>()
    private val addTabAction = PublishRelay.create<TabConfiguration>()
    private val removeTabAction = PublishRelay.create<TabConfiguration>()
    private val sortTabAction = PublishRelay.create<List<TabConfiguration>>()
    private val resetAction = BehaviorRelay.create<EmptyKind>()

    private fun bottomConfigurableTabs(): List<String> {
        val json = moshiAdapter.toJson(tabProvider.defaultBottomNavigationTabIds().toList())
        // The defaults are serialized as the fallback, so a missing key parses the same way as a
        // stored list; a stored empty string yields an empty list.
        val bottomTabs = sharedPreferences.getString(BOTTOM_TABS, json)

        return if (bottomTabs.isNullOrEmpty())
            emptyList()
        else
            moshiAdapter.fromJson(bottomTabs) as List<String>

    }

    /**
     * For example, stored ids ["a","b"] give ["route","a","b","more"].
     */
    private fun bottomTabsIds() =
        (listOf("route")
                + bottomConfigurableTabs() + moreTab())

    private fun moreTab() = listOf("more")

    /**
     * commit writes synchronously, so the refresh fired right after a save reads the new list.
     */
    private fun saveBottomConfigurableTabs(tabs: List<String>): Boolean =
        sharedPreferences.edit()
            .putString(BOTTOM_TABS, moshiAdapter.toJson(tabs.toList()))
            .commit()

    override fun firstTab(): TabConfiguration = tabProvider.getTabById("route")

    /**
     * The list minus removes every id already on the bar, "route" and "more" included.
     */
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
        sortTabAction.accept(tabs)
    }

    override fun addTab(tab: TabConfiguration) {
        addTabAction.accept(tab)
    }

    override fun removeTab(tab: TabConfiguration) {
        removeTabAction.accept(tab)
    }

    /**
     * The count includes "route" and "more", so this turns false once three configurable ids are
     * stored.
     */
    override fun allowAddTab(): Boolean = bottomTabsIds().size < 5

    override fun reset() {
        resetAction.accept(EmptyKind.EMPTY)
    }

    override fun startTab(): TabConfiguration {
        // A missing key falls back to "route".
        return tabProvider.getTabById(sharedPreferences.getString(START_TAB, "route") ?: "route")
    }

    override fun setStartTab(tab: TabConfiguration) {
        // apply writes asynchronously, unlike the commit used for the bar tabs.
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

    /**
     * Assigned in init; that block runs after the property initializers above, so
     * sharedPreferences and moshiAdapter are ready.
     */
    private var state: Flowable<List<TabConfiguration>>

    init {

        state = refreshAction
            .toFlowable(BackpressureStrategy.LATEST)
            .flatMap {
                // Every refresh re-reads preferences; share lets all subscribers use one upstream
                // subscription to refreshAction.
                Flowable.fromIterable(bottomTabsIds())
                    .map(tabProvider::getTabById)
                    .toList()
                    .toFlowable()
            }
            .share()

        addTabAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                val tabs = bottomConfigurableTabs()

                // The id is appended even when it is already stored.
                saveBottomConfigurableTabs((tabs + it.id).toList())
            }
            .doOnNext {
                refreshAction.accept(EmptyKind.EMPTY)
            }
            .subscribe()

        removeTabAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                val tabs = bottomConfigurableTabs()

                saveBottomConfigurableTabs((tabs - it.id).toList())

                // When the removed tab was the start tab, the start tab falls back to "route".
                if (startTab().itemId == it.itemId) {
                    setStartTab(firstTab())
                }
            }
            .doOnNext {
                refreshAction.accept(EmptyKind.EMPTY)
            }
            .subscribe()

        sortTabAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                // The given order replaces the stored list completely, with exactly the ids passed
                // in.
                val tabs = it.map { tab -> tab.id }

                saveBottomConfigurableTabs(tabs)

            }
            .doOnNext {
                refreshAction.accept(EmptyKind.EMPTY)
            }
            .subscribe()

        resetAction
            .toFlowable(BackpressureStrategy.LATEST)
            .doOnNext {
                // Clearing removes both keys, so the bar returns to the provider's defaults and
                // the start tab to "route".
                sharedPreferences.edit().clear().commit()

                refreshAction.accept(EmptyKind.EMPTY)
            }
            .subscribe()
    }

}
