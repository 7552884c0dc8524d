/*
 * Reads the "date" argument from a Bundle, giving null when it is missing or not a Date.
 */
package de.torvero.ticketing.heag.sale.view.ui

import android.os.Bundle

import java.util.Date

internal object CheckPurchaseFragmentDateClosure2: (Bundle) -> Date? {
    override fun invoke(argumentOrNull: Bundle): Date? {
        return argumentOrNull.getSerializable("date") as? Date?
    }
}
