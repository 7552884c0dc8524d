/*
 * Berlin time-zone helpers: a formatter factory and the current instant.
 */
package de.torvero.ticketing.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun germanyDateFormat(pattern: String, locale: Locale): SimpleDateFormat {
  return SimpleDateFormat(pattern, locale).apply {
    timeZone = TimeZone.getTimeZone("Europe/Berlin")
  }
}

fun now(): Date{
  // The Berlin zone does not change the returned instant, since a Date carries no zone.
  return Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin")).time
}
