/*
 * Formats ticket fields for display: the validity range as two German-style timestamps, optionally
 * with a label, the cent price as euros, and the price level through a string resource.
 */
package de.torvero.ticketing.amcon.sale.view.ui.util

import android.content.res.Resources
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.Ticket

internal fun Ticket.validityFormat(resources: Resources) =
    resources.getString(R.string.ticket_validity) + " " + this.validityFormat()

/**
 * A null date formats as an empty string, so the " - " separator still appears.
 */
internal fun Ticket.validityFormat() =
    this.validFrom.detailUiFormat() + " - " + this.validTo.detailUiFormat()

internal fun Ticket.priceFormat() =
    this.priceInCents.toPrice()

internal fun Ticket.priceLevelFormat(resources: Resources): String =
    resources.getString(R.string.ticket_price_level_format, this.priceLevel)
