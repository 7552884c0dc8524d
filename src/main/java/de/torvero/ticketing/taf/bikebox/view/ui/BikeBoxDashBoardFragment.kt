/*
 * Shows the bike box dashboard when the bike box setting is enabled; otherwise it shows only an
 * info view that opens a web page. When enabled, onViewCreated wires swipe-to-refresh, the list
 * adapter and the view model, then asks the view model to load one place from the optional place
 * argument. onActivityCreated, which runs after onViewCreated, observes the place list, that
 * single place and the login state and feeds them to the adapter. A flag kept in the fragment's
 * own arguments makes a loaded place open BikeBoxActivity once, even if the view is recreated.
 */
package de.torvero.ticketing.taf.bikebox.view.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentBikeboxDashboardBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.init
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.SwipeRefreshLayoutExt
import de.torvero.ticketing.kit.core.util.openUrl
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import de.torvero.ticketing.taf.bikebox.view.model.BikeBoxDashBoardViewModel
import de.torvero.ticketing.taf.bikebox.view.ui.adapter.BikeBoxDashboardAdapter
import de.torvero.ticketing.taf.di.BikeBoxSetting
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BikeBoxDashBoardFragment :
        BaseFragment<FragmentBikeboxDashboardBinding>(R.layout.fragment_bikebox_dashboard) {

    companion object {
        const val PLACE_ID = "id"
        /**
         * Key written into this fragment's own arguments, not supplied by callers. Once true, both
         * the automatic opening and the place load in onViewCreated are skipped. If arguments is
         * null, putBoolean is not called, so the flag is never set.
         */
        private const val PLACE_OPENED = "placeOpened"
    }

    override val binding by viewBinding(FragmentBikeboxDashboardBinding::bind)

    private val viewModel by viewModel<BikeBoxDashBoardViewModel>()
    private val bikeBoxSetting by inject<BikeBoxSetting>()

    private val swipeRefreshLayoutExt = SwipeRefreshLayoutExt()

    private var snackbar: Snackbar? = null

    /**
     * Null when the argument is absent; it is passed unchanged to loadPlace, including on retry.
     */
    private val placeId by argumentOrNull { getString(PLACE_ID) }


    /**
     * Built when the fragment is constructed, but the callbacks read context, activity and
     * viewModel only when clicked, after the view exists.
     */
    private val listAdapter: BikeBoxDashboardAdapter =
        BikeBoxDashboardAdapter().apply {
            onShowAllClick = {
                start(BikeBoxListFragment())
            }
            onLoginClick = {
                start(UserLoginFragment())
            }
            onInfoClick = {
                openUrl(bikeBoxSetting.infoUrl, context)
            }
            // The selection is stored in the view model before BikeBoxActivity is started.
            onItemClick = {
                viewModel.select(it)
                // 964 is the request code for the bike box activity
                activity?.startActivityForResult(
                    Intent(context, BikeBoxActivity::class.java),
                    964
                )
            }
            onPermissionDeniedClick = { viewModel.reload() }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When disabled, no observers are attached, which matches the early return in
        // onViewCreated.
        if (!bikeBoxSetting.enable) return

        viewModel.places.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    swipeRefreshLayoutExt.showLoading(true)
                }
                is State.Idle -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    state.data.ifPresent {
                        // Only the first three places are shown; for example, five places become
                        // the first three, and the full list is reached through onShowAllClick.
                        listAdapter.updateData(it.take(3))
                    }
                }
                is State.Error -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    // The reference is kept so that onSupportInvisible can dismiss it; each new
                    // error replaces it.
                    snackbar = binding.list.showErrorAndRetry(state.error) {
                        viewModel.reload()
                    }
                }
            }
        }
        viewModel.place.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    swipeRefreshLayoutExt.showLoading(true)
                }
                is State.Idle -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    state.data.ifPresent {
                        // On the first Idle value with data, the flag is false, so it is set and
                        // the activity opens. Any later emission, or a rebuilt view, returns here.
                        if (arguments?.getBoolean(PLACE_OPENED) == true) return@ifPresent
                        arguments?.putBoolean(PLACE_OPENED, true)
                        viewModel.select(it)

                        activity?.startActivityForResult(
                            Intent(context, BikeBoxActivity::class.java),
                            964
                        )
                    }
                }
                is State.Error -> {
                    swipeRefreshLayoutExt.showLoading(false)
                    snackbar = binding.list.showErrorAndRetry(state.error) {
                        // Retry reloads only the single place, using the same placeId.
                        viewModel.loadPlace(placeId)
                    }
                }
            }
        }
        viewModel.loginState.observe(viewLifecycleOwner) {
            listAdapter.updateUser(it)
        }
    }

    override fun onSupportInvisible() {
        // Dismissed before super so that an error bar does not stay on screen over other
        // fragments.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.title_bike_box)
        }
        // The info view and the list are mutually exclusive: one is visible and the other gone.
        binding.info.visibility = if (!bikeBoxSetting.enable) VISIBLE else GONE
        binding.list.visibility = if (bikeBoxSetting.enable) VISIBLE else GONE

        if (!bikeBoxSetting.enable) {
            binding.info.setOnClickListener {
                openUrl("https://www.dein-radschloss.de", requireContext())
            }
            return
        }

        // This is always true at this point, because the disabled case returned above.
        binding.swipeRefreshLayout.isEnabled = bikeBoxSetting.enable
        swipeRefreshLayoutExt.bind(binding.swipeRefreshLayout) { viewModel.reload() }
        binding.list.init(context, listAdapter)

        // The view model is bound before loadPlace is called below.
        viewModel.bind(this)

        if (bikeBoxSetting.showDisclaimer) {
            // The disclaimer is pushed on top while the place loading below still goes ahead.
            start(BikeBoxDisclaimerFragment())
        }

        if (arguments?.getBoolean(PLACE_OPENED) != true) viewModel.loadPlace(placeId)
    }

}
