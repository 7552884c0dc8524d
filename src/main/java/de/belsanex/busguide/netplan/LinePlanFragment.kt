/*
 * Shows the line plans as a list that the user can pull to refresh. Tapping an entry logs the tap
 * and asks the presenter for that plan's file, which then opens in an external PDF viewer. The
 * injected fields are set in onViewCreated, and nothing may touch them before that. The presenter
 * is attached last and released in onDestroyView, and it reports back through the View callbacks
 * below.
 */
package de.belsanex.busguide.netplan

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import recycler.decoration.header.builder.HeaderDecoration

import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshBinding
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

import java.io.File

import javax.inject.Inject

class LinePlanFragment : BaseFragment<FragmentRecyclerViewWithRefreshBinding>(R.layout.fragment_recycler_view_with_refresh),
    LinePlanPresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewWithRefreshBinding::bind)
    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter
    /**
     * The adapter is built when the fragment is constructed. Its click handler reaches fabric and
     * presenter, so a click only works once injection in onViewCreated has run.
     */
    private val adapter: LinePlanAdapter = LinePlanAdapter { item: LinePlan ->
        onLinePlanClicked(item)
    }
    private var refreshLayoutExtension: SwipeRefreshLayoutExtension = SwipeRefreshLayoutExtension()
    @Inject
    lateinit var presenter: LinePlanPresenter
    @Inject
    lateinit var fabric: FabricPresenter

    private fun onLinePlanClicked(item: LinePlan) {
        fabric.logShowLinePlan(item.title)
        presenter.loadLinePlan(item)
    }

    /**
     * The presenter and error presenter are released with the view, so no callbacks arrive after
     * the binding is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
        errorPresenter.destroy()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity)
            .activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)
        fabric.logShowLinePlanList()
        binding.appToolbar.bind(getString(R.string.title_line_plan), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.addItemDecoration(
            HeaderDecoration.from(context)
                .drawable(R.drawable.list_header)
                .build()
        )
        binding.recyclerView.adapter = adapter
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload()
        }
        errorPresenter.bind { message: String ->
            StyledDialogUtil.displayErrorDialog(context, message)
        }
        // Attaching starts the list load right away, and that load calls showLoading and
        // showLinePlans. The recycler view, adapter and refresh layout must be set up before this
        // line.
        presenter.attachView(this)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLinePlan(file: File) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            i.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
            // FileProvider turns the local file into a content URI that another app can read. The
            // call throws if the file lies outside the provider's configured paths, and that case
            // ends in the generic catch below.
            i.setDataAndType(
                FileProvider.getUriForFile(
                    requireContext(),
                    "de.torvero.muenster.provider",
                    file
                ), "application/pdf"
            )
            // Grants the receiving viewer temporary read access to the content URI.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(i)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, R.string.toast_no_pdf_viewer, Toast.LENGTH_LONG)
                .show()
        } catch (t: Throwable) {
            // Any other failure, such as the FileProvider error, is only printed, and the user
            // sees nothing.
            t.printStackTrace()
        }
    }

    override fun showLinePlans(list: List<LinePlan>) {
        // An empty list shows the empty view and clears the adapter, so rows from an earlier load
        // disappear.
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            adapter.setData(emptyList())
        } else {
            binding.emptyView.visibility = View.GONE
            adapter.setData(list)
        }
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }
}
