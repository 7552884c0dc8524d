/*
 * Maps each PaymentType to an icon and a title resource ID, giving null for any type without an
 * entry so callers can skip that view update.
 */
package de.torvero.ticketing.heag.payment.view.ui.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.torvero.ticketing.R
import de.torvero.ticketing.heag.payment.domain.model.PaymentType

@DrawableRes
fun PaymentType.drawable(): Int? {
    return when(this){
        PaymentType.Sepa -> R.drawable.sepa
        PaymentType.PayPalFuturePayments -> R.drawable.paypal
        // Visa and Master share one credit card icon but get separate titles below.
        PaymentType.Visa,
        PaymentType.Master -> R.drawable.creditcard
        else -> null
    }
}

@StringRes
fun PaymentType.title(): Int? {
    return when(this){
        PaymentType.Sepa -> R.string.ticket_logpay
        PaymentType.PayPalFuturePayments -> R.string.ticket_paypal
        PaymentType.Visa -> R.string.ticket_visa
        PaymentType.Master -> R.string.ticket_mastercard
        else -> null
    }
}
