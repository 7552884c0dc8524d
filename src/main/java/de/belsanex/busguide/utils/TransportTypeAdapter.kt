/*
 * Moshi adapter mapping the integer transport code in JSON to TransportType by its value field and
 * back; unmatched codes decode as UNKNOWN.
 */
package de.belsanex.busguide.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import de.belsanex.busguide.core.models.TransportType

internal class TransportTypeAdapter {

    @FromJson
    fun fromRaw(raw: Int): TransportType {
        return TransportType.values().firstOrNull { it.value == raw } ?: TransportType.UNKNOWN
    }

    @ToJson
    fun toRaw(type: TransportType): Int {
        return type.value
    }
}
