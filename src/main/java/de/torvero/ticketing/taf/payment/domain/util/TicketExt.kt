/*
 * Adds an exact, case-sensitive check for the bike box ticket type and a Base64 re-encoding that
 * drops padding.
 */
package de.torvero.ticketing.taf.payment.domain.util

import android.util.Base64

import de.torvero.ticketing.taf.payment.domain.model.BikeBoxTicket

val BikeBoxTicket.isTypeBox
    get() = name == "Radbox"

fun String?.toHtml(): String {
    return Base64.encodeToString(
        Base64.decode(
            this@toHtml ?: "",
            Base64.DEFAULT
        ),
        Base64.NO_PADDING
    )
}
