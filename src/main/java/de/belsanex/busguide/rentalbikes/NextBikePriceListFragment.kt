/*
 * Shows a NextBike price list in a scrolling list under a toolbar with a fixed title. The caller
 * assigns faresNextBike before the fragment is shown. When the view is created, the fragment
 * injects its dependencies and wires the recycler view to a fresh adapter. It then hands that list
 * to the adapter once.
 */
package de.belsanex.busguide.rentalbikes

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentSimpleRecyclerViewBinding
import de.belsanex.busguide.routeselection.model.NextBikeFare
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class NextBikePriceListFragment : BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view) {

    override val binding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.run {
            toolbarLayout.bind(getString(R.string.btn_link_price_list), this@NextBikePriceListFragment)

            val adapter = NextBikePriceAdapter()

            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context))
                // The local adapter val shadows the RecyclerView property inside run, so the
                // explicit receiver is needed to attach it to the view.
                this.adapter = adapter
            }

            // The fares are copied into the adapter only here; assigning faresNextBike after the
            // view exists doesn't update the list.
            adapter.setData(faresNextBike)
        }
    }

    /**
     * Must be assigned before the view is created, because onViewCreated reads it exactly once.
     */
    var faresNextBike: List<NextBikeFare> = emptyList()
}
