/*
 * Shows the bikes available at one station in a list and lets the user book one, leaving loading
 * and booking to the injected presenter. onViewCreated injects dependencies, wires the toolbar,
 * error dialog, row callback and RecyclerView, then attaches itself as the presenter's view and
 * requests the station passed in arguments. The presenter answers through the View callbacks:
 * showLoading toggles the progress indicator, showBikes fills the adapter, showError goes to the
 * error presenter and showBookSuccess opens the booking detail screen. onDestroyView releases
 * presenter, error presenter and adapter before the base class tears the view down.
 */
package de.belsanex.busguide.mrr.available

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentListProgressBarBinding
import de.belsanex.busguide.mrr.booking.BookingDetailActivity
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.argument
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject

class AvailableBikeFragment() :
    BaseFragment<FragmentListProgressBarBinding>(R.layout.fragment_list_progress_bar),
    AvailableBikePresenter.View {

    override val binding by viewBinding(FragmentListProgressBarBinding::bind)

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    @Inject
    lateinit var presenter: AvailableBikePresenter

    private val title by argument { it.getString(STATION_TITLE) }
    private val stationId by argument { it.getString(STATION_ID) }

    companion object {
        const val STATION_ID = "STATION_ID"
        const val STATION_TITLE = "STATION_TITLE"
    }

    private val listAdapter: AvailableBikeAdapter = AvailableBikeAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view)).inject(this)

        binding.toolbarLayout.bind(getString(R.string.title_available_bikes), this)
        errorPresenter.bind { throwable ->
            StyledDialogUtil.displayErrorDialog(context, throwable)
        }
        // A missing title argument gives an empty station name instead of null.
        listAdapter.stationName = title ?: ""
        // A row tap hands the callback's argument straight to presenter.bookBike.
        listAdapter.listener = {
            presenter.bookBike(it)
        }
        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context))
            recyclerView.adapter = listAdapter
        }

        // attachView must precede load so the presenter has a view to receive the first Loading
        // state; otherwise its view?.… calls are dropped.
        presenter.attachView(this)
        load()
    }

    override fun onDestroyView() {
        // Destroying the presenter disposes its subscriptions, so no late result touches the
        // binding after the view is gone; super runs last.
        errorPresenter.destroy()
        presenter.destroy()
        listAdapter.destroy()
        super.onDestroyView()
    }

    override fun showBikes(bikes: List<AvailableBike>) {
        listAdapter.setData(bikes)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showLoading(loading: Boolean) {
        binding.loading.visibility = if (loading) {
            View.VISIBLE
        } else View.GONE
    }

    /**
     * Nothing is requested when STATION_ID is absent, so the list stays empty and the indicator
     * unchanged.
     */
    private fun load() {
        stationId?.let {
            presenter.loadData(it)
        }
    }

    /**
     * Opens the detail screen without extras; activity?. skips it if the fragment is already
     * detached.
     */
    override fun showBookSuccess() {
        activity?.startActivity(Intent(context, BookingDetailActivity::class.java))
    }

}
