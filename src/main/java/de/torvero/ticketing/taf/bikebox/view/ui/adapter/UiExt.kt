/*
 * Formatting helpers for the bike box UI. They produce distance strings, period titles and
 * availability texts. toFormat rounds meters down to steps of 5 or 10 and switches to kilometers
 * above 999. countText picks the singular or plural string and chooses box or other wording from
 * the facility's sku.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

import android.content.Context
import android.content.res.Resources

import de.torvero.ticketing.R
import de.torvero.ticketing.taf.bikebox.domain.model.BikeBoxPlace
import de.torvero.ticketing.taf.bikebox.domain.model.PeriodType

import java.util.Locale

fun Double?.toFormat(): String {
    return if (this == null) {
        ""
    } else {
        val valueInt = toInt()

        // Example: 87.3 gives valueInt 87 and 87 - 2 = 85, so "85 m". 456.0 gives "450 m". 99.5
        // fails this check and becomes 99 - 9 = "90 m".
        if (this <= 99) {
            String.format(Locale.GERMANY, "%d m", ((valueInt - valueInt % 5)))
        } else if (this <= 999) {
            String.format(Locale.GERMANY, "%d m", ((valueInt - valueInt % 10)))
        } else {
            // The German locale uses a decimal comma, so 1234.0 gives "1,2 km".
            String.format(Locale.GERMANY, "%.1f km", this / 1000.0f)
        }
    }
}

fun PeriodType.title(resources: Resources): String {
    return when (this) {
        PeriodType.DAY -> resources.getString(R.string.bike_box_book_period_day)
        PeriodType.WEEK -> resources.getString(R.string.bike_box_book_period_week)
        PeriodType.MONTH -> resources.getString(R.string.bike_box_book_period_month)
        PeriodType.YEAR -> resources.getString(R.string.bike_box_book_period_year)
    }
}

fun BikeBoxPlace.isTypeBox(): Boolean =
    bikeParkingFacility.sku == "BOX"

/**
 * Exactly one available box uses the singular string with no argument. Any other count, zero
 * included, uses the plural string formatted with that count.
 */
fun BikeBoxPlace.countText(context: Context): String =
    if (bikeParkingFacility.availableBoxes == 1) {
        context.getString(if (isTypeBox()) R.string.available_box else R.string.available_sab)
    } else {
        context.getString(if (isTypeBox()) R.string.available_boxes else R.string.available_sabs, bikeParkingFacility.availableBoxes)
    }
