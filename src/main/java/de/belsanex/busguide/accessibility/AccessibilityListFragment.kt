/*
 * Hosts the accessibility list screen. It reads a title, a serialized list of platforms and an
 * optional info text from its arguments, injects itself through the host activity's component,
 * then sets up the toolbar and a RecyclerView backed by AccessibilityAdapter. The data is handed
 * to the adapter once, in onViewCreated.
 */
package de.belsanex.busguide.accessibility

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentAccessibilityInfosBinding
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.viewBinding

class AccessibilityListFragment : BaseFragment<FragmentAccessibilityInfosBinding>(R.layout.fragment_accessibility_infos) {
    override val binding: FragmentAccessibilityInfosBinding by viewBinding(FragmentAccessibilityInfosBinding::bind)

    private val title: String? by argument { getString("TITLE") }
    /**
     * If the stored value is not a List, the as? cast gives null instead of throwing.
     */
    private val list: List<AccessibilityPlatform>? by argumentOrNull { getSerializable("CONTENT") as? List<AccessibilityPlatform> }
    private val accessibilityInfo: String? by argumentOrNull { getString("ACCESSIBILITY_INFO") }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity)
            .activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        // A null or empty title argument falls back to the default accessibility heading.
        binding.toolbarLayout.toolbarTitle.text = if (title.isNullOrEmpty()) getString(R.string.accessibility_info) else title
        binding.toolbarLayout.toolbar.bindNavigation(onBackClickListener)

        val viewAdapter = AccessibilityAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = viewAdapter
        }

        // orEmpty turns a missing list into an empty one, so the screen still shows the header row
        // on its own.
        viewAdapter.setData(list.orEmpty(), accessibilityInfo)
    }
}
