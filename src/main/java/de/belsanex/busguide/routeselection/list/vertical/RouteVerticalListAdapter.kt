package de.belsanex.busguide.routeselection.list.vertical

import java.util.Locale

import kotlin.math.abs

/**
 * Values under 60, negatives included, are shown as minutes with the sign dropped, e.g. -5 gives
 * "5min"; 135 gives "2Std. 15min".
 */
private fun Int.toDelayString(): String =
    if (this < 60)
        "%dmin".format(Locale.GERMANY, abs(this))
    else {
        val minutes = this % 60
        if (minutes == 0)
            "%dStd.".format(Locale.GERMANY, abs(this / 60))
        else {
            "%dStd. %dmin".format(Locale.GERMANY, abs(this / 60), abs(minutes))
        }
    }
