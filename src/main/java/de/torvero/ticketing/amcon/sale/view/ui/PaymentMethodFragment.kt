/*
 * Runs the ticket payment screen, where the user picks a payment method, can enter a voucher and
 * then moves on to the sale. Three observed streams from TicketPaymentViewModel drive the view.
 * The payment state switches the method row and the buy button. The order fills in the totals and
 * a discount breakdown. The discount state drives the buy button and clears or reports the voucher
 * input. Listeners set in onViewCreated open the payment list, redeem the voucher or start
 * ExecuteSaleFragment. A snackbar kept from the error branches is dismissed when the fragment goes
 * invisible.
 */
package de.torvero.ticketing.amcon.sale.view.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_DONE
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.view.ui.AmconPaymentListFragment
import de.torvero.ticketing.amcon.payment.view.util.drawable
import de.torvero.ticketing.amcon.payment.view.util.title
import de.torvero.ticketing.amcon.sale.view.model.TicketPaymentViewModel
import de.torvero.ticketing.amcon.sale.view.ui.util.toPrice
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.databinding.FragmentPaymentBinding
import de.torvero.ticketing.kit.core.error.showError
import de.torvero.ticketing.kit.core.ui.BaseFragment
import de.torvero.ticketing.kit.core.ui.setNavigationIcon
import de.torvero.ticketing.kit.core.ui.viewBinding
import de.torvero.ticketing.kit.core.util.hideKeyboard
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentMethodFragment :
    BaseFragment<FragmentPaymentBinding>(R.layout.fragment_payment) {
    private val viewModel by viewModel<TicketPaymentViewModel>()
    /**
     * Holds the latest error snackbar so onSupportInvisible can dismiss it. Each new error from
     * the payment or discount observer replaces it.
     */
    private var snackbar: Snackbar? = null
    override val binding by viewBinding(FragmentPaymentBinding::bind)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Loading hides the method row. Idle shows it and enables buy only when an Optional
        // payment is present. Error hides the row, disables buy and shows a snackbar.
        viewModel.payment.observe(viewLifecycleOwner) {
            with(binding.footer) {
                buy.setState(it)

                if (it is State.Loading) {
                    binding.payment.root.isVisible = false
                } else if (it is State.Idle) {
                    binding.payment.root.isVisible = true
                    binding.footer.buy.isEnabled = false

                    val data = it.data
                    val hasPayment = data.isPresent

                    // This is the value that stands, so buy is enabled exactly when a method is
                    // present.
                    binding.footer.buy.isEnabled = hasPayment

                    binding.payment.apply {
                        icon.isVisible = hasPayment
                        detail.isVisible = hasPayment

                        if (hasPayment) {
                            // This cast relies on get() holding a PaymentMethodResponse whenever
                            // hasPayment is true.
                            val payment = data.get() as PaymentMethodResponse
                            icon.setImageResource(payment.drawable())
                            title.text = payment.title(resources)
                            detail.text = payment.label
                            check.isVisible = true
                        } else {
                            title.text = getString(R.string.ticket_select_payment_method)
                        }

                        // This runs in both branches, so the trailing arrow is grey whether or not
                        // a method is chosen.
                        check.setImageResource(R.drawable.ic_keyboard_arrow_right_24dp)
                        check.setColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.grey),
                            PorterDuff.Mode.SRC_IN
                        )
                    }
                } else if (it is State.Error) {
                    binding.payment.root.isVisible = false
                    binding.footer.buy.isEnabled = false
                    snackbar = this@PaymentMethodFragment.view?.showError(it.error)
                }
            }
        }

        viewModel.order.observe(viewLifecycleOwner) {
            // A negative price on the last ticket is read as a discount line. The first ticket's
            // price is shown as the original amount and the last as the discount. For example,
            // tickets [1500, -300] show 1500 as original and -300 as discount, and the voucher
            // field is cleared.
            if (it.tickets.last().priceInCents < 0) {
                with(binding.footer) {
                    originalAmountLayout.visibility = View.VISIBLE
                    originalAmount.text = it.tickets.first().priceInCents.toPrice()

                    discountLayout.visibility = View.VISIBLE
                    discount.text = it.tickets.last().priceInCents.toPrice()

                    binding.voucher.voucherEdit.text?.clear()
                }
            }

            // The total is set on every order emission, with or without a discount.
            binding.footer.amount.text = it.totalBruttoInCents.toPrice()
        }

        viewModel.discountState.observe(viewLifecycleOwner) {
            with(binding.footer) {
                // The buy button also mirrors the discount state, so it reflects redemption
                // progress as well as payment progress.
                buy.setState(it)

                if (it is State.Idle) {
                    binding.voucher.voucherEdit.text?.clear()
                } else if (it is State.Error) {
                    // The keyboard is hidden before the error snackbar is shown.
                    this@PaymentMethodFragment.view?.let {
                        it.hideKeyboard(context)
                    }
                    snackbar = this@PaymentMethodFragment.view?.showError(it.error)
                }
            }
        }
    }

    /**
     * Dismisses any pending error and hides the keyboard before handing off to the base class.
     */
    override fun onSupportInvisible() {
        snackbar?.dismiss()
        view?.let {
            it.hideKeyboard(context)
        }
        super.onSupportInvisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarLayout.toolbar.apply {
            setNavigationIcon()
            setNavigationOnClickListener { activity?.onBackPressed() }
            title = getString(R.string.ticket_buy_ticket)
        }

        binding.header.header.text = getString(R.string.ticket_payment_method)

        binding.payment.root.setOnClickListener {
            start(AmconPaymentListFragment())
        }

        binding.voucherHeader.voucherHeader.text = getString(R.string.voucher_title)

        // Only the Done action redeems. Returning true consumes it, and other actions return
        // false.
        binding.voucher.voucherEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == IME_ACTION_DONE) {
                viewModel.redeemVoucher(
                    binding.voucher.voucherEdit.text?.trim().toString()
                )
                true
            } else {
                false
            }
        }

        with(binding.footer) {
            buy.title = getString(R.string.ticket_check_purchase)
            buy.setOnClickListener {
                // An empty field goes straight to ExecuteSaleFragment. Otherwise the text is
                // redeemed first, and the sale can start once an Idle discount state clears the
                // field. Whitespace-only text counts as non-empty here, so "  " is trimmed and
                // sent as an empty code.
                if (binding.voucher.voucherEdit.text.isNullOrEmpty()) {
                    start(ExecuteSaleFragment())
                } else {
                    viewModel.redeemVoucher(
                        binding.voucher.voucherEdit.text?.trim().toString(),
                    )
                }
            }
        }
    }
}
