/*
 * Lets the user search by name for stations available for defect reporting and open one. After
 * injection in onViewCreated, the search toolbar's text-change stream goes to the presenter
 * through bindSearchBar, and the presenter answers through showLoading, showData and showError.
 * Tapping a result passes the station to the presenter and then navigates to the station screen.
 * The keyboard is hidden when the screen becomes invisible, and both presenters are destroyed in
 * onDestroyView.
 */
package de.belsanex.busguide.defects.search

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showDefectableStationFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.databinding.FragmentSearchStationWithNameBinding
import de.belsanex.busguide.departure.StationNearbyAdapter
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.utils.KeyboardUtil
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class DefectableStationSearchFragment : BaseFragment<FragmentSearchStationWithNameBinding>(
        R.layout.fragment_search_station_with_name
), DefectableStationSearchPresenter.View {

    @Inject
    lateinit var presenter: DefectableStationSearchPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    override val binding: FragmentSearchStationWithNameBinding by viewBinding(FragmentSearchStationWithNameBinding::bind)
    /**
     * The lambda reads presenter only on a tap, after onViewCreated has injected it, so creating
     * the adapter as a field does not read the lateinit field too early.
     */
    private val listAdapter = StationNearbyAdapter { station ->
        // On station item clicked
        presenter.showStation(station)
        (this@DefectableStationSearchFragment).showDefectableStationFragment()
    }

    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        // Hides the soft keyboard when this screen becomes invisible, so the keyboard opened for
        // the search field does not stay up after leaving it.
        KeyboardUtil.hide(context, view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent
                .viewComponent(ViewModule(view))
                .inject(this)

        binding.searchToolbar.setOnBackClickListener(onBackClickListener)

        // Setup RecyclerView
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            // DefaultItemAnimator animates the rows that change as each new query replaces the
            // result list.
            itemAnimator = DefaultItemAnimator()
            adapter = listAdapter
        }

        // The toolbar's text changes go in as a Flowable; the presenter attaches this view before
        // subscribing, so results from the first query already reach showData.
        presenter.bindSearchBar(this, binding.searchToolbar.onTextChanged())

        errorPresenter.bind { message ->
            StyledDialogUtil.displayErrorDialog(context, message)
        }
    }

    /**
     * show found stations as a list
     */
    override fun showData(stations: List<Station>) {
        // No matches hides the list and shows a no-result message; the presenter also sends an
        // empty list on errors, so a failed search shows this message together with the error
        // dialog.
        if (stations.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.setEmptyView(getString(R.string.title_no_result))
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            // Search results are shown without distance, unlike the nearby list, which uses the
            // adapter default.
            listAdapter.setList(
                    list = stations,
                    showDistance = false
            )
        }
    }

    override fun showError(throwable: Throwable) = errorPresenter.handleError(throwable)

    override fun showLoading(loading: Boolean) {
        // Loading toggles a separate progress view; GONE rather than INVISIBLE, so it takes no
        // layout space when idle.
        binding.loading.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
