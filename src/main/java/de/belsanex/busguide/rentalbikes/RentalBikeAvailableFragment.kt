/*
 * Lists rental bike availability for a route passed in the fragment arguments, and opens a price
 * list on request. The route is read from the arguments bundle, so it outlives recreation.
 * onViewCreated injects dependencies, fills the adapter with the route's availabilities, and
 * enables the price entry when either fare list has items. A click on that entry opens the
 * NextBike list when it has fares, otherwise the DasDies list.
 */
package de.belsanex.busguide.rentalbikes

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import de.belsanex.busguide.R
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentBikeAvailabilityBinding
import de.belsanex.busguide.mrr.MrrRegisterDialogController
import de.belsanex.busguide.mrr.user.MrrUserSessionRepository
import de.belsanex.busguide.rentalbikes.availability.AvailabilityAdapter
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.utils.openUrl
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import app.cache.ListUtils
import javax.inject.Inject

class RentalBikeAvailableFragment : BaseFragment<FragmentBikeAvailabilityBinding>(R.layout.fragment_bike_availability) {

    override val binding by viewBinding(FragmentBikeAvailabilityBinding::bind)

    /**
     * Set by inject(this) in onViewCreated, so it can't be read before the view exists.
     */
    @Inject
    lateinit var userSessionRepository: MrrUserSessionRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.run {
            toolbarLayout.bind(getString(R.string.btn_rentalbike_available), this@RentalBikeAvailableFragment)

            val adapter = AvailabilityAdapter()

            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context))
                this.adapter = adapter
            }

            // A missing route yields an empty list rather than a crash.
            adapter.setData(route?.rentalBikeAvailabilities ?: emptyList())
            // Mirrors onPriceListClicked: the entry is shown only when at least one fare list has
            // items.
            adapter.setHasPrice(
                route?.faresNextBike?.isNotEmpty() == true ||
                    route?.faresDasDies?.isNotEmpty() == true
            )

            adapter.setDelegate(object : AvailabilityAdapter.Delegate {
                override fun onAvailabilityLinkClicked() {
                    // No availability link is configured, so nothing is opened.
                    if (TextUtils.isEmpty(null)) {
                        return
                    }
                    openUrl(context, null)
                }

                override fun onPriceListClicked() {
                    // Nothing opens when the fragment is detached or no route was set.
                    if (context == null || route == null) return
                    // NextBike wins when both lists have fares, so a route with 3 NextBike and 2
                    // DasDies fares opens only the NextBike list.
                    val fragment: BaseFragment<*> = if (ListUtils.hasItems(route!!.faresNextBike)) {
                        NextBikePriceListFragment().apply {
                            faresNextBike = route?.faresNextBike ?: emptyList()
                        }
                    } else {
                        // With no fares in either list, the click does nothing.
                        if (!ListUtils.hasItems(route!!.faresDasDies)) return
                        DasDiesPriceListFragment().apply {
                            faresDasDies = route?.faresDasDies ?: emptyList()
                        }
                    }
                    this@RentalBikeAvailableFragment.start(fragment)
                }
            })

            // Runs on every view creation, including after the view is recreated.
            MrrRegisterDialogController.showIfNeeded(requireContext())
        }
    }

    /**
     * Saved in the arguments, so a fragment recreated by the system still has it.
     */
    private val route: Route? by argumentOrNull { getSerializable("ROUTE") as? Route }

    fun setRoute(route: Route) {
        // Replaces the whole arguments bundle, so any earlier arguments are lost.
        arguments = bundleOf("ROUTE" to route)
    }

    companion object {
        fun instance(route: Route): RentalBikeAvailableFragment =
            RentalBikeAvailableFragment().apply {
                setRoute(route)
            }
    }
}
