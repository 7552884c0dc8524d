/*
 * Converts between nullable Date values and "yyyy-MM-dd HH:mm" strings through a new formatter
 * from germanyTimeZone on each call; null maps to null both ways.
 */
package de.belsanex.busguide.trafficinfo.report.heag

import de.belsanex.busguide.utils.germanyTimeZone
import java.util.Date
import java.util.Locale

object HeagDateAdapter {
    fun fromJson(raw: String?): Date? {
        if (raw == null) return null

        val formatter = germanyTimeZone("yyyy-MM-dd HH:mm", Locale.US)

        return formatter.parse(raw)
    }

    fun toJson(date: Date?): String? {
        if (date == null) return null

        val formatter = germanyTimeZone("yyyy-MM-dd HH:mm", Locale.US)

        return formatter.format(date)
    }
}
