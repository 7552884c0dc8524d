/*
 * Shows the map filters as a list the user can toggle. Once the view exists, it injects the
 * presenter and the marker image loader. It then registers one renderer for plain filters and one
 * for filters with sub-filters, and wires up the toolbar and the RecyclerView. It attaches to the
 * presenter last, because attaching makes the presenter subscribe and call showFilters, which
 * needs both renderer factories. Taps on plain rows go back to the presenter; taps on sub-filter
 * rows open the vehicle filter screen.
 */
package de.belsanex.busguide.map.vehiclefilter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showVehicleFilter
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.renderer.RendererAdapter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSimpleRecyclerViewBinding
import de.belsanex.busguide.map.mapobjects.MarkerImageLoader
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class MapFilterFragment :
    BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view),
    MapFilterPresenter.View {

    @Inject
    lateinit var presenter: MapFilterPresenter

    @Inject
    lateinit var imageLoader: MarkerImageLoader

    private lateinit var filterFactory: RendererAdapter.RendererItemFactory<MapFilter>
    private lateinit var subFilterFactory: RendererAdapter.RendererItemFactory<MapFilter>
    private val listAdapter = RendererAdapter()
    /**
     * Read from the fragment arguments. The value is null when there are no arguments, so callers
     * compare it with true and null counts as false.
     */
    private val isMapFilter by argument { arguments?.getBoolean("MAP_FILTER", false) }
    private val isTrafficReportEnable by argument { arguments?.getBoolean("REPORT_ENABLE", false) }

    override val binding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    override fun onDestroyView() {
        // Disposes the presenter's subscriptions before the base class tears down the view.
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        filterFactory = listAdapter.addRenderer {
            MapFilterRenderer(imageLoader) {
                presenter.changeFilter(it)
            }
        }
        subFilterFactory = listAdapter.addRenderer {
            MapSubFilterRenderer {
                showVehicleFilter(
                    isMapFilter == true,
                    isTrafficReportEnable == true
                )
            }
        }

        binding.toolbarLayout.bind(getString(R.string.filter), this)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        presenter.attachView(this)
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(context, throwable.message, Toast.LENGTH_SHORT).show()
    }

    override fun showFilters(filters: List<MapFilter>) {
        // Replaces the whole list. A filter with hasSubFilter true gets the sub-filter row; false
        // or null gets the toggle row.
        listAdapter.setData(filters.map {
            (if (it.hasSubFilter == true) subFilterFactory else filterFactory)
                .create(it)
        })
    }
}
