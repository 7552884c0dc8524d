/*
 * Moshi adapter converting AmconDate-qualified fields between yyyy-MM-dd strings and Date values,
 * with a formatter from germanyDateFormat using the English locale. Null or empty strings read as
 * null and null dates write as null. Other text that does not parse throws ParseException.
 */
package de.torvero.ticketing.amcon.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.ToJson
import de.torvero.ticketing.core.util.germanyDateFormat
import java.text.ParseException
import java.util.Date
import java.util.Locale
import kotlin.annotation.AnnotationRetention

object DateAdapter {

    @Retention(AnnotationRetention.RUNTIME)
    @JsonQualifier
    annotation class AmconDate

    private const val FORMAT = "yyyy-MM-dd"

    @FromJson
    @AmconDate
    @Throws(ParseException::class)
    fun fromJson(raw: String?): Date? {
        return if (raw.isNullOrEmpty()) null else germanyDateFormat(FORMAT, Locale.ENGLISH).parse(raw)
    }

    @ToJson
    fun toJson(@AmconDate date: Date?): String? {
        return if (date == null) null else germanyDateFormat(FORMAT, Locale.ENGLISH).format(date)
    }

}
