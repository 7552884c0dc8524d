/*
 * A Moshi adapter that converts timestamps with a numeric zone offset to and from Date, formatting
 * in Berlin time. A null value passes through as null.
 */
package de.belsanex.busguide.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.ParseException
import java.util.Date
import java.util.Locale

class DateAdapter {

  companion object {
    private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
  }

  @FromJson
  @Throws(ParseException::class)
  fun fromRaw(raw: String?): Date? {
    // A malformed string throws ParseException out of the Moshi read.
    return raw?.let { germanyTimeZone(FORMAT, Locale.US).parse(it) }
  }

  @ToJson
  fun toRaw(date: Date?): String? {
    return date?.let { germanyTimeZone(FORMAT, Locale.US).format(it) }
  }
}
