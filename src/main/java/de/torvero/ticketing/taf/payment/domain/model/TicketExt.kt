/*
 * Derives counts and validity for VRR and bike-box tickets from the nested devalue data and expiry
 * dates, and shows an order status in a TextView; every validity check ends in the private date
 * comparison.
 */
package de.torvero.ticketing.taf.payment.domain.model

import android.view.View
import android.widget.TextView

import java.util.Date

fun VrrTicket.isMultiTicket() = devalue != null


fun VrrTicket.ticketsRemaining(): Int {
    return devalue?.openedCount ?: 0
}

/**
 * Counts sub-tickets marked ABGELAUFEN; if none, falls back to count minus openedCount minus
 * listed sub-tickets, e.g. 10 - 3 - 4 = 3.
 */
fun VrrTicket.expiredTicketsCount() = devalue
        ?.vrrTickets
        ?.let { devalue.vrrTickets.filter { subTicket -> subTicket.validityState == OrderValidity.ABGELAUFEN } }
        ?.let { it.size }
        ?.takeUnless { it == 0 }
        ?: (devalue?.count?.minus(devalue.openedCount ?: 0) ?: null)?.let { it - devalue!!.vrrTickets.size }
        ?: 0


/**
 * The remainder after expired and opened tickets, e.g. count 10, 3 expired and 3 opened gives 4.
 */
fun VrrTicket.devaluedTicketsCount() = (devalue?.count?.minus(expiredTicketsCount()) ?: null)
        ?.let { it - (devalue!!.openedCount ?: 0) }
        ?: 0

fun BikeBoxTicket.isValid(now: Date) = isValid(validTo, now) && validityState != OrderValidity.ABGELAUFEN


/**
 * With devalue, this is false only if the list is non-empty, its size equals count and nothing
 * matches; otherwise it is true.
 */
fun VrrTicket.isValid(now: Date): Boolean {
    if (devalue != null) {
        if (devalue.vrrTickets.isNotEmpty()) {
            val count = devalue.vrrTickets.size
            if (devalue.count?.let { count == it } == true) {
                val anyValid = devalue.vrrTickets.find { isValid(it.validTo, now) && validityState != OrderValidity.ABGELAUFEN }
                if (anyValid == null) {
                    return false
                }
            }
        }
    } else if (!isValid(validTo, now) || validityState == OrderValidity.ABGELAUFEN) {
        return false
    }
    return true
}

fun OrderTicket.isValid(now: Date): Boolean {
    return if (vrrTicket != null) {
        vrrTicket.isValid(now)
    } else {
        bikeBoxTicket?.isValid(now) ?: false
    }
}
/**
 * A null date, or one equal to now, is invalid.
 */
private fun isValid(date: Date?, now: Date) = date?.after(now) ?: false

/**
 * Hidden only for FINISHED; the text changes only for the four listed statuses.
 */
fun TextView.showStatus(statusInfo: StatusInfo?) {
    val status = statusInfo?.status
    visibility = if (status == OrderStatus.FINISHED) View.GONE else View.VISIBLE
    if (status == OrderStatus.OPEN || status == OrderStatus.PROCESS || status == OrderStatus.ABORTED || status == OrderStatus.ABORTED_REFUND_SUCCESSFUL) {
        text = statusInfo?.text
    }
}
