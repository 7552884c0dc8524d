/*
 * Shows a searchable list of current info entries. Text changes from the search toolbar go to the
 * presenter, which calls back into this view to show loading, errors, a list or an empty state.
 * Tapping an entry stores its HTML under a details title in the presenter and then opens the HTML
 * screen. Injection happens in onViewCreated, so the injected presenters can only be used from
 * then on, and both are destroyed in onDestroyView.
 */
package de.belsanex.busguide.currentinfo

import android.os.Bundle
import android.view.View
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

class CurrentInfoSearchListFragment :
    BaseFragment<FragmentRecyclerViewSearchToolbarBinding>(R.layout.fragment_recycler_view_search_toolbar),
    CurrentInfoPresenter.View {
    override val binding by viewBinding(FragmentRecyclerViewSearchToolbarBinding::bind)

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: CurrentInfoPresenter

    /**
     * The title and the entry's HTML are saved in the presenter first, then the HTML screen is
     * opened.
     */
    private val adapter = CurrentInfoAdapter {
        presenter.save(getString(R.string.title_details), it.html())
        showHtml()
    }

    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * Hides the soft keyboard opened by the search field whenever this fragment stops being
     * visible.
     */
    override fun onSupportInvisible() {
        KeyboardUtil.hide(context, view)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.searchToolbar.setOnBackClickListener(onBackClickListener)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@CurrentInfoSearchListFragment.context)
            addItemDecoration(DividerItemDecoration(this@CurrentInfoSearchListFragment.context))
            adapter = this@CurrentInfoSearchListFragment.adapter
        }
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
        // The search text stream is handed over before attachView.
        presenter.bind(binding.searchToolbar.onTextChanged())
        presenter.attachView(this)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    override fun showCurrentInfoList(list: List<CurrentInfo>) {
        // An empty result goes through showEmptyView, which also clears the adapter.
        if (list.isEmpty()) {
            showEmptyView()
            return
        }
        // Shows the list and hides the empty view, undoing an earlier showEmptyView.
        binding.recyclerView.isVisible = true
        binding.emptyView.isVisible = false
        adapter.submitList(list)
    }

    override fun showEmptyView() {
        // Clearing the adapter keeps rows from an earlier search from coming back when the list is
        // shown again.
        adapter.submitList(emptyList())
        binding.recyclerView.isVisible = false
        binding.emptyView.setEmptyView(getString(R.string.no_info_found))
    }

    override fun showCurrentInfo(info: CurrentInfo) {

    }
}
