/*
 * Singleton function that reads the SHORT_NAME string from a Bundle, giving null when that key is
 * absent.
 */
package de.belsanex.busguide.radar

import android.os.Bundle

internal object BusRadarFragmentShortNameClosure2 : (Bundle) -> String? {
    override fun invoke(bundle: Bundle): String? {
        return bundle.getString("SHORT_NAME")
    }
}
