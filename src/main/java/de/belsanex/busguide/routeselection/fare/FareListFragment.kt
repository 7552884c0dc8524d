/*
 * Lists the fares for one route and starts ticket purchases from that list. In onViewCreated the
 * fragment injects its navigator and FarePresenter through the activity's component. It then
 * attaches itself as the presenter's view and asks the presenter to load fares for the route. The
 * presenter reports back through showLoading, showError and showFares. Loading runs again on
 * swipe-to-refresh and whenever the secure payment view model's multi-ticket state emits. When the
 * view is destroyed, the presenter is destroyed and any open snackbar is dismissed.
 */
package de.belsanex.busguide.routeselection.fare

import solid.optional.Optional

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.AppNavigator
import de.belsanex.busguide.core.baseclasses.BaseActivity
import de.belsanex.busguide.core.di.ViewModule
import de.belsanex.busguide.core.widgets.DividerItemDecoration
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension
import de.belsanex.busguide.core.widgets.init
import de.belsanex.busguide.core.widgets.topbar.bind
import de.belsanex.busguide.databinding.FragmentPriceDetailBinding
import de.belsanex.busguide.routeselection.model.Route
import de.belsanex.busguide.routeselection.model.RouteFare
import de.belsanex.busguide.routeselection.model.toFare
import de.belsanex.busguide.utils.StyledDialogUtil
import de.belsanex.busguide.utils.now
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.sale.domain.repository.MultiTicketRepository
import de.torvero.ticketing.amcon.sale.domain.repository.SaleRepository
import de.torvero.ticketing.amcon.sale.view.model.SecurePaymentViewModel
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.viewBinding
import javax.inject.Inject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FareListFragment : BaseFragment<FragmentPriceDetailBinding>(R.layout.fragment_price_detail), FarePresenter.View {

    override val binding: FragmentPriceDetailBinding by viewBinding(FragmentPriceDetailBinding::bind)

    /**
     * These lateinit fields are filled only in onViewCreated, so they must not be read before it.
     * The adapter's click lambdas read them only when a click happens.
     */
    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var presenter: FarePresenter
    private val multiTicketRepository: MultiTicketRepository by inject()
    private val saleRepository: SaleRepository by inject()
    /**
     * Set only through instance(), in the arguments, so a fragment recreated by the system still
     * has its route.
     */
    private val route: Route? by argumentOrNull { getSerializable("ROUTE") as? Route }

    /**
     * The first lambda handles a tap on a fare, the second a tap on a multi-ticket entry.
     */
    private val listAdapter =
        FareListAdapter({
            // A buyable fare opens TicketingActivity for a result with request code 864. Any other
            // fare only shows a notice dialog.
            if (it.wvgBuyable) {
                activity?.startActivityForResult(
                    Intent(context, TicketingActivity::class.java).apply {
                        // The valid date prefers the expected departure over the scheduled
                        // departure, and is null when there is no route.
                        putExtras(
                            bundleOf(
                                "title" to it.name,
                                "fare" to it.toFare(),
                                "validDate" to (route?.expectedDepartureDate ?: route?.departureDate)
                            )
                        )
                    }, 864
                )
            } else {
                StyledDialogUtil.displayNoticeDialog(context, R.string.dialog_ticket_not_buyable)
            }
        }, {
            multiTicketRepository.select(it)
            // Falls back to the current time when the route, or both of its dates, are missing.
            appNavigator.showMultiTicket(route?.expectedDepartureDate ?: route?.departureDate ?: now())
        })

    private val refreshLayoutExtension = SwipeRefreshLayoutExtension()
    private val securePaymentViewModel: SecurePaymentViewModel by viewModel()
    private var snackbar: Snackbar? = null

    override fun onDestroyView() {
        presenter.destroy()
        // Dismisses the last error snackbar so it does not outlive the view.
        snackbar?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as BaseActivity).activityComponent
            .viewComponent(ViewModule(view))
            .inject(this)

        binding.toolbarLayout.bind(getString(R.string.tickets_title), this)

        refreshLayoutExtension.bind(binding.swipeRefreshLayout) { load() }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context))
            adapter = listAdapter
        }

        // The fragment is attached before the first load, so presenter callbacks have a view to
        // reach.
        presenter.attachView(this)
        load()

        // Observing with viewLifecycleOwner ties the observer to the view's lifecycle, so each
        // recreated view gets one fresh observer.
        securePaymentViewModel.showMultiTicketState.observe(viewLifecycleOwner, { load() })
    }

    private fun load() {
        // Without a route nothing is loaded, and the list stays empty.
        route?.let { presenter.load(it, saleRepository) }
    }

    override fun showError(error: String) {
        // Only the latest snackbar is kept, so onDestroyView dismisses that one and not earlier
        // ones.
        snackbar = Snackbar.make(binding.root, error, Snackbar.LENGTH_LONG)
            .apply {
                setAction(android.R.string.ok) { dismiss() }
                init().show()
            }
    }

    override fun showLoading(loading: Boolean) {
        refreshLayoutExtension.showLoading(loading)
    }

    /**
     * Each outer pair is a string with its fares, and each fare comes paired with an optional
     * purchased ticket.
     */
    override fun showFares(list: List<Pair<String, List<Pair<RouteFare, Optional<PurchasedTicket>>>>>) {
        listAdapter.setList(list)
    }

    companion object {
        /**
         * The route is stored under "ROUTE", the key the route delegate reads.
         */
        fun instance(route: Route) = FareListFragment().apply {
            arguments = bundleOf("ROUTE" to route)
        }
    }
}
