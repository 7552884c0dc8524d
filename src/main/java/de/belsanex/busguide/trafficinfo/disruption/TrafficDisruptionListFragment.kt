/*
 * Shows the traffic disruptions in a refreshable list and acts as the presenter's view. Injection
 * runs in onViewCreated. Then the toolbar, search bar, list, pull-to-refresh and error dialog are
 * wired, and attachView comes last. The presenter sends loading, error, list and empty states back
 * through the View methods. Tapping a row stores that disruption's HTML through the presenter and
 * then navigates to the HTML screen. When the view is destroyed, the error presenter and the
 * presenter are torn down before the superclass.
 */
package de.belsanex.busguide.trafficinfo.disruption

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.appnavigation.showTrafficDisruptionSearchList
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

class TrafficDisruptionListFragment : BaseFragment<FragmentRecyclerViewWithRefreshSearchBarBinding>(
    R.layout.fragment_recycler_view_with_refresh_search_bar
), TrafficDisruptionPresenter.View {

    @Inject
    lateinit var presenter: TrafficDisruptionPresenter

    @Inject
    lateinit var fabric: FabricPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    override val binding: FragmentRecyclerViewWithRefreshSearchBarBinding by viewBinding(
        FragmentRecyclerViewWithRefreshSearchBarBinding::bind
    )

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    /**
     * The adapter belongs to the fragment instance rather than the view. Its row click goes
     * through the same showTrafficDisruption path the presenter uses for a disruption opened from
     * a push.
     */
    private val adapter = TrafficDisruptionAdapter(
        listener = { showTrafficDisruption(it) }
    )

    override fun onDestroyView() {
        errorPresenter.destroy()
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view))
            .inject(this)

        // The injected fields can only be used after the injection call above, which is why
        // logging starts here.
        fabric.logShowDisruptionList()

        binding.appToolbar.bind(getString(R.string.title_traffic_disruptions), this)

        binding.searchBarLayout.searchBar.setOnClickListener {
            showTrafficDisruptionSearchList()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context))
        binding.recyclerView.adapter = adapter

        // Pull-to-refresh calls reload, which clears the repository cache and subscribes again.
        refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
            presenter.reload()
        }

        errorPresenter.bind {
            StyledDialogUtil.displayErrorDialog(context, it)
        }

        // Attaching must come last because the presenter subscribes right away and may call back
        // into bindings that are set up above.
        presenter.attachView(this)
    }

    override fun showEmptyView() {
        binding.emptyView.setEmptyView(getString(R.string.no_traffic_disruptions))
        binding.recyclerView.visibility = View.GONE
        // Clears the adapter so old rows do not come back when a later non-empty list makes the
        // recycler view visible again.
        adapter.submitList(emptyList())
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showTrafficDisruption(disruption: TrafficDisruption) {
        // Uppercasing with Locale.ROOT keeps the title independent of the device language. The
        // HTML is saved before navigation starts.
        presenter.save(getString(R.string.title_traffic_disruption).uppercase(Locale.ROOT), disruption.html())
        fabric.logShowDisruption(disruption.title)
        showHtml()
    }

    override fun showTrafficDisruptions(list: List<TrafficDisruption>) {
        // An empty list hides the recycler view and shows the empty message instead of displaying
        // zero rows.
        if (list.isEmpty()) {
            showEmptyView()
            return
        }

        binding.recyclerView.visibility = View.VISIBLE
        binding.emptyView.visibility = View.GONE

        adapter.submitList(list)
    }
}
