/*
 * Shows a route's warnings on a list screen. A caller gets an instance from one of the instance
 * factories, which store the lists and the title in fields. onViewCreated then injects
 * dependencies, binds the toolbar title and passes the stored lists to a new
 * PartialRouteWarningAdapter. These fields must therefore be set before the view is created.
 */
package de.belsanex.busguide.routeselection.detail.warning

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentWaningsBinding
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class PartialRouteWarningFragment : BaseFragment<FragmentWaningsBinding>(R.layout.fragment_wanings) {

    override val binding by viewBinding(FragmentWaningsBinding::bind)

    /**
     * With these empty defaults, a fragment built without a factory shows an empty list and an
     * empty title.
     */
    private var warnings: List<Warning> = emptyList()
    private var partialRoutes: List<PartialRoute> = emptyList()
    private var title: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.bind(title, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        val adapter = PartialRouteWarningAdapter()
        adapter.setList(warnings, partialRoutes)
        binding.recyclerView.adapter = adapter
    }

    companion object {
        /**
         * Works like the three-argument factory with no general warnings, so only route titles
         * with their own warnings and infos appear.
         */
        fun instance(partialRoutes: List<PartialRoute>, title: String): PartialRouteWarningFragment {
            return PartialRouteWarningFragment().also {
                it.partialRoutes = partialRoutes
                it.warnings = emptyList()
                it.title = title
            }
        }

        fun instance(warnings: List<Warning>, partialRoutes: List<PartialRoute>, title: String): PartialRouteWarningFragment {
            return PartialRouteWarningFragment().also {
                it.partialRoutes = partialRoutes
                it.warnings = warnings
                it.title = title
            }
        }
    }
}
