/*
 * Builds an alert dialog that lets the user choose a departure time in a DateSelectionView seeded
 * with the given DepartureDate, and passes the choice to the listener when OK is pressed.
 */
package de.belsanex.busguide.departure

import android.content.Context

import androidx.appcompat.app.AlertDialog

import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.search.date.DateSelectionView

internal class DateAndTimePicketDialog(context: Context, date: DepartureDate, listener: Listener) : AlertDialog.Builder(context) {

    init {
        initConfig(context, date, listener)
    }

    private fun initConfig(context: Context, date: DepartureDate, listener: Listener?) {
        val view = DateSelectionView(context)
        setView(view)

        setTitle(R.string.zeitpunkt)
        // On OK a new DepartureDate is built from the view's current now flag and selected date.
        setPositiveButton(R.string.button_ok) { di, _ ->
            listener?.onSelectDate(DepartureDate(view.now.get(), view.selectedDate()))
            di.dismiss()
        }
        setNegativeButton(R.string.button_cancel) { di, _ -> di.dismiss() }
        view.initDate(date.date, date.now)
    }

    interface Listener {
        fun onSelectDate(date: DepartureDate)
    }
}
