/*
 * Shows a screen with a titled toolbar and a list holding an entry for the current-info title
 * string. Tapping that entry opens the traffic report list. Dependencies are injected through the
 * host activity's component before the toolbar and list are set up.
 */
package de.belsanex.busguide.currentinfo

import android.os.Bundle
import android.view.View
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showTrafficReportListFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.defaultStringListRecycler
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSimpleRecyclerViewBinding
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class CurrentInfoFragment : BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view) {
    override val binding: FragmentSimpleRecyclerViewBinding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(
            ViewModule(view)
        ).inject(this)
        binding.toolbarLayout.bind(getString(R.string.title_current_info), this)

        defaultStringListRecycler(binding.recyclerView) {
            id(R.string.title_current_info) {
                showTrafficReportListFragment()
            }
        }
    }
}
