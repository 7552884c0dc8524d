/*
 * Provides a clock, calendars and formatters that are all pinned to Europe/Berlin. Times are
 * therefore read and shown in German local time whatever the device's zone.
 */
package de.belsanex.busguide.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

fun dateTimeNow(): DateTime {
  val dateTimeZone = DateTimeZone.forTimeZone(TimeZone.getTimeZone("Europe/Berlin"))
  return DateTime.now(dateTimeZone)
}

fun germanyTimeZone(pattern: String, locale: Locale): SimpleDateFormat {
  // A fresh formatter is built on each call, so callers never share one SimpleDateFormat instance.
  return SimpleDateFormat(pattern, locale).apply {
    timeZone = TimeZone.getTimeZone("Europe/Berlin")
  }
}

fun getCalendar(): Calendar {
  return Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"))
}

fun now(): Date {
  return getCalendar().time
}
