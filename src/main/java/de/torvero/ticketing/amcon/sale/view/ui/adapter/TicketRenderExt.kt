/*
 * Fills one list row from a purchased ticket: the icon, the name, the price and the route rows,
 * the purchase and validity dates, the status label and the multi-ticket counters. Optional rows
 * are hidden when their text is null or empty. A parent multi-ticket shows the counter indicator
 * in place of the validity row.
 */
package de.torvero.ticketing.amcon.sale.view.ui.adapter

import android.view.View
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.amcon.sale.view.ui.util.devaluedTicketsCount
import de.torvero.ticketing.amcon.sale.view.ui.util.expiredTicketsCount
import de.torvero.ticketing.amcon.sale.view.ui.util.isActive
import de.torvero.ticketing.amcon.sale.view.ui.util.isParentMultiTicket
import de.torvero.ticketing.amcon.sale.view.ui.util.priceFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.priceLevelFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.showStatus
import de.torvero.ticketing.amcon.sale.view.ui.util.validityFormat
import de.torvero.ticketing.amcon.sale.view.ui.util.detailUiFormat
import de.torvero.ticketing.databinding.ListItemTicketBinding

internal fun ListItemTicketBinding.renderTicketItem(
    purchasedTicket: PurchasedTicket
) {
    val ticket = purchasedTicket.ticket
    val product = purchasedTicket.product
    // The clock is read once so the activity check and both child counters judge against the same
    // instant.
    val now = dateForNow()
    val active = purchasedTicket.isActive(now)
    icon.setImageResource(if (active) R.drawable.ic_ticket else R.drawable.ic_expired)
    name.text = product?.ticketText
    priceLevel.text = ticket.priceLevelFormat(root.resources)
    priceLevel.visibility = if (ticket.priceLevel.isNullOrEmpty()) View.GONE else View.VISIBLE
    price.text = ticket.priceFormat()
    start.text = ticket.startName
    startRow.visibility = if (ticket.startName.isNullOrEmpty()) View.GONE else View.VISIBLE
    via.text = ticket.viaText
    // The via row also stays hidden when relationId is below 10000, even if viaText is present.
    viaRow.visibility =
        if (ticket.viaText.isNullOrEmpty() || ticket.relationId < 10000) View.GONE else View.VISIBLE
    end.text = ticket.endName
    endRow.visibility = if (ticket.endName.isNullOrEmpty()) View.GONE else View.VISIBLE
    purchasedDate.text = ticket.creationDate.detailUiFormat()
    validity.text = ticket.validityFormat()
    error.showStatus(ticket.status)
    val parentMultiTicket = ticket.isParentMultiTicket()
    validityView.visibility = if (parentMultiTicket) View.GONE else View.VISIBLE
    // The price is hidden only for a multi-ticket that isParentMultiTicket rejects, meaning one
    // with zero tickets remaining and no child tickets.
    price.visibility = if (parentMultiTicket || !ticket.isMultiTicket) View.VISIBLE else View.GONE
    multiTicketIndicatorView.visibility = if (parentMultiTicket) View.VISIBLE else View.GONE
    if (parentMultiTicket) {
        // The counters are set even for inactive tickets; the visibility set below decides whether
        // they appear.
        multiTicketIndicatorView.setValues(
            ticket.expiredTicketsCount(now),
            ticket.devaluedTicketsCount(now),
            ticket.ticketsRemaining
        )
    }
    // This overrides the assignment above, so the indicator shows only when the ticket is both
    // active and a parent multi-ticket.
    multiTicketIndicatorView.visibility =
        if (active && parentMultiTicket) View.VISIBLE else View.GONE
}
