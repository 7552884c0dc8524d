/*
 * Builds an alert dialog for picking a date and time and for choosing whether it is a departure or
 * an arrival time, starting from a given TripDate. The constructor inflates the layout, sets it as
 * the dialog view, and configures the title, buttons and initial selection. On OK the choices are
 * packed into a new TripDate and passed to onTripDateSelected, while Cancel passes nothing.
 */
package de.belsanex.busguide.routeselection.search.v3

import android.content.Context
import android.view.LayoutInflater

import androidx.appcompat.app.AlertDialog

import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.LayoutTripDialogBinding
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.routeselection.search.createFromCurrentDate

import org.joda.time.DateTime

internal class TripDateDialog(
        context: Context,
        date: TripDate,
        onTripDateSelected: (TripDate) -> Unit
) : AlertDialog.Builder(context) {

    private val binding: LayoutTripDialogBinding

    init {
        binding = LayoutTripDialogBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_trip_dialog, null))
        setView(binding.root)
        init(date, onTripDateSelected)
    }

    private fun init(date: TripDate?, onTripDateSelected: (TripDate) -> Unit) {
        val binding = this.binding
        // The parameter is nullable here, and a missing date falls back to a departure at the
        // current date.
        val tripDate = date ?: TripDate.Type.Departure.createFromCurrentDate()

        binding.dateSelectionView.initDate(tripDate.dateTime.toDate(), tripDate.isNow)

        setTitle(R.string.dialog_title_trip_date)
        setPositiveButton(R.string.button_ok) { _, _ ->
            val checkedRadioButtonId = binding.segmentedControl.checkedRadioButtonId
            // The result holds the selected moment, the type from the checked segment (anything
            // other than departureButton counts as an arrival) and the view's now flag.
            val time = DateTime(binding.dateSelectionView.selectedDate())
            onTripDateSelected(TripDate(time,
                    if (checkedRadioButtonId == R.id.departureButton) TripDate.Type.Departure else TripDate.Type.Arrival,
                    binding.dateSelectionView.now.get()))
        }
        setNegativeButton(R.string.button_cancel, null)

        // Preselects the segment that matches the initial type.
        binding.segmentedControl.check(if (TripDate.Type.Departure == tripDate.type) R.id.departureButton else R.id.arrivalButton)
    }
}
