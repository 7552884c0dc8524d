/*
 * Shows a refreshable list of map layers and lets the user pick one. When the view is created, the
 * fragment injects its dependencies and binds the toolbar, adapter, swipe refresh and error
 * dialog. It then attaches itself to the presenter, which sends loading, data and error states
 * back through the View callbacks. Tapping a row hands the layer to the presenter and navigates
 * back.
 */
package de.belsanex.busguide.map.maplayer

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.backToLastFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewRefreshBinding
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class MapLayerListFragment : BaseFragment<FragmentRecyclerViewRefreshBinding>(R.layout.fragment_recycler_view_refresh), MapLayerPresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewRefreshBinding::bind)
    private var refreshLayoutExtension = SwipeRefreshLayoutExtension()

    private lateinit var listAdapter: MapLayerListAdapter
    @Inject
    lateinit var presenter: MapLayerPresenter
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * The presenter is destroyed first, which disposes its state subscription so no further
     * callbacks reach this view.
     */
    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.appToolbar.bind(getString(R.string.select_map_layer), this)

        // The selection is passed on before leaving the screen.
        listAdapter = MapLayerListAdapter {
            presenter.select(it)
            backToLastFragment()
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // A swipe calls reload, which clears the layer cache and restarts loading.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { presenter.reload() }
        errorPresenter.bind(fun(it: String) {
            StyledDialogUtil.displayErrorDialog(context, it)
        })

        // This must come last, because subscribing emits Loading at once, and showLoading needs
        // the refresh extension already bound.
        presenter.attachView(this)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showData(list: List<MapLayer>, selected: MapLayer) {
        listAdapter.setData(list, selected)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }
}
