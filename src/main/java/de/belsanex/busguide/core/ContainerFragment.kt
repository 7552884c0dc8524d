/*
 * Fragment that hosts one tab's own fragment stack. On lazy view creation it loads the tab's root
 * fragment into R.id.container and handles back presses within that stack. The host context must
 * implement OnBackToFirstListener, or onAttach throws. firstTab is set through newInstance and
 * kept across recreation through the instance state under "firstTab".
 */
package de.belsanex.busguide.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.TabConfiguration
import de.belsanex.busguide.core.appnavigation.fragment
import de.belsanex.busguide.utils.inflate

import me.yokeyword.fragmentation.SupportFragment

class ContainerFragment : SupportFragment() {
    lateinit var firstTab: TabConfiguration

    private var backToFirstListener: OnBackToFirstListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBackToFirstListener) {
            backToFirstListener = context
        } else {
            throw RuntimeException("$context must implement OnBackToFirstListener")
        }
    }

    /**
     * Pops a child if more than one is stacked; otherwise the "route" tab quits the activity and
     * any other tab returns to the first tab. The method always returns true, so the event is
     * always consumed.
     */
    override fun onBackPressedSupport(): Boolean {
        when {
            childFragmentManager.backStackEntryCount > 1 -> popChild()
            firstTab.id == "route" -> backToFirstListener?.onQuitActivity()
            else -> backToFirstListener?.onBackToFirstFragment()
        }
        return true
    }

    /**
     * Gives a null view when there is no container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            container?.let {
                val viewFragment = it.inflate(R.layout.fragment_container_refactoring)
                viewFragment
            }

    override fun onDetach() {
        super.onDetach()
        backToFirstListener = null
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Skips loading when a fragment of the tab's config class is already a child, for example
        // after restoration, so a second root is not added.
        if (findChildFragment(firstTab.configClass) == null) {
            loadRootFragment(R.id.container, firstTab.fragment(this, requireContext()))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("firstTab", firstTab)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (savedInstanceState?.getSerializable("firstTab") as? TabConfiguration)?.let {
            firstTab = it
        }
    }

    interface OnBackToFirstListener {
        fun onBackToFirstFragment()

        fun onQuitActivity()
    }

    companion object {
        /**
         * firstTab is stored in a field, not in arguments, so only onSaveInstanceState carries it
         * across recreation.
         */
        fun newInstance(firstTab: TabConfiguration): ContainerFragment {
            val fragment = ContainerFragment()
            fragment.firstTab = firstTab
            return fragment
        }
    }
}
