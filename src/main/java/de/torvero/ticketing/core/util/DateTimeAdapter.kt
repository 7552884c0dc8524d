/*
 * Moshi adapter that converts Date to and from a zone-less, seconds-precision string, read and
 * written as Berlin wall-clock time via germanyDateFormat.
 */
package de.torvero.ticketing.core.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date
import java.util.Locale

object DateTimeAdapter {

  private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

  @FromJson
  fun fromJson(raw: String?): Date? {
    // Empty strings become null here instead of reaching parse, which throws on them.
    return if (raw.isNullOrEmpty()) null
    else germanyDateFormat(FORMAT, Locale.ENGLISH).parse(raw)
  }

  @ToJson
  fun toJson(date: Date?): String? {
    return if (date == null) null
    else germanyDateFormat(FORMAT, Locale.ENGLISH).format(date)
  }
}
