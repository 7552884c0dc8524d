/*
 * Moshi converts between integer JSON values and AccessibilityTransportType through this @FromJson
 * and @ToJson pair, matching on each constant's value; for example, 2 reads as TRAM.
 */
package de.belsanex.busguide.accessibility

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AccessibilityTransportTypeAdapter {

    // Returns null for values that match no transport type
    @FromJson
    fun fromRaw(raw: Int): AccessibilityTransportType? {
        for (type in AccessibilityTransportType.values()) {
            if (raw == type.value) {
                return type
            }
        }

        return null
    }

    @ToJson
    fun toRaw(type: AccessibilityTransportType): Int {
        return type.value
    }

}
