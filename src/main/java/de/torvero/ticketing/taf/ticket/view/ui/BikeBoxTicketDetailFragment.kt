/*
 * Shows the details of a bike-box ticket and lets the user request a new PIN or renew the ticket.
 * The view model's state LiveData delivers the ticket to renderTicket, which fills the WebView and
 * sets which buttons show. The two buttons start view-model calls whose State callbacks drive the
 * shared toolbar progress bar, show a PIN dialog or start BikeBoxActivity. Errors from all three
 * flows are written to one snackbar field, which is dismissed when the fragment becomes invisible.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.databinding.TafBikeboxTicketDetailBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.taf.bikebox.domain.model.NewPinResponse
import de.torvero.ticketing.taf.bikebox.view.ui.BikeBoxActivity
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.isValid
import de.torvero.ticketing.taf.payment.domain.util.toHtml
import de.torvero.ticketing.taf.ticket.view.model.BikeBoxTicketDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BikeBoxTicketDetailFragment : BaseFragment<TafBikeboxTicketDetailBinding>(R.layout.taf_bikebox_ticket_detail) {
    override val binding by viewBinding(TafBikeboxTicketDetailBinding::bind)
    private val viewModel: BikeBoxTicketDetailViewModel by viewModel()

    /**
     * Holds only the most recent error snackbar, because each error overwrites it, so
     * onSupportInvisible dismisses just that one.
     */
    private var snackbar : Snackbar? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar
        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // The ticket HTML that renderTicket loads runs with JavaScript enabled, which is the
        // setting the SuppressLint on this method covers.
        binding.webView.settings.javaScriptEnabled = true

        // Starts hidden and is shown only while a State.Loading is delivered.
        binding.toolbarLayout.loadingProgressBar.hide()

        // requireNewPin runs only after the user confirms with OK; cancel closes the dialog and
        // does nothing else.
        binding.requireNewPin.setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.require_new_pin)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    viewModel.requireNewPin { state ->
                        when (state) {
                            is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                            is State.Idle -> {
                                binding.toolbarLayout.loadingProgressBar.hide()
                                // An Idle state with no data only hides the progress bar and shows
                                // no dialog.
                                state.data.ifPresent { response ->
                                    showResultDialog(response)
                                }
                            }
                            is State.Error -> {
                                binding.toolbarLayout.loadingProgressBar.hide()
                                // Uses the view passed to onViewCreated, which the click lambda
                                // captured.
                                snackbar = view.showError(state.error)
                            }
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        binding.renew.setOnClickListener {
            viewModel.renew { state ->
                when (state) {
                    is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                    is State.Idle -> {
                        binding.toolbarLayout.loadingProgressBar.hide()
                        state.data.ifPresent {
                            // Started through the host activity with request code 964, so the
                            // result goes to that activity's onActivityResult. If the fragment is
                            // detached, nothing is launched.
                            activity?.startActivityForResult(Intent(context, BikeBoxActivity::class.java), 964)
                        }
                    }
                    is State.Error -> {
                        binding.toolbarLayout.loadingProgressBar.hide()
                        snackbar = view.showError(state.error)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed,
        // so binding is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) {
            when(it) {
                is State.Loading -> binding.toolbarLayout.loadingProgressBar.show()
                is State.Idle -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    it.data.ifPresent { orderTicket ->
                        renderTicket(orderTicket)
                    }
                }
                is State.Error -> {
                    binding.toolbarLayout.loadingProgressBar.hide()
                    // The view can be null here, and then no snackbar is shown.
                    snackbar = view?.showError(it.error)
                }
            }
        }
    }

    /**
     * The snackbar is dismissed before the superclass hides the fragment, so it does not linger
     * over other screens.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    private fun renderTicket(orderTicket: OrderTicket) {
        binding.toolbarLayout.toolbarTitle.text = orderTicket.bikeBoxTicket?.name
        // The "base64" encoding argument makes WebView decode the string returned by toHtml as
        // base64.
        binding.webView.loadData(orderTicket.bikeBoxTicket?.ticketHtml.toHtml(), "text/html", "base64")

        val ticketIsValid = orderTicket.isValid(now())

        // Getting renewable.
        val renewable = orderTicket.bikeBoxTicket?.renewableFrom?.before(now()) ?: false

        // renewable is true only when renewableFrom exists and lies before now. A valid, renewable
        // ticket shows both buttons and hides renewInfo. A valid ticket that is not yet renewable
        // hides renew and shows renewInfo with the date. An invalid ticket hides both buttons.
        binding.requireNewPin.isVisible = ticketIsValid
        binding.renew.isVisible = ticketIsValid && renewable
        binding.renew.isEnabled = renewable
        binding.renewInfo.text = getString(R.string.bikebox_reorderable_format, orderTicket.bikeBoxTicket?.renewableFromFormatted)
        binding.renewInfo.isVisible = !renewable
    }

    /**
     * The pin and checksum from the response are put into the success message. The dialog has only
     * a dismiss button.
     */
    fun showResultDialog(response: NewPinResponse) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.success_title)
            .setMessage(getString(R.string.require_new_pin_result, response.pin, response.checksum))
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
