/*
 * Screen that lists nearby scooters. onViewCreated injects the presenters, sets up the toolbar,
 * the list and pull-to-refresh, and then hands itself to the presenter. The presenter calls back
 * through the View methods to show loading, the list, an empty state, errors and a voucher
 * campaign, and the adapter reports row clicks through the Listener methods. A scooter click opens
 * the scooter's link in the Tier app and falls back to store pages, while the location row opens
 * the system location settings. onDestroyView tears down both presenters.
 */
package de.belsanex.busguide.tierscooter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.tbruyelle.rxpermissions3.RxPermissions

import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showTierScooterVoucherFragment
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentTierScooterListBinding
import de.belsanex.busguide.tierscooter.domain.model.TierScooter
import de.belsanex.busguide.tierscooter.presenter.TierScooterPresenter
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding

import app.cache.ListUtils
import app.location.LocationState2

import javax.inject.Inject

class TierScooterListFragment : BaseFragment<FragmentTierScooterListBinding>(
    R.layout.fragment_tier_scooter_list
), TierScooterPresenter.View, TierScooterListAdapter.Listener {

    /**
     * Assigned only by inject in onViewCreated, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: TierScooterPresenter

    @Inject
    lateinit var errorPresenter: DefaultErrorPresenter

    override val binding: FragmentTierScooterListBinding by viewBinding(
        FragmentTierScooterListBinding::bind
    )

    /**
     * Belongs to the fragment, not the view, so it keeps its listener and last rows when the view
     * is recreated.
     */
    private val adapter: TierScooterListAdapter = TierScooterListAdapter()
    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()

    override fun onDestroyView() {
        super.onDestroyView()
        // inject runs again on the next onViewCreated and reassigns both presenter fields.
        presenter.destroy()
        errorPresenter.destroy()
        hideCampaign()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as BaseActivity).activityComponent.viewComponent(ViewModule(view))
            .inject(this)
        binding.toolbarLayout.bind(
            title = getString(R.string.tier_escooter),
            fragment = this
        )

        adapter.setListener(this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@TierScooterListFragment.context)
            addItemDecoration(DividerItemDecoration(this@TierScooterListFragment.context))
            adapter = this@TierScooterListFragment.adapter
        }
        // Called after the recycler view is set up, so the View callbacks find the adapter already
        // attached; RxPermissions is tied to this fragment.
        presenter.setView(this, RxPermissions(this))

        binding.swipeRefreshLayout.apply {
            // Pulling to refresh calls reload, and showLoading drives the same extension's
            // indicator.
            refreshLayoutExtension.bind(this) { presenter.reload() }
        }

        // Errors passed to showError reach handleError, which this binding shows as a styled
        // dialog.
        errorPresenter.bind { StyledDialogUtil.displayErrorDialog(context, it) }
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    override fun showEScooter(
        list: List<TierScooter>,
        locationState: LocationState2
    ) {
        // On an empty list the location button row is not shown either, because the adapter is
        // never updated.
        if (ListUtils.isEmpty(list)) {
            showEmptyView()
        } else {
            binding.also {
                // Undoes an earlier showEmptyView, which hid the recycler view.
                it.emptyView.visibility = View.GONE
                it.recyclerView.visibility = View.VISIBLE
                adapter.setList(list, locationState)
            }
        }
    }

    override fun onEScooterClicked(eScooter: TierScooter) {
        // setPackage limits the intent to the Tier app, so if it is missing startActivity throws
        // ActivityNotFoundException instead of opening another handler.
        val deeplinkIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(eScooter.externalLink)
        ).setPackage(TIER_APP_PACKAGE_NAME)
        try {
            // When the fragment has no activity, the safe call skips the launch and nothing
            // happens.
            activity?.startActivity(deeplinkIntent)
        } catch (e: ActivityNotFoundException) {
            // Tier app not installed: open its store page instead
            try {
                activity?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$TIER_APP_PACKAGE_NAME")
                    )
                )
            } catch (t: Throwable) {
                // Reached when nothing handles the market URI; any Throwable leads here, not just
                // ActivityNotFoundException.
                openUrl(
                    activity,
                    "https://play.google.com/store/apps/details?id=$TIER_APP_PACKAGE_NAME"
                )
            }
        }
    }

    override fun onLocationSettingClicked() {
        try {
            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
                // The result comes back tagged with GPS_SETTING_REQUEST_CODE; a launch failure is
                // only logged.
                startActivityForResult(it, GPS_SETTING_REQUEST_CODE)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun showEmptyView() {
        binding.also {
            it.recyclerView.visibility = View.GONE
            it.emptyView.setEmptyView(getString(R.string.escooter_not_found))
        }
    }

    override fun showError(throwable: Throwable) {
        errorPresenter.handleError(throwable)
    }

    override fun showCampaign(description: String) {
        binding.voucherView.visibility = View.VISIBLE
        // Each call replaces the click handler, so the button always opens the voucher with the
        // latest description.
        binding.getVoucher.setOnClickListener {
            showTierScooterVoucherFragment(description)
        }
    }

    override fun hideCampaign() {
        binding.voucherView.visibility = View.GONE
    }

    companion object {
        /**
         * Public so other code can match the settings result against it.
         */
        const val GPS_SETTING_REQUEST_CODE = 8989
        private const val TIER_APP_PACKAGE_NAME = "com.tier.app"
    }
}
