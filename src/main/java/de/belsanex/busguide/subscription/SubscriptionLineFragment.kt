/*
 * Shows the subscription lines in a pull-to-refresh list and passes a tapped line to the
 * presenter. Dependencies are injected inside onViewCreated, so the presenter and error presenter
 * are usable only after that step. The presenter then drives the screen through the View callbacks
 * showLines, showLoading and showError. Tapping the search bar opens
 * SubscriptionLineSearchFragment. onDestroyView releases both presenters.
 */
package de.belsanex.busguide.subscription

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshSearchBarBinding
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.presenter.SubscriptionLinePresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SubscriptionLineFragment :
    BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(R.layout.fragment_recycler_view_with_refresh_search_bar),
    SubscriptionLinePresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewWithRefreshSearchBarBinding::bind)

    @Inject
    lateinit var presenter: SubscriptionLinePresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    private val swipeRefreshLayoutExtension = SwipeRefreshLayoutExtension()

    /**
     * The click lambda reads presenter only when a row is tapped, so building the adapter before
     * injection causes no problem.
     */
    private val listAdapter = SubscriptionLineAdapter {
        presenter.selectLine(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.appToolbar.bind(getString(R.string.title_lines), this)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        // A swipe asks the presenter to reload, and the spinner is then driven back through
        // showLoading.
        swipeRefreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload()
        }
        // The view is attached after the adapter and refresh layout are set up, so any callback
        // the presenter makes finds them ready.
        presenter.attachView(this)
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
        binding.searchBarLayout.searchBar.setOnClickListener {
            start(SubscriptionLineSearchFragment())
        }
    }

    override fun onDestroyView() {
        // Both presenters are released before super.onDestroyView(), while the binding still
        // exists.
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    /**
     * Each Pair holds a line and a Boolean, and the list is handed to the adapter unchanged.
     */
    override fun showLines(list: List<Pair<SubscriptionLine, Boolean>>) {
        listAdapter.setData(list)
    }

    override fun showLoading(loading: Boolean) {
        swipeRefreshLayoutExtension.showLoading(loading)
    }
}
