/*
 * Backs the tutorial pager with a fixed list; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page's fragment reaches RESUMED and the others stop at STARTED.
 */
package de.belsanex.busguide.tutorial

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * One page per tutorial fragment, in list order.
 */
class MaterialTutorialAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<MaterialTutorialFragment>
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
