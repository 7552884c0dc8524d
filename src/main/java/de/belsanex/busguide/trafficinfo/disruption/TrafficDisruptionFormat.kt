/*
 * Formats a nullable date as "dd.MM.yyyy HH:mm" through germanyTimeZone, returning an empty string
 * for null; Java callers reach it through the class TrafficDisruptionKt.
 */
@file:JvmName("TrafficDisruptionKt")

package de.belsanex.busguide.trafficinfo.disruption

import de.belsanex.busguide.utils.germanyTimeZone

import java.util.Date
import java.util.Locale

fun Date?.toDisplayFormat(): String {
    return this?.run { germanyTimeZone("dd.MM.yyyy HH:mm", Locale.GERMANY).format(this) } ?: ""
}
