/*
 * Shows a screen for devaluing several tickets of one product at once, with a count counter, a
 * date-time picker and a devalue button, all driven by MultiTicketDevalueViewModel. onViewCreated
 * wires the clicks and picker changes to the view model, then seeds its date from the "validDate"
 * argument (passed through minus5) or from now(). onActivityCreated observes three LiveData
 * streams: the ticket and date pair that sets up the product and picker bounds, the count, and the
 * devaluation state that either closes the screen or offers a retry.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.Product
import de.torvero.ticketing.amcon.product.domain.util.maxPurchaseDate
import de.torvero.ticketing.amcon.product.domain.util.minPurchaseDate
import de.torvero.ticketing.amcon.sale.view.model.MultiTicketDevalueViewModel
import de.torvero.ticketing.amcon.sale.view.ui.adapter.toDefaultDate
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.databinding.FragmentMultiTicketDevalueBinding
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.minus5
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MultiTicketDevalueFragment :
    BaseFragment<FragmentMultiTicketDevalueBinding>(R.layout.fragment_multi_ticket_devalue) {

    /**
     * Kept so the error snackbar from a failed devaluation can be dismissed when the screen
     * becomes invisible.
     */
    private var snackbar: Snackbar? = null

    override val binding: FragmentMultiTicketDevalueBinding
            by viewBinding(FragmentMultiTicketDevalueBinding::bind)

    private val viewModel: MultiTicketDevalueViewModel by viewModel()

    /**
     * Shared by initProduct and the picker listener so the date label keeps one German format,
     * e.g. "05. März 2024 14:30".
     */
    private val formatter: SimpleDateFormat = germanyDateFormat("dd. MMMM yyyy HH:mm", Locale.GERMAN)

    private fun initProduct(
        product: Product?,
        validDate: Date?
    ) {
        // With a null product nothing changes, and the picker keeps the placeholder bounds set in
        // onViewCreated.
        product ?: return
        binding.name.text = product.ticketText
        val min = product.minPurchaseDate().minus5()
        val max = product.maxPurchaseDate()
        // The default comes from validDate fitted by toDefaultDate against min and max, and falls
        // back to now() only when validDate is null.
        val default = validDate?.toDefaultDate(min, max) ?: now()
        binding.datePickerLayout.datePicker.setDefaultDate(default)
        binding.datePickerLayout.datePicker.setMinDate(min)
        binding.datePickerLayout.datePicker.setMaxDate(max)
        // The label is written here as well as in the date listener, so it shows the default even
        // before the user touches the picker.
        binding.datePickerLayout.dateTv.text = formatter.format(default)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) {
            // The first value of the pair carries both the ticket, whose ticketsRemaining caps the
            // counter, and the product.
            binding.counter.max = it.first.ticket.ticketsRemaining
            initProduct(it.first.product, it.second)
        }
        viewModel.countState.observe(viewLifecycleOwner) {
            binding.count.text = it.toString()
            // Increase and decrease only ask the view model, so the counter and the text show
            // whatever count it emits back.
            binding.counter.count = it
        }
        viewModel.devalueState.observe(viewLifecycleOwner) { state ->
            binding.devalue.setState(state)
            // The counter is locked while a devaluation is loading, so the count cannot change
            // mid-request.
            binding.counter.isEnabled = !state.isLoading
            when (state) {
                is State.Idle -> {
                    // Data on an idle state is only acted on through ifPresent, which closes the screen
                    // once the devaluation is done.
                    state.data.ifPresent {
                        activity?.onBackPressed()
                    }
                }
                is State.Error -> {
                    // Retry calls devalue() again, and the snackbar is stored for dismissal in
                    // onSupportInvisible.
                    snackbar = view?.showErrorAndRetry(state.error) {
                        viewModel.devalue()
                    }
                }
                else -> {}
            }
        }
    }

    override fun onSupportInvisible() {
        // Dismissed before calling super, so an error prompt does not stay visible over another
        // screen.
        snackbar?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            title = getString(R.string.ticket_title_devalue)
        }
        binding.counter.onIncrease = { viewModel.increase() }
        binding.counter.onDecrease = { viewModel.decrease() }
        binding.devalue.title = getString(R.string.ticket_devalue)
        binding.devalue.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.purchase_state)
        binding.devalue.setOnClickListener { viewModel.devalue() }
        binding.datePickerLayout.datePicker.apply {
            setCustomLocale(Locale.GERMAN)
            // Falls back to the current time when no bound is set yet; initProduct replaces both
            // bounds once product data arrives.
            setMinDate(minDate ?: Date())
            setMaxDate(maxDate ?: Date())
            setDisplayHours(true)
            setDisplayMinutes(true)
            setDisplayDays(true)
            // Steps of one minute, together with hours and minutes shown, let the user pick any
            // minute of a day.
            setStepMinutes(1)
            addOnDateChangedListener { _, date ->
                binding.datePickerLayout.dateTv.text = formatter.format(date)
                // Every picker change updates both the label and the view model's date.
                viewModel.onDateChanged(date)
            }
        }

        (arguments?.getSerializable("validDate") as? Date)?.minus5()
            ?.also(viewModel::onDateChanged)
            ?: run { viewModel.onDateChanged(now()) }
    }
}
