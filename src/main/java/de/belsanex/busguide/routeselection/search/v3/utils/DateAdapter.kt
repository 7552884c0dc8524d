/*
 * Stores Date values in SQLDelight columns as epoch milliseconds and restores them exactly.
 */
package de.belsanex.busguide.routeselection.search.v3.utils

import com.squareup.sqldelight.ColumnAdapter

import java.util.Date

object DateAdapter : ColumnAdapter<Date, Long> {
    override fun decode(databaseValue: Long) = Date(databaseValue)
    override fun encode(value: Date) = value.time
}
