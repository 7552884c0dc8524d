/*
 * Drives a Material bottom bar from the repository's tab list and keeps one ContainerFragment per
 * menu item id. bind stores the view and activity, and then init subscribes to bottomBarState.
 * Each emission clears the menu and removes the old containers and every other fragment of the
 * activity's manager. It then rebuilds the menu items and containers and loads all containers as
 * roots in R.id.container. Tapping an item shows its container, and reselecting it pops the
 * container back to its first child. selectTab and selectTabForActivityResult switch to a tab by
 * name, sending ids that have no bar item through the "more" container. bind must run first
 * because the view and activity are lateinit.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.ContainerFragment
import de.belsanex.busguide.navigation.NavigationRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import me.yokeyword.fragmentation.SupportActivity
import me.yokeyword.fragmentation.SupportFragment
import me.yokeyword.fragmentation.SupportHelper

/**
 * One-shot listener: the first fragment attached anywhere under this manager unregisters it, even
 * when it is not a SupportFragment, in which case onAttached never runs.
 */
internal fun FragmentManager.onAttached(onAttached: (SupportFragment) -> Unit) {
    registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            super.onFragmentAttached(fm, f, context)

            unregisterFragmentLifecycleCallbacks(this)

            if (f is SupportFragment) {
                onAttached(f)
            }
        }

    }, false)
}

@Suppress("unused")
class BottomNavigationViewExtension(internal val viewRepository: BottomNavigationViewRepository, private var navigationRepository: NavigationRepository) {

    /**
     * Holds the bottomBarState subscription, which destroy clears.
     */
    private val disposable = CompositeDisposable()
    /**
     * Keys are menu item ids in the emitted tab order, so keys.first() is the leftmost tab and
     * fragmentStore[i] matches it[i].
     */
    internal val map = LinkedHashMap<Int, ContainerFragment>()
    private lateinit var bottomNavigationView: BottomNavigationView
    internal lateinit var activity: SupportActivity
    /**
     * Called with true at the start of every rebuild; the default closure ignores it, and nothing
     * here calls it with false.
     */
    var loading: (Boolean) -> Unit = BottomNavigationViewExtensionLoadingClosure

    private fun init() {

        disposable.add(viewRepository.bottomBarState()
                .subscribe({
                    loading.invoke(true)
                    val fragmentManager = activity.supportFragmentManager
                    // The code treats 0 as "no item selected yet", that is, the first build after
                    // bind; any other value means the bar is rebuilt over a live selection.
                    val crashedItemId = bottomNavigationView.selectedItemId
                    bottomNavigationView.menu.clear()

                    // The old containers are removed before map.clear drops their references. The
                    // loop below then removes whatever else the manager holds, so R.id.container
                    // is empty for the new roots.
                    map.values.forEach {
                        fragmentManager.beginTransaction().remove(it).commit()
                    }
                    map.clear()

                    fragmentManager.fragments.forEach {
                        fragmentManager.beginTransaction().remove(it).commit()
                    }

                    // The list position becomes the menu order, so the items appear in emission
                    // order.
                    it.forEachIndexed { index, tabConfiguration ->
                        map[tabConfiguration.itemId] = ContainerFragment.newInstance(viewRepository.getTabByItemId(tabConfiguration.itemId))
                        bottomNavigationView.menu.add(0, tabConfiguration.itemId, index, tabConfiguration.tabTitleId).setIcon(tabConfiguration.drawableId)
                    }
                    val fragmentStore = map.values.toTypedArray()
                    val startTabConfiguration = viewRepository.startTab()
                    // indexOf yields -1 when the start tab is not in the emitted list; the first
                    // tab is used then.
                    val startFragmentIndex = if (crashedItemId == 0) {
                        it.indexOf(startTabConfiguration).coerceAtLeast(0)
                    } else {
                        0
                    }
                    // Adds every container and shows the one at startFragmentIndex. For example,
                    // tabs route, departures, more with start tab departures give index 1.
                    activity.loadMultipleRootFragment(R.id.container, startFragmentIndex, *fragmentStore)

                    if (crashedItemId != 0) {
                        // On a rebuild, the "more" tab is selected once its new container
                        // attaches, and the start tab is not selected here.
                        fragmentManager.registerFragmentLifecycleCallbacks(BottomNavigationViewExtensionInitClosure1x4(this), false)
                    } else {
                        bottomNavigationView.selectedItemId = it[startFragmentIndex].itemId
                    }

                    // The first child is the bar's menu view, whose children are the item views;
                    // if the layout differs, the safe cast yields null and the loop is skipped.
                    val menuView = bottomNavigationView.getChildAt(0) as? ViewGroup

                    // Remove the padding of the item labels
                    if (menuView != null) {
                        for (i in 0 until menuView.childCount) {
                            val item = menuView.getChildAt(i)

                            val smallLabel = item.findViewById<View>(R.id.largeLabel)
                            smallLabel?.setPadding(0, 0, 0, 0)
                        }
                    }

                }, {
                    // Errors are only printed. After onError the subscription ends, so later bar
                    // changes are no longer applied.
                    it.printStackTrace()
                }))

        // The first bottomBarState value is emitted synchronously inside subscribe, so these
        // listeners are not set yet when that emission selects the start item;
        // loadMultipleRootFragment has already shown that container.
        bottomNavigationView.setOnNavigationItemSelectedListener {
            activity.showHideFragment(map[it.itemId])
            true
        }

        bottomNavigationView.setOnNavigationItemReselectedListener {
            if (isClickable(it)) {
                // Pops the container down to its first tab's class and keeps that fragment,
                // because includeTargetFragment is false.
                map[it.itemId]?.popToChild(map[it.itemId]?.firstTab?.configClass, false)
            }
        }
    }

    /**
     * The route tab ignores reselection while navigationRepository.route holds a value; every
     * other tab always pops.
     */
    private fun isClickable(it: MenuItem) = viewRepository.getTabItemId("route") != it.itemId || navigationRepository.route == null


    /**
     * Each call adds another bottomBarState subscription to the same disposable.
     */
    fun bind(bottomNavigationView: BottomNavigationView, activity: SupportActivity) {
        this.bottomNavigationView = bottomNavigationView
        this.activity = activity
        init()
    }

    /**
     * findItem returns null when the route tab is not in the menu, for example before the first
     * emission; then nothing changes.
     */
    fun changeRouteIcon(enable: Boolean) {
        val routeTab = bottomNavigationView.menu.findItem(viewRepository.getTabItemId("route"))
        routeTab?.setIcon(if (enable) R.drawable.navbar_verbindungen_active else R.drawable.navbar_verbindungen)
        routeTab?.setTitle(if (enable) R.string.active_route else R.string.title_connection)
    }

    fun destroy() {
        // clear, not dispose: the extension is a singleton that the next MainActivity binds again.
        disposable.clear()
        map.clear()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun selectTab(name: String, callAfter: (SupportFragment) -> Unit = BottomNavigationViewExtensionSelectTabClosure) {
        var tabItemId = viewRepository.getTabItemId(name)
        if (map.containsKey(tabItemId)) {
            val containerFragment = map[tabItemId]
            if (containerFragment != null) {
                // After the pop, an existing first child is handed over at once; otherwise the
                // first fragment attached under the container's child manager is handed over.
                containerFragment.popToChild(containerFragment.firstTab.configClass, false) {
                    val fragment = SupportHelper.findFragment(containerFragment.childFragmentManager, containerFragment.firstTab.configClass)
                    if (fragment == null) {
                        onContainerAttached(containerFragment) { callAfter.invoke(it) }
                    } else {
                        callAfter.invoke(fragment)
                    }
                }
            }
        } else {
            // Tabs that are not in the bar are opened inside the "more" tab
            tabItemId = viewRepository.getTabItemId("more")

            // Without a "more" container, for example before the first emission, nothing is
            // selected.
            val moreFragment = map[tabItemId] ?: return

            if (SupportHelper.findFragment(moreFragment.childFragmentManager, moreFragment.firstTab.configClass) == null) {
                // When "more" has no first child yet, the code waits for it to attach. It then
                // builds the requested tab's fragment, waits for the next attach in that child's
                // parent manager and starts the new fragment. callAfter receives the built
                // fragment.
                onContainerAttached(moreFragment) {
                    val tempFragment = viewRepository.getTabById(name).fragment(it, bottomNavigationView.context)
                    it.parentFragmentManager.onAttached(BottomNavigationViewExtensionSelectTabClosure3x1(callAfter, tempFragment))
                    it.start(tempFragment)
                }
                activity.showHideFragment(moreFragment)
            } else {
                // "more" is popped to its first child, and the requested tab is started from there
                // as an existing instance or a new one. callAfter gets the next fragment attached
                // under "more".
                moreFragment.popToChild(moreFragment.firstTab.configClass, false) {
                    val firstTabFragment = findFragment(moreFragment, moreFragment.firstTab.id)
                    onContainerAttached(moreFragment) {
                        callAfter.invoke(it)
                    }
                    firstTabFragment.start(findFragment(moreFragment, name))
                }
            }
        }
        // Selecting the item runs the selection listener, which shows the container.
        bottomNavigationView.selectedItemId = tabItemId
    }

    /**
     * Nothing waits for attachment here: a bar tab reports its container, and any other tab
     * reports the fragment from findFragment after "more" is popped.
     */
    fun selectTabForActivityResult(name: String, callAfter: (SupportFragment) -> Unit) {
        var tabItemId = viewRepository.getTabItemId(name)
        if (map.containsKey(tabItemId)) {
            val containerFragment = map[tabItemId]
            if (containerFragment != null) {
                containerFragment.popToChild(containerFragment.firstTab.configClass, false) {
                    callAfter.invoke(containerFragment)
                }
            }
        } else {
            tabItemId = viewRepository.getTabItemId("more")
            val moreFragment = map[tabItemId]
            if (moreFragment != null) {
                moreFragment.popToChild(moreFragment.firstTab.configClass, false) {
                    callAfter.invoke(findFragment(moreFragment, name))
                }
            }
        }
        bottomNavigationView.selectedItemId = tabItemId
    }

    fun backToFirstFragment() {
        // map.keys.first() throws NoSuchElementException while the map is empty, that is, before
        // the first emission or after destroy.
        bottomNavigationView.selectedItemId = map.keys.first()
    }

    /**
     * Looks for an existing instance of the tab's configClass in rootFragment's child manager; if
     * there is none, it builds a new fragment that is not started.
     */
    private fun findFragment(rootFragment: SupportFragment, id: String): SupportFragment {
        val tabFragment = SupportHelper.findFragment(rootFragment.childFragmentManager, viewRepository.getTabById(id).configClass)
        return tabFragment ?: viewRepository.getTabById(id).fragment(rootFragment, bottomNavigationView.context)
    }

    /**
     * A null container registers nothing, so the callback never runs. The listener is one-shot and
     * only forwards the first attached fragment when it is a SupportFragment.
     */
    private fun onContainerAttached(containerFragment: SupportFragment?, callAfterContainerShowed: (SupportFragment) -> Unit = BottomNavigationViewExtensionOnContainerAttachedClosure) {
        containerFragment?.childFragmentManager?.onAttached(BottomNavigationViewExtensionOnContainerAttachedClosure2(callAfterContainerShowed))
    }
}
