/*
 * Lets the user search subscription lines. Text changes from the search toolbar feed the presenter
 * through bindSearchBar, and that call also hands this fragment to the presenter as its view.
 * Results fill the list, or an empty-result message appears when nothing matches. Picking a line
 * navigates back first and then reports the selection. The soft keyboard is hidden on Enter and
 * whenever the fragment becomes invisible.
 */
package de.belsanex.busguide.subscription

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentRecyclerViewSearchToolbarBinding
import de.belsanex.busguide.subscription.domain.model.SubscriptionLine
import de.belsanex.busguide.subscription.presenter.SubscriptionLinePresenter
import de.belsanex.busguide.utils.KeyboardUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class SubscriptionLineSearchFragment :
    BaseFragment<FragmentRecyclerViewSearchToolbarBinding>(R.layout.fragment_recycler_view_search_toolbar),
    SubscriptionLinePresenter.View {

    override val binding by viewBinding(FragmentRecyclerViewSearchToolbarBinding::bind)

    @Inject
    lateinit var presenter: SubscriptionLinePresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    /**
     * If the fragment is detached, activity is null and the back step is skipped, but selectLine
     * still runs.
     */
    private val listAdapter = SubscriptionLineAdapter {
        activity?.onBackPressed()
        presenter.selectLine(it)
    }

    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    /**
     * Runs when the screen is covered or left, including after a pick triggers back navigation, so
     * the keyboard never stays open over the previous screen.
     */
    override fun onSupportInvisible() {
        KeyboardUtil.hide(context, view)
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }
        // Only the key-down of Enter is consumed, and it just closes the keyboard. Searching
        // follows the text stream, so Enter starts no extra query, and other keys fall through.
        binding.searchToolbar.searchView().setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                KeyboardUtil.hide(context, view)
                true
            } else {
                false
            }
        }
        // Unlike the list screen, there is no attachView call here, because the view is passed in
        // along with the text stream.
        presenter.bindSearchBar(this, binding.searchToolbar.onTextChanged())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLines(list: List<Pair<SubscriptionLine, Boolean>>) {
        // For an empty result the adapter is not updated, so it keeps the old rows behind the
        // hidden list.
        if (list.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.setEmptyView(getString(R.string.title_no_result))
        } else {
            // Both visibilities are reset because an earlier empty result may have hidden the list
            // and shown the empty view.
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            listAdapter.setData(list, true)
        }
    }

    override fun showLoading(loading: Boolean) {
        // This screen uses a plain loading view instead of a swipe-refresh spinner.
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
