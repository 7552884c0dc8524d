/*
 * Shows a searchable list of traffic reports: each text change in the search toolbar goes to the
 * injected presenter, which calls back through the View methods with loading state, errors or a
 * result list. Errors are passed to a separate error presenter that shows them in a styled dialog.
 * Tapping a report stores its warnings under an upper-cased title in the presenter and then opens
 * the HTML screen. Both presenters are injected in onViewCreated and destroyed in onDestroyView,
 * which ties them to the lifetime of the view.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentRecyclerViewSearchToolbarBinding
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class TrafficReportSearchListFragment : BaseFragment<FragmentRecyclerViewSearchToolbarBinding>(
    R.layout.fragment_recycler_view_search_toolbar
), TrafficReportPresenter.View {

    @Inject
    lateinit var presenter: TrafficReportPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    override val binding by viewBinding(FragmentRecyclerViewSearchToolbarBinding::bind)

    /**
     * The click lambda reads presenter only when a row is tapped, so the adapter can be created
     * before injection runs in onViewCreated.
     */
    private val adapter = TrafficReportAdapter {
        presenter.save(getString(R.string.title_traffic_report).uppercase(), it.allWarnings)
        showHtml()
    }

    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()

        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        KeyboardUtil.hide(context, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this@TrafficReportSearchListFragment)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)

        // Bind the recycler view.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter

        // Errors passed through showError end up in this dialog callback.
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }


        // The toolbar's text-change source is handed to the presenter before the view is attached
        // to it.
        presenter.bind(binding.searchToolbar.onTextChanged())
        presenter.attachView(this)
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.no_traffic_reports_found))
        binding.recyclerView.isGone = true

        // Clearing the adapter drops rows from an earlier search, so they cannot reappear when the
        // list is shown again.
        adapter.submitList(listOf())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    override fun showTrafficReports(list: List<TrafficReport>) {
        if (list.isEmpty()) {
            showEmptyView()
        } else {
            // showEmptyView hides the recycler view, so it has to be made visible again here.
            binding.recyclerView.isVisible = true
            binding.emptyView.isGone = true

            adapter.submitList(list)
        }
    }
}
