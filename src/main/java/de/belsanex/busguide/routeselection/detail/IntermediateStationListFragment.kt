/*
 * A fragment that lists the intermediate stations of the current partial route in a RecyclerView.
 * onViewCreated injects the repository, sets up the toolbar, and wires the adapter's callbacks to
 * navigation on the parent fragment. It loads the route from the repository only as its last step.
 * The radar callback reads partialRoute, so it does nothing until a route has been loaded.
 */
package de.belsanex.busguide.routeselection.detail

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.cache.AccessibilityPlatformCache
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showPartialRouteWarning
import de.belsanex.busguide.core.appnavigation.showRadar
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.navigation.IntermediateStationListAdapter
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository
import de.belsanex.busguide.routeselection.model.PartialRoute
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

import javax.inject.Inject

import me.yokeyword.fragmentation.SupportFragment

open class IntermediateStationListFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view) {

    companion object {
        /**
         * Argument key. When it is true, the toolbar is hidden.
         */
        const val TAG_HIDE_TOOLBAR = "TAG_HIDE_TOOLBAR"
        const val HIDE_SHOW_RADAR = "HIDE_SHOW_RADAR"
    }

    @Inject lateinit var repository: RouteDetailRepository

    /**
     * Falls back to empty strings for a missing short name or direction. It does nothing when
     * there is no parent fragment.
     */
    val listAdapter = IntermediateStationListAdapter {
        if (partialRoute != null) {
            (parentFragment as SupportFragment?)?.showRadar(
                partialRoute!!.shortName ?: "",
                partialRoute!!.lineDirection ?: ""
            )
        }
    }

    override val binding: FragmentRecyclerViewBinding by viewBinding(FragmentRecyclerViewBinding::bind)

    var partialRoute: PartialRoute? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The injection that follows must run before the repository is read at the end of this
        // method.
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.title_intermediate_station), this)

        arguments?.let {
            if (it.getBoolean(TAG_HIDE_TOOLBAR)) {
                binding.toolbarLayout.toolbar.visibility = View.GONE
            }
        }
        listAdapter.hideShowRadar = false
        listAdapter.onOnWarningClick = { partialRoutes, title ->
            (parentFragment as SupportFragment?)?.also {
                // Delegates the partial-route warning to the parent fragment, passing the routes
                // and the title unchanged.
                it.showPartialRouteWarning(partialRoutes, title)
            }
        }
        listAdapter.onLinkClicked = { link ->
            openUrl(context, link.url)
        }
        // Caches the station's accessibility platforms only while the fragment still has a
        // context.
        listAdapter.onStationClicked = { station ->
            context?.let {
                AccessibilityPlatformCache.put(station.accessibilityPlatforms)
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // Stores the route and fills the adapter in one step. A null route leaves the list empty
        // and partialRoute null.
        partialRoute = repository.currentPartialRoute()?.also {
            listAdapter.setData(it)
        }
    }
}
