/*
 * Moshi adapter that turns Date fields marked with the SubscriptionDate qualifier into "HH:mm"
 * text and back, using the formatter from germanyTimeZone with a US locale. A null value stays
 * null in both directions.
 */
package de.belsanex.busguide.subscription.domain.util

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import de.belsanex.busguide.utils.germanyTimeZone
import java.util.Date
import java.util.Locale
import kotlin.annotation.AnnotationRetention.RUNTIME

/*
 * Helper class to parse date String to Date object
 */
internal class SubscriptionDateAdapter {

  @ToJson
  fun toRaw(@SubscriptionDate date: Date?): String? =
      date?.let { germanyTimeZone(FORMAT, Locale.US).format(date) }

  @FromJson
  @SubscriptionDate
  fun fromRaw(raw: String?): Date? = raw?.let { germanyTimeZone(FORMAT, Locale.US).parse(raw) }

  @JsonQualifier
  @Retention(RUNTIME)
  internal annotation class SubscriptionDate

  companion object {
    /**
     * Only hour and minute are written and read, so any day part of a Date is lost on a round
     * trip.
     */
    private const val FORMAT = "HH:mm"
  }
}
