/*
 * Shows the station devices of the currently selected Defect as a vertical list. onViewCreated
 * injects the presenter, sets up the toolbar and the list, and then attaches the view. Attaching
 * makes the presenter push the station name into the toolbar and the Defect into the adapter.
 * Tapping a row stores that device through the presenter and then opens the device detail screen.
 * When the view is destroyed, the presenter is destroyed first.
 */
package de.belsanex.busguide.defects.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import recycler.decoration.header.builder.HeaderDecoration
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showStationDeviceDetailFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bindNavigation
import de.belsanex.busguide.databinding.FragmentRecyclerViewBinding
import de.belsanex.busguide.defects.domain.Defect
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class StationDeviceListFragment : BaseFragment<FragmentRecyclerViewBinding>(R.layout.fragment_recycler_view), StationDeviceListPresenter.View {

    @Inject
    lateinit var presenter: StationDeviceListPresenter

    override val binding by viewBinding(FragmentRecyclerViewBinding::bind)

    /**
     * The device is stored in the repository before navigating, so the selection is already set
     * when the detail screen opens.
     */
    private val listAdapter = StationDeviceAdapter {
        presenter.showDevice(it)
        showStationDeviceDetailFragment()
    }

    /**
     * Disposing the presenter's subscriptions before super runs means no late emission reaches the
     * toolbar or adapter after the view is gone.
     */
    override fun onDestroyView() {
        presenter.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.toolbar.bindNavigation(onBackClickListener)

        val recyclerView = binding.recyclerView

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
        // Adds the list_header drawable as a footer below the last row.
        recyclerView.addItemDecoration(
            HeaderDecoration.from(recyclerView.context)
                .footer(R.drawable.list_header)
                .build()
        )

        recyclerView.adapter = listAdapter

        // This must stay last: the presenter only exists after injection, and its title and data
        // pushes need the toolbar binding and the adapter to be ready.
        presenter.attachView(this)
    }

    override fun showData(defect: Defect) {
        listAdapter.setData(defect)
    }

    override fun showTitle(title: String) {
        binding.toolbarLayout.toolbarTitle.text = title
    }
}
