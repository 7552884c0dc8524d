/*
 * Shows traffic disruptions in a searchable list. After injection it hands the search toolbar's
 * text changes to the presenter, which calls back through the View methods to show loading,
 * errors, results or an empty message. Tapping a row stores the disruption's HTML with the
 * presenter and opens the HTML screen. Both presenters are released when the view is destroyed.
 */
package de.belsanex.busguide.trafficinfo.disruption

import android.os.Bundle
import android.view.View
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

class TrafficDisruptionSearchListFragment : BaseFragment<FragmentRecyclerViewSearchToolbarBinding>(R.layout.fragment_recycler_view_search_toolbar), TrafficDisruptionPresenter.View {

    /**
     * Row taps go through showTrafficDisruption, the same method the presenter can call.
     */
    private val adapter: TrafficDisruptionAdapter = TrafficDisruptionAdapter {
        showTrafficDisruption(it)
    }

    override val binding: FragmentRecyclerViewSearchToolbarBinding by viewBinding { view ->
        FragmentRecyclerViewSearchToolbarBinding.bind(view)
    }

    @Inject lateinit var errorPresenter: DefaultErrorPresenter
    @Inject lateinit var fabric: FabricPresenter
    @Inject lateinit var presenter: TrafficDisruptionPresenter

    /**
     * Both presenters are destroyed before the superclass tears the view down.
     */
    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    /**
     * Hides the soft keyboard that the search field may have opened once the fragment is no longer
     * visible.
     */
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        KeyboardUtil.hide(context, view)
    }

    /**
     * Injection must run first, since the lateinit presenters are read right after it; reading
     * them earlier throws UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(
            ViewModule(
                view
            )
        ).inject(this)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter

        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }

        // Feeds search text changes to the presenter, then registers this fragment as the target
        // of its callbacks.
        presenter.bind(binding.searchToolbar.onTextChanged())
        presenter.attachView(this)
    }

    // --------------------------------------------
    // View functions
    // --------------------------------------------
    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.no_traffic_disruptions_found))
        binding.recyclerView.visibility = View.GONE
        // Submitting an empty list drops rows left over from an earlier search.
        adapter.submitList(listOf())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun showTrafficDisruption(disruption: TrafficDisruption) {
        // The title is upper-cased with Locale.ROOT, so the result does not depend on the device
        // language, for example Turkish dotted and dotless i.
        presenter.save(getString(R.string.title_traffic_disruption).uppercase(Locale.ROOT), disruption.html())
        fabric.logShowDisruption(disruption.title)
        showHtml()
    }

    override fun showTrafficDisruptions(list: List<TrafficDisruption>) {
        // An empty result switches to the empty message instead of showing an empty list.
        if (ListUtils.isEmpty(list)) {
            showEmptyView()
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE
        adapter.submitList(list)
    }
}
