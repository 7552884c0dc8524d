/*
 * Shows car-sharing entries in a refreshable list, with an empty view when there are none. After
 * injection in onViewCreated, the fragment hands itself and an RxPermissions instance to the
 * presenter. The presenter asks for fine location permission and pushes loading, list, empty or
 * error states back through the View callbacks. Pull-to-refresh and returning from the system
 * location settings both call presenter.reload(). Tapping an entry stores its HTML under a details
 * title and then opens the HTML screen.
 */
package de.belsanex.busguide.carsharing

import android.content.Intent
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import com.tbruyelle.rxpermissions3.RxPermissions

import app.location.LocationState2

import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showHtml
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentRecyclerViewWithRefreshBinding
import de.belsanex.busguide.utils.StyledDialogUtil
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

import javax.inject.Inject

class CarSharingFragment :
    BaseFragment<FragmentRecyclerViewWithRefreshBinding>(R.layout.fragment_recycler_view_with_refresh),
    CarSharingPresenter.View,
    CarSharingAdapter.Listener {
    @Inject
    lateinit var presenter: CarSharingPresenter

    @Inject
    lateinit var adapter: CarSharingAdapter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    override val binding by viewBinding(FragmentRecyclerViewWithRefreshBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        // Injection above must run first: the lateinit presenter, adapter and errorPresenter used
        // in this block are set only by it, and the cast assumes the host activity is a
        // BaseActivity.
        with(binding) {
            appToolbar.bind(getString(R.string.title_car_sharing), this@CarSharingFragment)

            adapter.setListener(this@CarSharingFragment)

            recyclerView.run {
                layoutManager = LinearLayoutManager(this@CarSharingFragment.context)
                addItemDecoration(DividerItemDecoration(this@CarSharingFragment.context))
                // Inside run the receiver is the RecyclerView, so the fragment's adapter is named
                // through this@CarSharingFragment; a bare adapter would mean the view's own
                // property.
                adapter = this@CarSharingFragment.adapter
            }

            // setView starts the permission request and the data subscription, so it comes after
            // the list and the adapter listener are wired to receive the first results.
            presenter.setView(this@CarSharingFragment, RxPermissions(this@CarSharingFragment))
            refreshLayoutExtension.bind(binding.swipeRefreshLayout) {
                presenter.reload()
            }
            errorPresenter.bind {
                StyledDialogUtil.displayErrorDialog(context, it)
            }
        }
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showCarSharing(list: List<CarSharing>, locationState: LocationState2) {
        if (list.isEmpty()) {
            showEmptyView()
            return
        }
        // Undoes an earlier showEmptyView, which hides the list, because states can alternate
        // between empty and filled across reloads.
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        adapter.setList(list, locationState)
    }

    override fun showEmptyView() {
        binding.recyclerView.visibility = View.GONE
        binding.emptyView.setEmptyView(getString(R.string.title_no_result))
    }

    /**
     * The presenter's subscription and the error presenter are released before the view and its
     * binding go away.
     */
    override fun onDestroyView() {
        presenter.destroy()
        errorPresenter.destroy()
        super.onDestroyView()
    }

    /**
     * If starting the settings screen throws, for example when no activity handles the intent, the
     * error is only logged.
     */
    override fun onLocationSettingClicked() {
        try {
            startActivityForResult(Intent(ACTION_LOCATION_SOURCE_SETTINGS), GPS_SETTING_REQUEST_CODE)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the entry's HTML with a details title through the presenter before showHtml()
     * navigates.
     */
    override fun onCarSharingClicked(carSharing: CarSharing) {
        presenter.save(getString(R.string.title_details), carSharing.html)
        showHtml()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so any return from the location settings screen triggers a
        // reload.
        if (requestCode == GPS_SETTING_REQUEST_CODE) presenter.reload()
    }

    companion object {
        const val GPS_SETTING_REQUEST_CODE = 8989
    }
}
