/*
 * Builds the schedule label for a departure. It shows the planned time plus the delay in minutes
 * when an expected time exists and differs, otherwise a fixed fallback string.
 */
package de.belsanex.busguide.utils

import android.content.res.Resources

import de.belsanex.busguide.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.Duration

fun getDelayDate(resource: Resources, departureDate: Date, expectedDepartureDate: Date?): String {
  return if (departureDate != expectedDepartureDate && expectedDepartureDate != null) {
    // A planned 10:00 with an expected 10:07 gives standardMinutes 7; an earlier expected time
    // gives a negative count.
    val duration = Duration(DateTime(departureDate), DateTime(expectedDepartureDate))
    val delayCalendar = Calendar.getInstance()
    delayCalendar.time = departureDate
    // This calendar uses the device's default zone, not Berlin.
    val dateString = SimpleDateFormat("HH:mm", Locale.GERMANY).format(delayCalendar.time)
    resource.getString(
        R.string.schedule_actual_times, dateString, duration.standardMinutes
    )
  } else {
    resource.getString(R.string.presumably_actual_times)
  }
}
