/*
 * Switches between bottom-navigation tabs by string key and opens ticket detail screens inside the
 * ticket tab. Most methods call BottomNavigationViewExtension.selectTab with a key and may pass a
 * callback that acts on the selected tab's fragment. Ticket flows go through
 * onTicketingPagerAttached: it selects the ticket tab, locates the user dashboard fragment or
 * falls back to the tab's own fragment, and calls showTicketingPager on it. showTicketingPager
 * switches that fragment to its own tickets and hands the caller's action, often one of the
 * closure classes, to the parent fragment manager. Activity result codes decide whether a message,
 * a detail screen or nothing is shown.
 */
package de.belsanex.busguide.core.appnavigation

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.android.material.snackbar.Snackbar
import de.belsanex.busguide.R
import de.belsanex.busguide.core.ticketingAction
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.setting.app.push.PushType
import de.torvero.ticketing.amcon.sale.view.ui.AmconMultiTicketDetailFragment
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.ticket.view.ui.BikeBoxTicketDetailFragment
import me.yokeyword.fragmentation.SupportHelper
import me.yokeyword.fragmentation.SupportFragment
import java.util.Date

class AppNavigator(internal val context: Context, private val navigationViewExtension: BottomNavigationViewExtension) {

    /**
     * The route icon is switched to its active state before the route tab is selected, and the
     * route is then shown on the search route fragment.
     */
    fun startRoute() {
        navigationViewExtension.changeRouteIcon(true)
        showRouteNavigation()
    }

    fun stopRoute() {
        navigationViewExtension.changeRouteIcon(false)
    }

    fun showSearchRoute() = navigationViewExtension.selectTab("route")

    /**
     * With a null station the departure tab is still selected, but no departure monitor is opened.
     */
    fun showDeparture(station: Station?) {
        navigationViewExtension.selectTab("departure") { departureFragment ->
            station?.let {
                departureFragment.showDepartureMonitor(it)
            }
        }
    }

    fun showDeparture() = navigationViewExtension.selectTab("departure")

    fun showTicket() = navigationViewExtension.selectTab("ticket")

    fun showSettings() = navigationViewExtension.selectTab("settings")

    fun showMyTicketList() = navigationViewExtension.selectTab("ticket") { mainTicketFragment ->
        mainTicketFragment.showMyTicketsPager()
    }

    fun showCurrentInfo(type: PushType) {
        navigationViewExtension.selectTab("current_info") {
            // Push types not listed here select the current info tab without choosing a
            // disturbance type.
            when (type) {
                PushType.SHORT_TERM -> it.showDisturbanceTypeNotPlanned()
                PushType.ACCESSIBLE -> it.showDisturbanceTypeElevator()
                PushType.PLANNED -> it.showDisturbanceTypePlanned()
                PushType.SPECIAL -> it.showDisturbanceTypeEspecial()
                else -> {}
            }
        }
    }

    fun showSpecialTrafficInfo() = navigationViewExtension.selectTab("current_info") {
        it.showDisturbanceTypeEspecial()
    }

    fun showBikeBox() = navigationViewExtension.selectTab("bike_box")

    /**
     * A result code of 868 only shows the presale-range error as an indefinite message and does
     * not switch tabs; any other code defers to the ticket closure together with the result data.
     */
    fun showTicket(resultCode: Int, data: Intent?, showMessage: (String, Int) -> Unit) {
        if (resultCode == 868) {
            val msg = context.getString(R.string.error_ticket_outside_of_presale_range)
            showMessage.invoke(msg, Snackbar.LENGTH_INDEFINITE)
        } else {
            onTicketingPagerAttached(AppNavigatorShowTicketClosure(resultCode, showMessage, this, data))
        }
    }

    fun showBikeBoxTicket(resultCode: Int, data: Intent?, showMessage: (Int, Int) -> Unit) {
        // For 965 the success message is shown at once, and the returned action later opens the
        // bike box detail with the Intent's extras through the TAF branch. For 966 the action only
        // shows the in-creation message. Any other code returns before navigation, so the tab
        // stays unchanged.
        val action: (SupportFragment) -> Unit = when (resultCode) {
            965 -> {
                showMessage.invoke(R.string.ticket_purchased_success, Snackbar.LENGTH_LONG)
                val showDetail: (SupportFragment) -> Unit = { mainTicketFragment ->
                    ticketingAction(tafAction = {
                        val fragment = BikeBoxTicketDetailFragment()
                        fragment.arguments = data?.extras
                        mainTicketFragment.start(fragment)
                    })
                }
                showDetail
            }
            966 -> {
                { showMessage.invoke(R.string.ticket_purchased_in_creation, Snackbar.LENGTH_LONG) }
            }
            else -> return
        }
        onTicketingPagerAttached(action)
    }

    /**
     * Wraps onAttached in a closure and passes it to the parent fragment manager's onAttached
     * extension after the fragment is switched to its tickets list.
     */
    internal fun showTicketingPager(mainTicketingFragment: SupportFragment, onAttached: (SupportFragment) -> Unit) {
        mainTicketingFragment.showMyTickets()
        mainTicketingFragment.parentFragmentManager.onAttached(AppNavigatorShowTicketingPagerClosure(onAttached))
    }

    fun showFeedback() = navigationViewExtension.selectTab("feedback")

    fun showTrafficDisruption() = navigationViewExtension.selectTab("disruption")

    fun showBikeStation() = navigationViewExtension.selectTab("rental_bike")

    fun showRouteNavigation() {
        navigationViewExtension.selectTabForActivityResult("route") { fragment ->
            val routeFragmentTag = "route"
            val result = if (routeFragmentTag == "route") {
                SupportHelper.findFragment(fragment.childFragmentManager, getSearchRouteFragment())
            } else {
                SupportHelper.findFragment(fragment.childFragmentManager, getDepartureFragment())
            }
            result?.showRoute()
        }
    }

    fun showTicketDetailFragment(fragment: SupportFragment) =
        onTicketingPagerAttached(AppNavigatorShowTicketDetailFragmentClosure(fragment))

    /**
     * If the ticket tab has no UserDashboardFragment among its child fragments, the tab is
     * selected again and the pager is shown on the tab's fragment itself. Otherwise the dashboard
     * fragment receives the pager and the action.
     */
    fun onTicketingPagerAttached(onAttached: (SupportFragment) -> Unit) {
        navigationViewExtension.selectTabForActivityResult("ticket") { mainTicketingFragment ->
            val ticketFragment = SupportHelper.findFragment(mainTicketingFragment.childFragmentManager, UserDashboardFragment::class.java)
            if (ticketFragment == null) {
                navigationViewExtension.selectTab("ticket") { showTicketingPager(it, onAttached) }
            } else {
                showTicketingPager(ticketFragment, onAttached)
            }
        }
    }

    fun showVrrTicket(vrrTicket: VrrTicket) = onTicketingPagerAttached(AppNavigatorShowVrrTicketClosure(vrrTicket))

    /**
     * The ticket is passed to the detail fragment under the "ticket" argument key and is opened
     * only through the TAF branch of ticketingAction.
     */
    fun showBikeBoxTicket(ticket: OrderTicket) {
        onTicketingPagerAttached { mainTicketFragment ->
            ticketingAction(tafAction = {
                val fragment = BikeBoxTicketDetailFragment()
                fragment.arguments = bundleOf("ticket" to ticket)
                mainTicketFragment.start(fragment)
            })
        }
    }

    /**
     * The date is passed under "validDate", and the detail screen opens only through the Amcon
     * branch of ticketingAction.
     */
    fun showMultiTicket(date: Date) = onTicketingPagerAttached { mainTicketFragment ->
        ticketingAction(amconAction = {
            val fragment = AmconMultiTicketDetailFragment()
            fragment.arguments = bundleOf("validDate" to date)
            mainTicketFragment.start(fragment)
        })
    }

    fun showMap() = navigationViewExtension.selectTab("map")

    fun showTrafficReport() = navigationViewExtension.selectTab("report")
}
