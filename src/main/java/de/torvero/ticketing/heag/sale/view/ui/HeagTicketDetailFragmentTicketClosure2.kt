/*
 * Reads the value stored under the "ticket" key and casts it to Ticket. A missing or differently
 * typed value makes the cast throw.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle

import de.torvero.ticketing.heag.sale.domain.model.Ticket

internal object HeagTicketDetailFragmentTicketClosure2 : (Bundle) -> Ticket {
    override fun invoke(bundle: Bundle) = bundle.getSerializable("ticket") as Ticket
}
