/*
 * Shows the traffic report list with pull-to-refresh and a search bar that opens a separate search
 * screen. When the view is created, the fragment injects its dependencies and wires the list, the
 * refresh gesture and the error dialog. It then attaches itself to the presenter, which loads
 * reports and calls back through the View interface to toggle loading, show reports or show the
 * empty state. Tapping a report stores its warnings as HTML through the presenter and then
 * navigates to the HTML screen.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.appnavigation.showTrafficReportSearchList
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshSearchBarBinding
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class TrafficReportListFragment :
    BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(R.layout.fragment_recycler_view_with_refresh_search_bar),
    TrafficReportPresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewWithRefreshSearchBarBinding::bind)

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: TrafficReportPresenter

    /**
     * On item tap the report's warnings are saved under the upper-cased title before showHtml()
     * runs, so the content is already stored when the HTML screen is opened.
     */
    private val adapter = TrafficReportAdapter {
        val title = getString(R.string.title_traffic_report).uppercase()
        presenter.save(title, it.allWarnings)
        showHtml()
    }

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.appToolbar.bind(getString(R.string.title_traffic_reports), this)

        binding.searchBarLayout.searchBar.setOnClickListener { showTrafficReportSearchList() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload()
        }
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // Attached last because attachView starts loading at once, so the list, refresh callback
        // and error dialog must already be bound to receive the first results.
        presenter.attachView(this)
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.no_traffic_report))
        binding.recyclerView.visibility = View.GONE
        adapter.submitList(emptyList())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showTrafficReports(list: List<TrafficReport>) {
        // An empty result goes through showEmptyView, which hides the list and clears the adapter
        // instead of showing an empty list.
        if (list.isEmpty()) {
            showEmptyView()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            adapter.submitList(list)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroying the presenter disposes its subscriptions, so no load or search result reaches
        // this binding after the view is gone.
        errorPresenter.destroy()
        presenter.destroy()
    }


}
