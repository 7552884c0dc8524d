/*
 * Holds one notice decoded from JSON, with an optional publish date.
 */
package de.belsanex.busguide.currentinfo

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class CurrentInfo(
    val title: String,
    val description: String,
    val category: String,
    val pubDate: Date?
) : Serializable {
    fun dateString(): String {
        // A null date yields an empty string, which the list adapter treats as no date; otherwise
        // the date is shown as day.month.year with two, two and four digits.
        return if (pubDate == null) "" else SimpleDateFormat("dd.MM.yyyy", Locale.US).format(pubDate)
    }
}
