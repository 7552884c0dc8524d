/*
 * Formats a nullable Date in the device's default time zone, and gives an empty string for null.
 */
package de.belsanex.busguide.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

fun Date?.parseToString(): String {
  return this?.let { SimpleDateFormat(FORMAT, Locale.US).format(this) } ?: ""
}
