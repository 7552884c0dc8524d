/*
 * Converts Date values tagged with PurchaseDate to and from day.month.year hour:minute text, using
 * one shared SimpleDateFormat.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Adapts purchase dates from this format: 06.08.2019 18:31
 * */
object PurchaseDateAdapter {

    private val format = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)

    @FromJson
    @PurchaseDate
    @Throws(ParseException::class)
    fun fromJson(raw: String): Date {
        // SimpleDateFormat is not thread-safe, so every parse and format call locks the shared
        // instance; text not matching the pattern throws ParseException.
        return synchronized(format) { format.parse(raw) }
    }

    @ToJson
    fun toJson(@PurchaseDate date: Date): String {
        return synchronized(format) { format.format(date) }
    }

}
