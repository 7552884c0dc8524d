/*
 * Formatting helpers for trip dates and times. They turn TripDate, Joda DateTime and
 * java.util.Date values into German display text and screen-reader text. The TripDate and Date
 * variants share one path: an optional arrival prefix, then either the "now" text or a day label
 * (today, tomorrow or a formatted date) combined with an HH:mm time through the text_date_format
 * resource. isToday and isTomorrow both reduce to isSameDay, which compares the two instants as
 * calendar days.
 */
package de.belsanex.busguide.routeselection.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import de.belsanex.busguide.R
import de.belsanex.busguide.routeselection.model.TripDate
import de.belsanex.busguide.utils.dateTimeNow
import de.belsanex.busguide.utils.germanyTimeZone
import de.belsanex.busguide.utils.getCalendar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormatterBuilder

/**
 * Takes the current moment from dateTimeNow and sets isNow, so the parse functions below print the
 * text_new string for it instead of a clock time.
 */
fun TripDate.Type.createFromCurrentDate(): TripDate
{
    val currentTime: DateTime = dateTimeNow()
    return TripDate(currentTime, this, isNow = true)
}

private fun DateTime.getDateContentDescription(): String
{
    val dateTimeFormat = DateTimeFormat.forPattern("EEEE MMM d")
            .withLocale(Locale.GERMAN)
    return dateTimeFormat.print(this)
}

private fun DateTime.getDateFormat(): String
{
    val dateTimeFormat = DateTimeFormat.forPattern("EEE dd.MM")
            .withLocale(Locale.GERMAN)
    return dateTimeFormat.print(this)
}

/**
 * An empty receiver gives "Unbekannt"; any other text gets a trailing space, e.g. "1 Std. 5 min"
 * becomes "1 Std. 5 min ".
 */
fun String.getDurationContentDescription(): String
{
    return if (TextUtils.isEmpty(this))
        "Unbekannt"
    else
        java.lang.String.format("%s ", this)
}

/**
 * The formatter prints only hours and minutes, and printZeroNever drops zero fields: a 65 minute
 * span gives "1 Std. 5 min", a 30 minute span gives "30 min", and an empty span gives "", which
 * getDurationContentDescription turns into "Unbekannt".
 */
fun getDurationFromDates(start: Date, end: Date): String
{
    val startTime = DateTime(start)
    val endTime = DateTime(end)
    val elapsed = Period(startTime, endTime)
    val formatter = PeriodFormatterBuilder()
            .appendHours()
            .appendSuffix(" Std. ")
            .appendMinutes()
            .appendSuffix(" min")
            .printZeroNever().toFormatter()
    return formatter.print(elapsed)
}

/**
 * Return this date formatted as `HH:mm` in the German time zone,
 * or a placeholder if the date is null
 *
 * @return String representing the formatted time
 */
@SuppressLint("SimpleDateFormat")
fun Date?.getTimeFormat(): String
{
    return if (this == null)
        " --:-- "
    else germanyTimeZone("HH:mm", Locale.US).format(this)
}

/**
 * Private DateTime overload used by the parse functions below; it formats in the zone the DateTime
 * itself carries.
 */
private fun DateTime.getTimeFormat(): String
{
    val dateTimeFormat = DateTimeFormat.forPattern("HH:mm")
            .withLocale(Locale.GERMAN)
    return dateTimeFormat.print(this)
}

/**
 * Both instants go through a Calendar from getCalendar, so day boundaries follow that calendar's
 * zone. ERA and YEAR are compared as well as DAY_OF_YEAR, so 31 Dec and 1 Jan of the next year are
 * never taken as the same day.
 */
fun DateTime.isSameDay(date1: DateTime): Boolean
{
    val someDate = getCalendar()
    someDate.time = date1.toDate()

    val today = getCalendar()
    today.time = this.toDate()

    return someDate.get(Calendar.ERA) == today.get(Calendar.ERA) &&
            someDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
            someDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
}

fun DateTime.isToday(): Boolean
{
    val today = dateTimeNow()
    return isSameDay(today)
}

fun DateTime.isTomorrow(): Boolean
{
    // plusDays(1) moves one calendar day forward, so any time on the following day matches.
    val tomorrow = dateTimeNow().plusDays(1)
    return isSameDay(tomorrow)
}

/**
 * Spoken variant of parseToString; it builds the same prefix and branches, but dates past tomorrow
 * use the "MMM d" pattern with no weekday.
 */
fun TripDate.parseContentDescription(context: Context): String
{
    var date = ""
    if (type === TripDate.Type.Arrival)
        date += context.getString(R.string.text_date_arrival) + " "

    if (isNow)
    {
        date += context.getString(R.string.text_new)
    }
    else
    {
        val time = dateTime.getTimeFormat()
        // Today is tested before tomorrow, so each date gets exactly one label.
        if (dateTime.isToday())
        {
            date += String.format(context.getString(R.string.text_date_format),
                    context.getString(R.string.text_today),
                    time)
        }
        else if (dateTime.isTomorrow())
        {
            date += String.format(context.getString(R.string.text_date_format),
                    context.getString(R.string.text_tomorrow),
                    time)
        }
        else
        {
            date += String.format(context.getString(R.string.text_date_format),
                    DateTimeFormat.forPattern("MMM d")
                            .withLocale(Locale.GERMAN).print(dateTime),
                    time)
        }
    }

    return date
}

/**
 * Unlike the TripDate variants, this adds no arrival prefix or "now" text; dates past tomorrow use
 * the full weekday, month and day from getDateContentDescription.
 */
fun Date.parseContentDescription(context: Context): String
{
    val date = DateTime(this)
    val time = date.getTimeFormat()
    return when
    {
        date.isToday() -> String.format(context.getString(R.string.text_date_format),
                context.getString(R.string.text_today),
                time)
        date.isTomorrow() -> String.format(context.getString(R.string.text_date_format),
                context.getString(R.string.text_tomorrow),
                time)
        else -> String.format(context.getString(R.string.text_date_format),
                date.getDateContentDescription(),
                time)
    }
}

fun TripDate.parseToString(context: Context): String
{
    var date = ""
    if (type === TripDate.Type.Arrival)
        date += context.getString(R.string.text_date_arrival) + " "

    if (isNow)
    {
        date += context.getString(R.string.text_new)
    }
    else
    {
        // The format is filled with two string arguments: first the day label, then the HH:mm
        // time.
        val format = context.getString(R.string.text_date_format)
        val time = dateTime.getTimeFormat()
        if (dateTime.isToday())
        {
            date += String.format(format, context.getString(R.string.text_today), time)
        }
        else if (dateTime.isTomorrow())
        {
            date += String.format(format, context.getString(R.string.text_tomorrow), time)
        }
        else
        {
            // Dates past tomorrow show a short weekday plus dd.MM, e.g. a German "Fr. 14.06".
            date += String.format(format, dateTime.getDateFormat(), time)
        }
    }

    return date
}
