/*
 * Turns minute counts and "HH:mm" duration strings into German spoken phrases for screen readers.
 * getDurationContentDescription parses the string with the Berlin-zone formatter, reads hours and
 * minutes back from a Berlin calendar, and passes the total to getContentDescription.
 */
package de.belsanex.busguide.utils

import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

object AccessibilityUtil {
  fun getContentDescription(min: Long): String {
    return when {
      min < 60 -> String.format(Locale.GERMANY, "%d minuten", abs(min))
      // Whole hours take this branch: 120 gives "2 stunde".
      min % 60 == 0L -> String.format(Locale.GERMANY, "%d stunde", abs(min / 60))
      else -> String.format(Locale.GERMANY, "%d stunden %d minuten", abs(min / 60), abs(min % 60))
    }
  }

  fun getDurationContentDescription(duration: String?): String {
    if (duration.isNullOrEmpty()) {
      return ""
    }
    return try {
      val dEdge = germanyTimeZone("HH:mm", Locale.US).parse(duration)
      if (dEdge == null) {
        ""
      } else {
        val calendar =
            getCalendar().apply {
              time = dEdge
            }
        // For "01:30" this gives 1*60+30 = 90, which reaches the "stunden ... minuten" branch as
        // "1 stunden 30 minuten".
        val min = calendar.get(Calendar.HOUR) * 60L + calendar.get(Calendar.MINUTE)
        getContentDescription(min)
      }
    } catch (e: ParseException) {
      // Text that does not parse is returned unchanged as its own description.
      duration
    }
  }
}
