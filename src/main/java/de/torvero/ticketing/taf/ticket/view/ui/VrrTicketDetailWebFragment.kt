/*
 * Shows one VRR ticket's HTML in a WebView and refreshes it through VrrTicketDetailViewModel.
 * onViewCreated sets up the toolbar back button, JavaScript support and pull-to-refresh.
 * onActivityCreated observes the view model state: the refresh spinner follows Loading, Idle and
 * Error, Idle renders any ticket it carries, and Error shows a snackbar that is kept so it can be
 * dismissed when the fragment becomes invisible.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.TafTicketDetailWebviewBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.util.toHtml
import de.torvero.ticketing.taf.ticket.view.model.VrrTicketDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class VrrTicketDetailWebFragment :
    BaseFragment<TafTicketDetailWebviewBinding>(R.layout.taf_ticket_detail_webview) {

    private val viewModel: VrrTicketDetailViewModel by viewModel()

    /**
     * Holds the latest error snackbar so onSupportInvisible can dismiss it. A later error replaces
     * the reference.
     */
    private var snackbar: Snackbar? = null

    override val binding: TafTicketDetailWebviewBinding by viewBinding(TafTicketDetailWebviewBinding::bind)

    private fun render(ticket: VrrTicket) {

        binding.toolbarLayout.toolbar.title = ticket.name

        binding.webView.apply {
            // The "base64" encoding argument makes WebView decode the data as base64, so the
            // output of toHtml is passed in that form.
            loadData(
                ticket.ticketHtml.toHtml(),
                "text/html",
                "base64"
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner ties the updates to the view's lifetime, so binding is
        // only touched while the view exists.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                is State.Idle -> {
                    binding.swipeRefreshLayout.isRefreshing = false

                    // Only a present, non-null ticket is rendered. Otherwise the page keeps
                    // whatever it showed before.
                    state.data.ifPresent { ticket ->
                        if (ticket != null) render(ticket)
                    }
                }
                is State.Error -> {
                    binding.swipeRefreshLayout.isRefreshing = false

                    // If the view is already gone, snackbar becomes null and there is nothing to
                    // dismiss later.
                    snackbar = view?.showError(state.error)
                }
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissing first keeps an error message from staying on screen after this fragment is
        // hidden.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }

        binding.webView.apply {
            // The ticket HTML is loaded with JavaScript enabled.
            settings.javaScriptEnabled = true
        }

        with(binding) {

            swipeRefreshLayout.setOnRefreshListener {
                // The reload result comes back through the state observer, which stops the
                // spinner.
                viewModel.reload()
            }
        }

    }
}
