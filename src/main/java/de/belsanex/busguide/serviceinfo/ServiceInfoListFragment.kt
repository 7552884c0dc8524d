/*
 * Shows a toolbar and a list of entries taken from a string array. Tapping an entry whose text
 * equals one of two titles opens the matching web page. Any other entry does nothing.
 */
package de.belsanex.busguide.serviceinfo

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.baseclasses.defaultStringListRecyclerWithStrings
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.databinding.LayoutToolbarBinding
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class ServiceInfoListFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_simple_recycler_view) {

    override val binding: FragmentRecyclerViewBinding by viewBinding(FragmentRecyclerViewBinding::bind)

    private fun onClicked(it: String) {
        // Entries are matched by their displayed text, so the array items and these titles must
        // stay identical in every language.
        if (it == getString(R.string.title_service_info_essen_hbf))
            openUrl(context, "https://www.transit-operator.example/index.php?id=1823")
        else if (it == getString(R.string.title_service_info_hotline))
            // A path from a string resource is appended to the fixed host.
            openUrl(context, "https://routing.transit-app.example" + getString(R.string.service_info_url))
    }

    /**
     * The cast throws ClassCastException unless the host activity is a BaseActivity. Injection
     * happens before the toolbar and list are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.title_service_info), this)
        // Each tap passes the entry's text, not its position, so reordering the array changes
        // nothing.
        defaultStringListRecyclerWithStrings(binding.recyclerView, resources.getStringArray(R.array.service_list).toList()) {
            onClicked(it)
        }
    }
}
