/*
 * Supplies one MapViewPagerListFragment page per route to a fragment pager. Each created fragment
 * is kept by position in a SparseArray so that selection changes can be forwarded to the other
 * pages. setDate replaces the route list and refreshes the page count.
 */
package de.belsanex.busguide.routeselection.detail.v2map

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import de.belsanex.busguide.routeselection.model.Route

class MapViewPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, 1) {

    private val sparseArray = SparseArray<MapViewPagerListFragment>()
    private var routes: List<Route> = ArrayList()

    override fun getCount() = this.routes.size

    override fun getItem(position: Int): Fragment {
        val fragment = MapViewPagerListFragment.newInstance(position)
        // Re-creating a page replaces that position's entry; nothing here ever removes entries.
        sparseArray.put(position, fragment)
        return fragment
    }

    // Notifies the cached pages other than the selected one; stops at the first missing page.
    fun onPageSelected(position: Int) {
        val size = sparseArray.size()
        for (i in 0 until size) {
            if (sparseArray.keyAt(i) != position) {
                sparseArray.valueAt(i)?.onSelected() ?: break
            }
        }
    }

    fun setDate(routes: List<Route>) {
        this.routes = routes
        notifyDataSetChanged()
    }
}
