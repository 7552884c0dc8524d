/*
 * Shows a user dashboard whose buttons and visible sections depend on the injected Module (Amcon,
 * Taf or Heag) and on the login state from TicketDashboardViewModel. onViewCreated sets up the
 * toolbar and the click listeners. Most clicks go through handleClick, which picks the current
 * module's action, usually pushing a fragment with start. onActivityCreated then observes account
 * and login state to fill the welcome text and toggle the sections. The injected values are
 * resolved lazily on first use, and any snackbar held in the snackbar field is dismissed when the
 * fragment stops being visible.
 */
package de.torvero.ticketing.kit.user.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.sale.view.ui.AmconTicketPagerFragment
import de.torvero.ticketing.amcon.payment.view.ui.AmconPaymentListFragment
import de.torvero.ticketing.amcon.user.view.AmconUserInfoFragment
import de.torvero.ticketing.core.domain.Module
import de.torvero.ticketing.databinding.FragmentTicketDashboardBinding
import de.torvero.ticketing.heag.product.view.ui.FavoriteListFragment
import de.torvero.ticketing.heag.sale.view.ui.HeagTicketPagerFragment
import de.torvero.ticketing.heag.user.view.ui.HeagContactFragment
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.openUrl
import de.torvero.ticketing.kit.user.view.TicketDashboardViewModel
import de.torvero.ticketing.taf.ticket.view.ui.TafTicketPagerFragment
import kotlin.LazyThreadSafetyMode

class UserDashboardFragment : BaseFragment<FragmentTicketDashboardBinding>(R.layout.fragment_ticket_dashboard) {

    override val binding by viewBinding(FragmentTicketDashboardBinding::bind)

    /**
     * Created on first access. LazyThreadSafetyMode.NONE skips the locking that the injected
     * values below get from SYNCHRONIZED.
     */
    internal val viewModel: TicketDashboardViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        UserDashboardFragmentSpecialInlinedViewModelDefaultClosure2(
            this,
            null,
            null,
            UserDashboardFragmentSpecialInlinedViewModelDefaultClosure(this),
            null,
        ),
    )
    internal val apiSetting: AmconApiSetting by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        UserDashboardFragmentSpecialInlinedInjectDefaultClosure(this, null, null),
    )

    /**
     * Decides which branch of every click and visibility rule in this class applies.
     */
    private val module: Module by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        UserDashboardFragmentSpecialInlinedInjectDefaultClosure2(this, null, null),
    )
    private val isDebug: Boolean by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        UserDashboardFragmentSpecialInlinedInjectDefaultClosure3(this, null, null),
    )

    /**
     * Holds the snackbar last shown, if any, so that onSupportInvisible can dismiss it.
     */
    internal var snackbar: Snackbar? = null

    /**
     * Runs exactly one of the three actions, chosen by module. Any other module value runs none,
     * so the click has no effect.
     */
    private fun handleClick(amconAction: () -> Unit, tafAction: () -> Unit, heagAction: () -> Unit) {
        when (module) {
            Module.Amcon -> amconAction()
            Module.Taf -> tafAction()
            Module.Heag -> heagAction()
            else -> Unit
        }
    }

    private fun showHandyTicket() {
        // isDebug chooses between two fixed addresses of the same page.
        val url = if (isDebug) {
            "https://ticketapptest.transit.example/static/legal/Bestell_und_Bezahlprozess_Handyticket.htm"
        } else {
            "https://ticketapp.transit.example/static/legal/Bestell_und_Bezahlprozess_Handyticket.htm"
        }
        openUrl(url, context)
    }

    /**
     * The title and url go into the arguments bundle under the keys "title" and "url", and the
     * callback is set, all before start pushes the fragment.
     */
    internal fun showUserInfo(
        title: String,
        url: String,
        callback: (() -> Unit),
    ) {
        val fragment = AmconUserInfoFragment().apply {
            arguments = bundleOf("title" to title, "url" to url)
            this.callback = callback
        }
        start(fragment)
    }

    /**
     * Dismissing before super keeps a snackbar from staying on screen over the next fragment.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // An empty account leaves the welcome text unchanged. The logged-out text is set by the
        // loggedInState observer below.
        viewModel.accountState.observe(viewLifecycleOwner) { account ->
            account.ifPresent {
                binding.welcome.text = "${it.firstName()} ${it.lastName()}"
            }
        }
        // For example, Heag while logged out shows loggedOutContent and hides buyTickets, the
        // account header, tickets, payments, favorites, contact and handy-ticket info. Taf shows
        // buyTickets and myTickets whatever the login state.
        viewModel.loggedInState.observe(viewLifecycleOwner) {
            binding.loggedInContent.isVisible = it
            binding.loggedOutContent.isVisible = !it

            if (module == Module.Amcon) {
                binding.myTickets.isVisible = it
                binding.payments.isVisible = it
            } else if (module == Module.Taf) {
                binding.buyTickets.isVisible = true
                binding.myTickets.isVisible = true
                binding.payments.isVisible = false
            } else if (module == Module.Heag) {
                binding.buyTickets.isVisible = false
                binding.accountHeader.isVisible = it
                binding.myTickets.isVisible = it
                binding.payments.isVisible = it
                binding.heagFavorite.isVisible = it
                binding.heagContact.isVisible = it
                binding.heagHandyTicketInfo.isVisible = it
            }

            // Hides the Heag-only controls for the other two modules. The Heag branch above never
            // sets heagContactLogin or heagHandyTicketInfoLogin, so for Heag those keep their
            // current visibility.
            if (module == Module.Amcon || module == Module.Taf) {
                binding.heagFavorite.isVisible = false
                binding.heagContact.isVisible = false
                binding.heagContactLogin.isVisible = false
                binding.heagHandyTicketInfo.isVisible = false
                binding.heagHandyTicketInfoLogin.isVisible = false
            }

            // Overwrites the name set by the account observer whenever the user is logged out.
            if (!it) {
                binding.welcome.text = getString(R.string.ticket_not_logged_in)
            }

            // Depends on the menu inflated in onViewCreated, which runs before onActivityCreated.
            // Without it, findItem would return null.
            binding.toolbarLayout.toolbar.menu.findItem(R.id.logout).isVisible = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            title = getString(R.string.ticket_title_ticket)
            inflateMenu(R.menu.dashboard)
            // Returns true for every item, so each click counts as handled, even for items other
            // than logout.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.logout -> viewModel.logout()
                }
                true
            }
            // A back arrow is added only when preFragment is not null, and it forwards to the
            // activity's back handling.
            if (preFragment != null) {
                setNavigationIcon()
                setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            }
        }

        binding.myTickets.setOnClickListener {
            handleClick(
                { start(AmconTicketPagerFragment()) },
                { start(TafTicketPagerFragment()) },
                { start(HeagTicketPagerFragment()) },
            )
        }

        // Started through the host activity with request code 864, so the result is delivered to
        // the activity's onActivityResult rather than to this fragment.
        binding.buyTickets.setOnClickListener {
            activity?.startActivityForResult(
                Intent(context, TicketingActivity::class.java),
                864,
            )
        }
        binding.login.setOnClickListener {
            start(UserLoginFragment())
        }
        // The Taf action is empty, so for Taf this click does nothing. The loggedInState observer
        // also hides payments for Taf.
        binding.payments.setOnClickListener {
            handleClick(
                { start(AmconPaymentListFragment()) },
                { },
                UserDashboardFragmentOnViewCreatedClosure5x3(this),
            )
        }
        binding.editAccount.setOnClickListener {
            handleClick(
                UserDashboardFragmentOnViewCreatedClosure6x1(this),
                UserDashboardFragmentOnViewCreatedClosure6x2(this),
                UserDashboardFragmentOnViewCreatedClosure6x3(this),
            )
        }
        // Only the Amcon action also receives the root view.
        binding.changedPassword.setOnClickListener {
            handleClick(
                UserDashboardFragmentOnViewCreatedClosure7x1(this, view),
                UserDashboardFragmentOnViewCreatedClosure7x2(this),
                UserDashboardFragmentOnViewCreatedClosure7x3(this),
            )
        }
        binding.heagFavorite.setOnClickListener {
            start(FavoriteListFragment())
        }
        binding.heagContact.setOnClickListener {
            start(HeagContactFragment())
        }
        // This button opens the same contact screen as heagContact.
        binding.heagContactLogin.setOnClickListener {
            start(HeagContactFragment())
        }
        binding.heagHandyTicketInfo.setOnClickListener {
            showHandyTicket()
        }
        // Opens the same page as heagHandyTicketInfo.
        binding.heagHandyTicketInfoLogin.setOnClickListener {
            showHandyTicket()
        }
    }

}
