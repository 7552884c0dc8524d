/*
 * Maps payment types and payment-method responses to drawable and string resources for display.
 * The drawable mappers return 0 when a payment is neither LogPay nor PayPal, so callers must treat
 * 0 as no image. PaymentType.title falls back to an unknown-payment string, while the
 * Resources-based title resolves text directly.
 */
package de.torvero.ticketing.amcon.payment.view.util

import android.content.res.Resources
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType
import de.torvero.ticketing.amcon.payment.domain.util.isLogPay
import de.torvero.ticketing.amcon.payment.domain.util.isPayPal

fun PaymentMethodResponse.drawable() = when {
    isLogPay() -> R.drawable.creditcard
    isPayPal() -> R.drawable.paypal
    else           -> 0
}

fun PaymentType.drawable(): Int = when {
    isLogPay() -> R.drawable.creditcard
    isPayPal() -> R.drawable.paypal
    else           -> 0
}

fun PaymentType.title() = when {
    isLogPay() -> R.string.ticket_logpay_or_creadit
    isPayPal() -> R.string.ticket_paypal
    else           -> R.string.ticket_unknown_payment
}

fun PaymentMethodResponse.title(resource: Resources) = when {
    isPayPal()                   -> resource.getString(R.string.ticket_paypal)
    // PayPal is checked first, then a credit card detail wins over a debit card detail when both
    // are set. With none of them, the result is an empty string.
    creditCardDetail != null -> resource.getString(R.string.ticket_credit_card)
    debitCardDetail != null  -> resource.getString(R.string.ticket_logpay)
    else                             -> ""
}
