/*
 * A searchable list of traffic reports on screen. onViewCreated injects dependencies, sets up the
 * recycler view, shows errors from the error presenter in a dialog, passes the search toolbar's
 * text changes to the presenter and attaches this fragment as its view. The presenter then calls
 * back into showLoading, showTrafficReports, showEmptyView or showError. Tapping a row goes
 * through the adapter callback to showTrafficReport, which saves the report's title and HTML in
 * the presenter, logs the view and opens the HTML screen. onDestroyView destroys both presenters
 * before the view is torn down.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.ListUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentRecyclerViewSearchToolbarBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import java.util.Locale
import javax.inject.Inject

class HeagTrafficReportSearchListFragment :
    BaseFragment<FragmentRecyclerViewSearchToolbarBinding>(R.layout.fragment_recycler_view_search_toolbar),
    HeagTrafficReportPresenter.View {

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: HeagTrafficReportPresenter

    @Inject
    lateinit var fabric: FabricPresenter

    private val adapter = HeagTrafficReportAdapter(::showTrafficReport)

    override val binding by viewBinding(FragmentRecyclerViewSearchToolbarBinding::bind)

    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the soft keyboard left open by the search field when this screen is covered.
        KeyboardUtil.hide(context, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection follows right after super and before any lateinit @Inject field is read.
        // Reading one earlier throws UninitializedPropertyAccessException. The cast requires the
        // host activity to be a BaseActivity.
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter

        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }

        // The presenter gets the toolbar text stream as its query source first, and then this
        // fragment as the view it reports to.
        presenter.bind(binding.searchToolbar.onTextChanged())
        presenter.attachView(this)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    override fun showTrafficReports(list: List<HeagTrafficReport>) {
        // An empty result goes to the empty view, which also clears the adapter so old rows don't
        // stay behind.
        if (ListUtils.isEmpty(list)) {
            showEmptyView()
            return
        }

        // Shows the list again, because an earlier empty result may have hidden it.
        binding.recyclerView.isVisible = true
        binding.emptyView.isVisible = false

        adapter.submitList(list)
    }

    override fun showTrafficReport(heagTrafficReport: HeagTrafficReport) {
        // Locale.ROOT keeps the upper-casing the same on every device locale, for example in
        // Turkish, where "i" would otherwise become a dotted capital.
        val title = getString(R.string.title_traffic_report).uppercase(Locale.ROOT)
        presenter.save(title, heagTrafficReport.html())
        fabric.logShowReport(heagTrafficReport.title)
        showHtml()
    }

    override fun showEmptyView() {
        adapter.submitList(emptyList())
        binding.recyclerView.isGone = true
        binding.emptyView.setEmptyView(getString(R.string.no_traffic_reports_found))
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }
}
