/*
 * Screen that shows the DasDies price list. The caller sets faresDasDies, and onViewCreated
 * injects dependencies, sets the toolbar title and passes the list to a new DasDiesPriceAdapter.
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
import de.belsanex.busguide.routeselection.model.DasDiesFare
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

class DasDiesPriceListFragment : BaseFragment<FragmentSimpleRecyclerViewBinding>(R.layout.fragment_simple_recycler_view) {

    override val binding by viewBinding(FragmentSimpleRecyclerViewBinding::bind)

    /**
     * This is read only once, in onViewCreated. It must be assigned before the view is created;
     * later assignments do not update the list.
     */
    var faresDasDies: List<DasDiesFare> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view))
            .inject(this)

        // Sets the toolbar title to the price-list string, with this fragment passed as the second
        // argument.
        binding.toolbarLayout.bind(getString(R.string.btn_link_price_list), this)

        configureRecyclerView(faresDasDies)

    }

    /**
     * Each call creates a new adapter, sets a vertical linear layout with dividers, and submits
     * the list.
     */
    private fun configureRecyclerView(list: List<DasDiesFare>) = with(binding.recyclerView) {
        val adapter = DasDiesPriceAdapter()
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(DividerItemDecoration(context))
        setAdapter(adapter)
        adapter.setData(list)
    }
}
