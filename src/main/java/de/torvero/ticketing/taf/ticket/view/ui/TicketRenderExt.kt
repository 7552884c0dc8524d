/*
 * Fills one shared ticket list-item binding for either a bike box ticket or a VRR ticket, and
 * formats purchase and end dates as German date-time text. Both renderers write into the same
 * views, so each one sets the visibility of every view it relies on rather than trusting what the
 * other left behind. Each renderer checks validity against dateForNow() to pick the icon, and the
 * VRR renderer also uses that result to decide whether the multi-ticket indicator is shown.
 */
package de.torvero.ticketing.taf.ticket.view.ui

import android.view.View.GONE
import android.view.View.VISIBLE
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.util.dateForNow
import de.torvero.ticketing.databinding.TafListItemTicketBinding
import de.torvero.ticketing.taf.payment.domain.model.BikeBoxTicket
import de.torvero.ticketing.taf.payment.domain.model.VrrTicket
import de.torvero.ticketing.taf.payment.domain.model.devaluedTicketsCount
import de.torvero.ticketing.taf.payment.domain.model.expiredTicketsCount
import de.torvero.ticketing.taf.payment.domain.model.isMultiTicket
import de.torvero.ticketing.taf.payment.domain.model.isValid
import de.torvero.ticketing.taf.payment.domain.model.showStatus
import de.torvero.ticketing.taf.payment.domain.model.ticketsRemaining
import de.torvero.ticketing.taf.payment.domain.util.isTypeBox
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A null purchased date gives an empty string, so no "gekauft am" or "Uhr" text appears at all.
 */
internal fun VrrTicket.purchasedFormat(): String = purchased?.let {
    "gekauft am ${SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.GERMAN).format(it)} Uhr"
} ?: ""

/**
 * Unlike purchasedFormat, the "bis" and "Uhr" wrapper is always built, so a null validTo still
 * yields "bis  Uhr" with nothing between them.
 */
internal fun BikeBoxTicket.validToFormat(): String = "bis ${
    validTo?.let {
        SimpleDateFormat("dd.MM.yyyy - HH:mm", Locale.GERMAN).format(it)
    } ?: ""
} Uhr"

internal fun TafListItemTicketBinding.renderBikeBoxTicketItem(ticket: BikeBoxTicket) {
    // Validity is checked at the moment of rendering and only chooses between the active and the
    // expired icon.
    val active = ticket.isValid(dateForNow())
    icon.setImageResource(if (active) R.drawable.ic_radbox else R.drawable.ic_radbox_expired)

    // Bike box tickets never show the multi-ticket indicator, even though the VRR renderer may
    // have made it visible.
    multiTicketIndicatorView.visibility = GONE

    name.text = ticket.name
    boxNumber.visibility = VISIBLE
    // The format string depends on isTypeBox, and both formats receive boxNumber as their
    // argument.
    boxNumber.text = root.resources.getString(
        if (ticket.isTypeBox) R.string.box_number_format else R.string.sab_number_format,
        ticket.boxNumber
    )

    price.text = ticket.price

    // Only an end time is shown for bike boxes, so validFrom is hidden.
    validFrom.visibility = GONE

    validTo.visibility = VISIBLE
    // priceLevel shows the station name here, and its visibility is set because the Vrr renderer
    // may have hidden it.
    priceLevel.text = ticket.stationName
    priceLevel.visibility = VISIBLE
    validTo.text = ticket.validToFormat()

    error.showStatus(ticket.status)
}

internal fun TafListItemTicketBinding.renderVrrTicketItem(ticket: VrrTicket) {

    // This result is also used at the end of the function to decide whether the multi-ticket
    // indicator is shown.
    val active = ticket.isValid(dateForNow())
    icon.setImageResource(if (active) R.drawable.ic_ticket else R.drawable.ic_expired)

    name.text = ticket.name
    boxNumber.visibility = GONE

    priceLevel.text = ticket.raeumlicheGueltigkeit
    // A null or empty area hides the row instead of showing a blank line.
    priceLevel.visibility =
        if (ticket.raeumlicheGueltigkeit.isNullOrEmpty()) GONE else VISIBLE

    price.text = ticket.price

    val isMultiTicket = ticket.isMultiTicket()
    // Multi tickets show counters and the purchase time instead of a validity range.
    if (isMultiTicket) {
        with(multiTicketIndicatorView) {
            setValues(
                ticket.expiredTicketsCount(),
                ticket.devaluedTicketsCount(),
                ticket.ticketsRemaining()
            )
        }

        validFrom.visibility = VISIBLE
        validTo.visibility = GONE

        validFrom.text = ticket.purchasedFormat()
    } else {
        validFrom.visibility = VISIBLE
        validTo.visibility = VISIBLE

        // Only the first two "-"-separated parts are used; a third part is ignored, and with no
        // "-" the whole string goes to validFrom while validTo stays empty.
        validFrom.text = ""
        validTo.text = ""
        // For "08:00 - 18:00" this gives "ab 08:00 Uhr" and "bis 18:00 Uhr". A null validity
        // leaves both texts empty because they were cleared just above.
        ticket.validity?.split("-")?.forEachIndexed { index, s ->
            when (index) {
                0 -> validFrom.text = "ab ${s.trim()} Uhr"
                1 -> validTo.text = "bis ${s.trim()} Uhr"
            }
        }
    }

    error.showStatus(ticket.status)
    // An expired multi ticket still receives its counter values, but the indicator stays hidden.
    multiTicketIndicatorView.visibility = if (isMultiTicket && active) VISIBLE else GONE
}
