/*
 * Shows the current-info entries of one type in a refreshable list, driven by an injected
 * presenter that calls back through the View methods below. Injection happens in onViewCreated, so
 * neither presenter may be used before that point. The list, refresh and error handlers are wired
 * before the presenter is attached and asked to load. Both presenters are destroyed together with
 * the view.
 */
package de.belsanex.busguide.currentinfo

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showCurrentInfoSearch
import de.belsanex.busguide.core.appnavigation.showHtml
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

class CurrentInfoListFragment() :
    BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(R.layout.fragment_recycler_view_with_refresh_search_bar),
    CurrentInfoPresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewWithRefreshSearchBarBinding::bind)

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: CurrentInfoPresenter

    /**
     * Read lazily from the arguments set by the two-argument constructor; the cast throws if no
     * type was stored.
     */
    private val type: CurrentInfoType by lazy {
        arguments?.getSerializable(KEY_TYPE) as CurrentInfoType
    }

    private val title: String by lazy {
        arguments?.getString(KEY_TITLE) ?: ""
    }

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    /**
     * Tapping a row forwards its entry to showCurrentInfo.
     */
    private val adapter = CurrentInfoAdapter { info ->
        showCurrentInfo(info)
    }

    @SuppressLint("ValidFragment")
    constructor(type: CurrentInfoType, title: String) : this() {
        // Values go into the arguments bundle rather than fields so they survive the system
        // recreating the fragment through the no-arg constructor.
        arguments = bundleOf(KEY_TYPE to type, KEY_TITLE to title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        errorPresenter.destroy()
        presenter.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.appToolbar.bind(title, this)

        binding.searchBarLayout.searchBar.setOnClickListener { showCurrentInfoSearch() }

        binding.recyclerView.let {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(DividerItemDecoration(context))
            it.adapter = adapter
        }

        // Pull-to-refresh calls reload with the same type, not load.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload(type)
        }

        errorPresenter.bind { message ->
            StyledDialogUtil.displayErrorDialog(context, message)
        }

        presenter.attachView(this)
        presenter.load(type)
    }

    override fun showCurrentInfo(info: CurrentInfo) {
        // The details title and the entry's HTML are handed to the presenter before showHtml
        // navigates away.
        presenter.save(getString(R.string.title_details), info.html())
        showHtml()
    }

    override fun showCurrentInfoList(list: List<CurrentInfo>) {
        // An empty result is routed to the empty view instead of being submitted to the adapter.
        if (list.isEmpty()) {
            showEmptyView()
        } else {
            // Both visibilities are reset here because showEmptyView hides the recycler view, and
            // a later reload may bring entries back.
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            adapter.submitList(list)
        }
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.title_no_result))
        binding.recyclerView.visibility = View.GONE

        // Clears the adapter so stale rows do not reappear when the list is shown again.
        adapter.submitList(listOf())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    companion object {
        private const val KEY_TYPE = "TYPE"
        private const val KEY_TITLE = "TITLE"
    }
}
