/*
 * Turns a Long count of seconds into localized text using the hours, minutes and seconds strings
 * from the given Resources.
 */
package de.belsanex.busguide.mrr

import android.content.res.Resources

import de.belsanex.busguide.R

// Formats a duration in seconds as hours, minutes and seconds, dropping parts that are zero.
fun Long.convertSeconds(resources: Resources): String {
    val hours = this / 3600
    val minutes = (this % 3600) / 60
    val secs = (this % 3600) % 60
    val zeroHours = if (hours > 0)
        "$hours ${resources.getString(R.string.hours)}"
    else
        ""
    // Minutes get a leading zero only after an hour part, so 3725 gives hours 1, minutes 2, secs
    // 5, and the result is "1 hours 02 minutes 05 seconds" with the localized words.
    val include0 = if (minutes in 1..9 && hours > 0) "0" else ""
    val zeroMins = if (minutes > 0)
    {
        // When there are hours but no seconds, the minutes are shown as a bare number with no
        // minutes word, so 3720 gives "1 hours 02".
        if (hours > 0 && secs == 0L)
             "$minutes"
        else
             "$minutes ${resources.getString(R.string.minutes)}"
    } else ""

    val include0Seconds = if (secs < 10 && (hours > 0 || minutes > 0))
        "0"
    else
        ""
    // Seconds are dropped when zero unless hours and minutes are also zero, so an input of 0
    // yields "0 seconds".
    val zeroSeconds = when {
        secs > 0 -> "$include0Seconds$secs ${resources.getString(R.string.seconds)}"
        hours > 0 || minutes > 0 -> ""
        else -> "$include0Seconds$secs ${resources.getString(R.string.seconds)}"
    }
    return zeroHours +
            (if (hours > 0) " " else "") +
            include0 +
            zeroMins +
            (if (minutes > 0) " " else "") +
            zeroSeconds
}
