/*
 * Shows a refreshable, searchable list of traffic reports and serves as the view that
 * HeagTrafficReportPresenter drives. onViewCreated first injects its dependencies. It then wires
 * the toolbar, search bar, recycler view, refresh gesture and error dialog, and attaches to the
 * presenter last. The presenter then pushes loading, list, empty and error states back through the
 * View callbacks. Opening a report, whether tapped or named by a push notification, stores its
 * title and HTML through the presenter before navigating to the HTML screen.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHeagTrafficReportSearchList
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshSearchBarBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import java.util.Locale
import javax.inject.Inject

class HeagTrafficReportListFragment : BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(R.layout.fragment_recycler_view_with_refresh_search_bar), HeagTrafficReportPresenter.View {
    override val binding: FragmentRecyclerViewWithRefreshSearchBarBinding by viewBinding(FragmentRecyclerViewWithRefreshSearchBarBinding::bind)

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    /**
     * A tapped row goes through showTrafficReport, the same path used for a report opened from a
     * push notification.
     */
    private val adapter: HeagTrafficReportAdapter = HeagTrafficReportAdapter {
        showTrafficReport(it)
    }

    @Inject lateinit var presenter: HeagTrafficReportPresenter
    @Inject lateinit var fabric: FabricPresenter
    @Inject lateinit var errorPresenter: DefaultErrorPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity as BaseActivity
        // Injection must come first, because presenter, fabric and errorPresenter are lateinit and
        // would throw if read before this.
        activity.activityComponent.viewComponent(ViewModule(view)).inject(this)

        fabric.logShowReportList()

        binding.appToolbar.bind(getString(R.string.title_traffic_reports), this)

        // Clicking the search bar opens the separate search list screen.
        binding.searchBarLayout.searchBar.setOnClickListener { showHeagTrafficReportSearchList() }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter

        // A pull gesture makes the presenter clear the repository cache and run its subscriptions
        // again.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload()
        }

        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // Attached last so that any state callback arriving during attachment finds the adapter,
        // refresh layout and error dialog already wired.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        // Destroying the presenter disposes its subscriptions, so no further state callbacks reach
        // this view after teardown.
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.no_traffic_report))
        binding.recyclerView.visibility = View.GONE
        // Clearing the adapter keeps stale rows from reappearing when a list is shown again.
        adapter.submitList(emptyList())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showTrafficReport(heagTrafficReport: HeagTrafficReport) {
        // Upper-casing with Locale.ROOT makes the title independent of the device language.
        val title = getString(R.string.title_traffic_report).uppercase(Locale.ROOT)
        val url = heagTrafficReport.html()
        presenter.save(title, url)
        fabric.logShowReport(heagTrafficReport.title)
        showHtml()
    }

    override fun showTrafficReports(list: List<HeagTrafficReport>) {
        // A non-empty list swaps the empty view for the recycler view, and an empty one falls back
        // to showEmptyView.
        if (ListUtils.isEmpty(list)) {
            showEmptyView()
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            adapter.submitList(list)
        }
    }
}
