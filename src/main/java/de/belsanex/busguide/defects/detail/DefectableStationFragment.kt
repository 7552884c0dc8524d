/*
 * Shows the defects of the selected station. When attached, the presenter pushes the station into
 * showStation, which puts the station's full name in the toolbar and fills the adapter. Tapping a
 * defect first selects it through the presenter and then opens the station device list. Injection
 * in onViewCreated comes before attachView, and the presenter is destroyed in onDestroyView before
 * super.
 */
package de.belsanex.busguide.defects.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.decoration.header.builder.HeaderDecoration
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showStationDeviceListFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.routeselection.model.Station
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class DefectableStationFragment :
    BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view),
    DefectableStationPresenter.View {
    override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

    @Inject
    lateinit var presenter: DefectableStationPresenter

    private val listAdapter = DefectableStationAdapter {
        // The defect is selected before navigating to the device list.
        presenter.showDefect(it)
        showStationDeviceListFragment()
    }

    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)
        binding.toolbarLayout.toolbar.bindNavigation(onBackClickListener)
        with(binding.recyclerView) {
            // Inside this with block, context refers to the RecyclerView's own context.
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            // decoration built with R.drawable.list_header
            addItemDecoration(HeaderDecoration.from(context).drawable(R.drawable.list_header)
                .footer(R.drawable.list_header).build())
            adapter = listAdapter
        }
        // Attached last, so a showStation callback finds the toolbar and the adapter already set
        // up.
        presenter.attachView(this)
    }

    override fun showStation(station: Station) {
        binding.toolbarLayout.toolbarTitle.text = station.fullName
        // A station whose defects are null shows an empty list.
        listAdapter.setData(station.defects.orEmpty())
    }
}
