/*
 * Holds shared display helpers: German-pattern date strings that turn null into an empty string, a
 * cent-to-euro price string, and a status label for order states.
 */
package de.torvero.ticketing.amcon.sale.view.ui.util

import android.view.View
import android.widget.TextView
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus.Aborted
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus.Created
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus.InCreation
import de.torvero.ticketing.amcon.product.domain.model.OrderStatus.Prepared
import de.torvero.ticketing.core.util.germanyDateFormat
import java.util.Date
import java.util.Locale

fun Date?.detailUiFormat(): String = this?.let {
    val dateFormat = germanyDateFormat("dd.MM.yyyy HH:mm", Locale.GERMAN)
    dateFormat.format(it)
} ?: ""

fun Date?.birthdayFormat(): String = this?.let {
    val dateFormat = germanyDateFormat("dd.MM.yyyy", Locale.GERMAN)
    dateFormat.format(it)
} ?: ""

fun Int.toPrice(): String {
    val price = this / 100f
    // Locale.GERMANY uses a decimal comma, so 1250 cents becomes 12.5 and then "12,50 €".
    return String.format(Locale.GERMANY, "%.02f €", price)
}

fun TextView.showStatus(status: OrderStatus?) {
    // The label is hidden only for Created, so a null status leaves the view visible.
    visibility = if (status == Created) View.GONE else View.VISIBLE

    val finalStateStringRes = when {
        status == InCreation || status == Prepared -> R.string.ticket_status_processing
        status == Aborted -> R.string.ticket_status_aborted
        status == OrderStatus.Canceled -> R.string.ticket_status_canceled
        else -> return
    }
    this.text = resources.getString(finalStateStringRes)
}
