/*
 * Orders PurchasedTicket items newest first by ticket creationDate; b and a are passed swapped to
 * compareValues, so null dates sort last.
 */
package de.torvero.ticketing.amcon.sale.domain.repository

import de.torvero.ticketing.amcon.product.domain.model.PurchasedTicket

import java.util.Comparator

class SaleRepositoryImplMapToTicketsInlinedSortedByDescendingClosure<T> : Comparator<T> {
    override fun compare(a: T, b: T) = compareValues(
        (b as PurchasedTicket).ticket.creationDate,
        (a as PurchasedTicket).ticket.creationDate
    )
}
