/*
 * Shows a form for sending feedback about one ticket passed in as a fragment argument, and hands
 * the entered texts to the view model. The toolbar, ticket title, German purchase time and
 * send-button toggle are set up when the view is created, and the email field is filled later from
 * the view model's observed email. Each send reports its progress back through a State callback:
 * loading shows the progress bar, success shows a message and navigates back, and an error logs
 * and offers a retry snackbar. That snackbar is kept so it can be dismissed when the screen
 * becomes invisible.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.HeagFragmentTicketFeedbackBinding
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import de.torvero.ticketing.heag.sale.view.model.FeedbackViewModel
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.error.showMessage
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argument
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale

class FeedbackFragment :
    BaseFragment<HeagFragmentTicketFeedbackBinding>(R.layout.heag_fragment_ticket_feedback) {
    private val viewModel: FeedbackViewModel by viewModel()
    /**
     * Read lazily from the "ticket" argument; the cast throws if the argument is missing or is not
     * a Ticket.
     */
    private val ticket: Ticket by argument { getSerializable("ticket") as Ticket }
    override val binding: HeagFragmentTicketFeedbackBinding by viewBinding(
        HeagFragmentTicketFeedbackBinding::bind
    )
    /**
     * Null until the first failed send, then the latest retry snackbar.
     */
    private var snackbar: Snackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.send_feedback)
        }
        binding.progressBar.hide()
        // Uses the first sale's name; with no sales the title is set to null.
        binding.title.text = ticket.sales.firstOrNull()?.name
        binding.subtitle.text =
            SimpleDateFormat("EEEE, dd.MMM.yy 'um' HH:mm", Locale.GERMAN).format(ticket.timeOfPurchase)
        binding.send.setOnClickListener { sendFeedback() }
        binding.text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Send is enabled only while the message is non-empty; whitespace alone still
                // counts as text.
                binding.send.isEnabled = s.toString().isNotEmpty()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so email updates stop once the view is destroyed.
        viewModel.email.observe(viewLifecycleOwner) { binding.email.setText(it) }
    }

    override fun onSupportInvisible() {
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    private fun sendFeedback() {
        viewModel.send(
            ticket,
            binding.email.text.toString(),
            binding.subject.text.toString(),
            binding.text.text.toString()
        ) {
            when (it) {
                is State.Loading -> binding.progressBar.show()
                is State.Idle -> {
                    binding.progressBar.hide()
                    view?.showMessage(getString(R.string.send_feedback_succeed))
                    activity?.onBackPressed()
                }
                is State.Error -> {
                    binding.progressBar.hide()
                    Timber.e(it.error)
                    // Retry calls sendFeedback again, which re-reads the current field contents
                    // rather than reusing the failed ones.
                    snackbar = view?.showErrorAndRetry(it.error) { sendFeedback() }
                }
            }
        }
    }
}
