/*
 * Screen listing the fares of the route stored in its arguments, under a top bar titled from
 * tickets_title. When the view is created, it injects dependencies through the host activity's
 * component and sets up the list. It then attaches itself to the presenter and asks it to load the
 * route. The presenter answers through showFares, which hands the groups to the adapter.
 * Destroying the view also destroys the presenter.
 */
package de.belsanex.busguide.routeselection.fare

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSimpleRecyclerViewBinding
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class FareInfoListFragment : BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view), FareInfoPresenter.View {

    companion object {

        /**
         * The route is kept in the arguments, so a fragment recreated by the system still loads it.
         */
        fun instance(route: Route): FareInfoListFragment = FareInfoListFragment().apply {
            arguments = bundleOf("ROUTE" to route)
        }
    }

    @Inject
    lateinit var appNavigator: AppNavigator

    override val binding: FragmentSimpleRecyclerViewBinding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    @Inject
    lateinit var presenter: FareInfoPresenter

    /**
     * This is null when the argument is missing or is not a Route. In that case nothing is loaded
     * and the list stays empty.
     */
    private val route: Route? by argumentOrNull { getSerializable("ROUTE") as? Route }

    /**
     * Created once per fragment instance, so the same adapter is set on each RecyclerView built
     * for a recreated view.
     */
    private val listAdapter = FareInfoAdapter()

    /**
     * The presenter is destroyed first so its subscription is disposed before the view is torn
     * down.
     */
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.toolbarLayout.bind(
            title = getString(R.string.tickets_title),
            fragment = this
        )

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        // The view is attached before load, so the presenter already has a view when the
        // repository emits.
        presenter.attachView(this)
        route?.let(presenter::load)
    }

    override fun showFares(list: List<Pair<String, List<RouteFare>>>) {
        listAdapter.setList(list)
    }
}
