/*
 * Shows a product's purchase review, lets the user pick a payment method and, where the product
 * needs one, a trip date, and then starts the sale. onViewCreated wires the toolbar, the payment
 * pager, the buy button and the terms link, and starts loading payments. onActivityCreated
 * subscribes to the view model's product, payments and sale state. The product stream draws the
 * cart item, traveller names and date picker. The payments stream fills listAdapter, which the buy
 * button reads by pager position. The sale stream either hands the ticket back or reports the
 * error and re-enables the controls.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import de.torvero.ticketing.R
import de.torvero.ticketing.core.content.FileContentFragment
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.core.util.germanyDateFormat
import de.torvero.ticketing.core.util.initPager
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.core.util.onDateChanged
import de.torvero.ticketing.core.widget.DebouncedOnClickListener
import de.torvero.ticketing.databinding.FragmentCheckPurchaseBinding
import de.torvero.ticketing.heag.payment.view.ui.PaymentTypeListFragment
import de.torvero.ticketing.heag.product.domain.model.Product
import de.torvero.ticketing.heag.product.domain.model.TimeUnit
import de.torvero.ticketing.heag.product.domain.model.util.requireTripDate
import de.torvero.ticketing.heag.product.view.ui.adapter.PaymentHighlightAdapter
import de.torvero.ticketing.heag.product.view.ui.util.dateFormatter
import de.torvero.ticketing.heag.product.view.ui.util.price
import de.torvero.ticketing.heag.product.view.ui.util.renderShoppingCartItem
import de.torvero.ticketing.heag.sale.view.model.CheckPurchaseViewModel
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.core.error.ApiException
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.error.showErrorAndRetry
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.argumentOrNull
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import jonathanfinerty.once.Once
import java.util.Date
import java.util.Locale

class CheckPurchaseFragment : BaseFragment<FragmentCheckPurchaseBinding>(R.layout.fragment_check_purchase) {


    override val binding by viewBinding(FragmentCheckPurchaseBinding::bind)
    internal val viewModel by viewModel<CheckPurchaseViewModel>()
    /**
     * Optional argument used as the first selected date in renderDatePicker; when absent, the
     * current time is used.
     */
    private val date: Date? by argumentOrNull(CheckPurchaseFragmentDateClosure2)

    /**
     * Shared by the payments observer, which fills it, and the buy button, which reads the payment
     * at the pager's current position; tapping an item reports the selection to the view model.
     */
    private val listAdapter = PaymentHighlightAdapter { viewModel.selectPayment(it) }
    /**
     * Held so it can be dismissed when a sale starts or when the fragment becomes invisible.
     */
    private var snackbar: Snackbar? = null
    private var dialog: Dialog? = null

    /**
     * The observers are registered here, after onViewCreated has set up the pager, adapter and
     * buttons they update.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.product.observe(viewLifecycleOwner) { product ->
            view?.let { product.renderShoppingCartItem(binding.oderLayout) }
            renderDatePicker(product)

            binding.footerLayout.amount.setText(product.price())

            // Only the first parameter set with a non-empty traveller list is used; with none, the
            // traveller view is left untouched.
            val travellerNames = product.productParameterSets?.firstOrNull {
                it.productParameters?.travellerName?.travellers?.isNotEmpty() == true
            }

            if (travellerNames != null) {

                val travellers = travellerNames.productParameters?.travellerName?.travellers
                    ?: emptyList()
                // A traveller is dropped if either name part is null or empty. Two complete
                // travellers give the passengers heading followed by one line per full name. If
                // all are dropped, only the heading is shown.
                val travellerNamesText = travellers
                    .filter {
                        it.firstName.isNullOrEmpty().not() && it.lastName.isNullOrEmpty().not()
                    }
                    .map { "${it.firstName} ${it.lastName}" }
                    .fold(getString(R.string.passengers)) { total, oldValue -> "$total\n$oldValue" }

                binding.travellerNames.isVisible = true
                binding.travellerNames.text = travellerNamesText
            }
        }

        viewModel.payments.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Loading -> binding.footerLayout.buy.isEnabled = false
                is State.Idle -> {
                    // An empty or absent list keeps the buy button disabled, so getPayment is not
                    // reached without a payment.
                    val payments = state.data.or(emptyList())
                    listAdapter.setData(payments)
                    binding.footerLayout.buy.isEnabled = payments.isNotEmpty()
                }
                is State.Error -> {
                    binding.footerLayout.buy.isEnabled = false
                    // The retry action is built from the fragment itself; the returned snackbar is
                    // kept for later dismissal.
                    snackbar = view?.showErrorAndRetry(
                        state.error,
                        CheckPurchaseFragmentOnActivityCreatedClosure2x2(this)
                    )
                }
            }
        }

        viewModel.saleState.observe(viewLifecycleOwner) { state ->
            binding.footerLayout.buy.setState(state)
            when (state) {
                is State.Loading -> {
                    // Clears any payment-loading error once a sale begins.
                    snackbar?.dismiss()
                    binding.dateLayout.dateTv.isEnabled = false
                    binding.dateLayout.datePicker.isEnabled = false
                }
                is State.Idle -> {
                    // Idle disables buying and date changes whether or not a ticket is present.
                    binding.footerLayout.buy.isEnabled = false
                    binding.dateLayout.dateTv.isEnabled = false
                    binding.dateLayout.datePicker.isEnabled = false

                    state.data.ifPresent { ticket ->
                        if (activity is TicketingActivity) {
                            val result = Intent().apply { putExtras(bundleOf("ticket" to ticket)) }
                            activity?.setResult(865, result)
                            activity?.finish()
                        } else {
                            popTo(UserDashboardFragment::class.java, false) {
                                start(HeagTicketPagerFragment())
                                start(
                                    HeagTicketDetailFragment().apply {
                                        arguments = bundleOf("ticket" to ticket)
                                    }
                                )
                            }
                        }
                    }
                }
                is State.Error -> {
                    // An error returns every control to its editable state so the purchase can be
                    // retried.
                    binding.footerLayout.buy.isEnabled = true
                    binding.dateLayout.dateTv.isEnabled = true
                    binding.dateLayout.datePicker.isEnabled = true

                    snackbar = when (state.error) {
                        is ApiException.TimeoutError, is ApiException.NetworkError -> {
                            activity?.setResult(867)


                            if (activity is TicketingActivity) {
                                activity?.finish()
                                return@observe
                            }

                            binding.container.showError(
                                "Bei der Kommunikation zum Server ist ein Fehler aufgetreten. Überprüfen Sie ob das Ticket dennoch ausgestellt wurde."
                            )
                        }
                        else -> binding.container.showError(state.error)
                    }

                }
            }
        }
    }

    /**
     * Snackbar and dialog are dismissed before the base class handles the visibility change.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        dialog?.dismiss()
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbarLayout.toolbar
        toolbar.setNavigationIcon()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        toolbar.title = getString(R.string.ticket_buy_ticket)
        toolbar.inflateMenu(R.menu.favorite)
        // Every menu click is reported as handled; only the favorite item triggers an action.
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.favorite) {
                viewModel.toggleFavorite()
            }
            return@setOnMenuItemClickListener true
        }

        // The pager position selects the payment used when buying.
        binding.viewPager.initPager()
        binding.viewPager.adapter = listAdapter
        // The mediator's configure step is empty, so the tabs get no text or icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()

        binding.addPayment.setOnClickListener {
            start(
                PaymentTypeListFragment().apply {
                    // The payment type list receives fromPurchase set to true.
                    arguments = bundleOf("fromPurchase" to true)
                }
            )
        }

        binding.footerLayout.buy.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.purchase_state)
        binding.footerLayout.buy.title = getString(R.string.ticket_execute_purchase)
        // Debounced so rapid taps start one sale. The button is switched to loading right away,
        // before the view model emits a new sale state.
        binding.footerLayout.buy.setOnClickListener(object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                val item = listAdapter.getPayment(binding.viewPager.currentItem)
                binding.footerLayout.buy.setState(State.loading())
                viewModel.executeSale(item)
            }
        })

        binding.termsLink.setOnClickListener {
            start(
                FileContentFragment.newInstance(
                    getString(R.string.title_conditions),
                    "agb.html"
                )
            )
        }

        // Runs on every view creation, so payments are reloaded after returning to this screen.
        viewModel.loadPayments()

        viewModel.favorite.observe(viewLifecycleOwner) { isFavorite ->
            binding.toolbarLayout.toolbar.menu.findItem(R.id.favorite).icon =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isFavorite) R.drawable.ic_star_24dp
                    else R.drawable.ic_star_border_24dp
                )
        }

        // The notice is shown at most once per app install. It is marked done straight after
        // show(), whatever way the user closes it.
        if (Once.beenDone(Once.THIS_APP_INSTALL, SHOW_FAVORITE_DIALOG).not()) {
            dialog = AlertDialog.Builder(requireContext()).
                setTitle(getString(R.string.dialog_title_notice)).
                setMessage(getString(R.string.heag_hint_favorite)).
                setPositiveButton(android.R.string.ok, null).
                show()
            Once.markDone(SHOW_FAVORITE_DIALOG)
        }
    }

    /**
     * Runs on every product emission and sets up the date header, validity text and picker for
     * that product.
     */
    private fun renderDatePicker(product: Product) {
        // Without a required trip date, the header and picker area are hidden and validity reads
        // as "valid now", but the picker below is still configured.
        val dateSelectionRequired = product.requireTripDate()
        binding.dateHeader.isVisible = dateSelectionRequired
        binding.dateLayout.root.isVisible = dateSelectionRequired
        if (dateSelectionRequired.not()) {
            binding.oderLayout.validity.text = getString(R.string.ticket_valid_now)
        }

        val datePicker = binding.dateLayout.datePicker
        // The picker's change stream is passed to the view model.
        viewModel.bindDatePicker(datePicker.onDateChanged())

        // The start date is the argument or now, capped at the product's max purchase date.
        // Example: argument on the 10th with a max on the 5th gives the 5th.
        var selectedDate: Date = date ?: now()

        datePicker.isVisible = false
        // The unit is null when no parameter set has a trip date. The
        // unit comes from the first set that has one.
        val timeValidityUnit = product.productParameterSets?.firstOrNull {
            it.productParameters?.tripDate != null
        }?.productParameters?.tripDate?.timeValidityUnit
        val maxDate = product.validityRules.maxPurchaseDate

        if (maxDate != null && selectedDate.after(maxDate)) selectedDate = maxDate

        // The capped start date is reported to the view model before any user change.
        viewModel.onDateChanged(selectedDate)

        val formatter = product.dateFormatter()

        binding.dateLayout.dateTv.text = formatter.format(selectedDate)
        val formatMaxDate = maxDate?.let(formatter::format)
        // A null max date yields an empty string inside the header format.
        binding.dateHeader.text = getString(R.string.presale_date_format, formatMaxDate.orEmpty())

        // Each change updates the date label and the cart item's validity line.
        datePicker.addOnDateChangedListener { _, changedDate ->

            binding.dateLayout.dateTv.text = formatter.format(changedDate)
            binding.oderLayout.validity.text =
                getString(R.string.valid_date_format, product.dateFormatter().format(changedDate))
        }

        // Tapping the date label toggles the picker, which starts hidden.
        binding.dateLayout.dateTv.setOnClickListener {
            binding.dateLayout.datePicker.isVisible =
                binding.dateLayout.datePicker.isVisible.not()
        }

        datePicker.setDefaultDate(selectedDate)
        datePicker.setCustomLocale(Locale.GERMAN)
        // The start date is also the earliest pickable date. If it was capped to the max, min and
        // max coincide and only that date can be chosen.
        datePicker.minDate = selectedDate
        datePicker.maxDate = maxDate
        // The first trip-date unit found chooses the granularity. Month shows month and year only.
        // Minute adds hours and minutes in one-minute steps. Any other unit, or null, shows days.
        when (timeValidityUnit) {
            TimeUnit.Month -> {
                datePicker.setDayFormatter(germanyDateFormat("MMMM yyyy", Locale.GERMAN))
                datePicker.setDisplayDays(false)
                datePicker.setDisplayDaysOfMonth(false)
                datePicker.setDisplayMonthNumbers(false)
                datePicker.setDisplayMonths(true)
                datePicker.setDisplayYears(true)
            }

            TimeUnit.Minute -> {
                datePicker.setDayFormatter(germanyDateFormat("dd. MMMM yyyy", Locale.GERMAN))
                datePicker.setDisplayHours(true)
                datePicker.setDisplayMinutes(true)
                datePicker.setDisplayDays(true)
                datePicker.setStepMinutes(1)
            }
            else -> {
                datePicker.setDayFormatter(germanyDateFormat("dd. MMMM yyyy", Locale.GERMAN))
                datePicker.setDisplayDays(true)
            }
        }
    }

    companion object {
        /**
         * Key under which Once records that the favorite notice was shown.
         */
        private const val SHOW_FAVORITE_DIALOG = "SHOW_FAVORITE_DIALOG"
    }
}
