/*
 * Fills a payment list row from a PaymentMethodResponse, using the PaymentType icon and title
 * mappings.
 */
package de.torvero.ticketing.heag.payment.view.ui.util

import de.torvero.ticketing.databinding.ListItemPaymentConfigBinding
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse

fun PaymentMethodResponse.render(view: ListItemPaymentConfigBinding) {
    // A null mapping skips the call, leaving the icon or title as it was.
    type.drawable()?.let{ view.icon.setImageResource(it) }
    type.title()?.let { view.title.text = view.root.resources.getString(it) }
    view.detail.text = info
}
