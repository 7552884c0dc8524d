/*
 * Status flags and display text for a Ticket come from its first sale and that sale's first
 * entitlement metaData; later sales or entitlements are never read. A ticket is active while
 * validTo lies after now and it is not Cancelled, and the text functions format dates through
 * detailUiFormat.
 */
package de.torvero.ticketing.heag.product.domain.model.util

import android.content.res.Resources
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.sale.view.ui.util.detailUiFormat
import de.torvero.ticketing.heag.sale.domain.model.CancellationState
import de.torvero.ticketing.heag.sale.domain.model.Ticket
import java.util.Date
import java.util.Locale

fun Ticket.isActive(now: Date): Boolean {
    return this.isValid(now) && this.cancellationState.isValid()
}

/**
 * The after check is strict, so a validTo equal to now counts as expired. Any missing link in the
 * chain gives false.
 */
fun Ticket.isValid(now: Date): Boolean {
    return (this.sales.firstOrNull()?.entitlements?.firstOrNull()?.metaData?.validTo?.after(now)) ?: false
}

fun CancellationState.isValid() = this != CancellationState.Cancelled

fun Ticket.validity(): String {
    val metaData = this.sales.firstOrNull()?.entitlements?.firstOrNull()?.metaData
    // Time tickets show the barcode start date when it is present and fall back to validFrom
    // otherwise.
    return if (sales.firstOrNull()?.isZeitkarte() == true) {
        "${(metaData?.barcodeValidFrom ?: metaData?.validFrom)?.let {
            it.detailUiFormat()
        }} - ${metaData?.validTo?.let { it.detailUiFormat() }}"
    } else {
        "${metaData?.validFrom?.let { it.detailUiFormat() }} - ${metaData?.validTo?.let {
            it.detailUiFormat()
        }}"
    }
}

/**
 * The German locale gives a decimal comma, so a price of 2.5 becomes "2,50 €".
 */
fun Ticket.price(): String {
    return "${String.format(
        Locale.GERMANY,
        "%.02f €",
        sales.firstOrNull()?.price
    )}"
}

fun Ticket.purchaseDate(): String {
    return timeOfPurchase.detailUiFormat()
}

/**
 * This is true only while validFrom is still strictly ahead of now.
 */
fun Ticket.validInFuture(now: Date): Boolean {
    return (sales.firstOrNull()?.entitlements?.firstOrNull()?.metaData?.validFrom?.after(now)) ?: false
}

fun Ticket.priceLevel(resources: Resources): String {
    return "${resources.getString(R.string.ticket_price_level)} ${sales.firstOrNull()?.entitlements?.firstOrNull()?.metaData?.priceLevel}"
}
