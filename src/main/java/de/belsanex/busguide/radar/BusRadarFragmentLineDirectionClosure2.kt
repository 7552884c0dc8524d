/*
 * Singleton function that reads the LINE_DIRECTION string from a Bundle, giving null when that key
 * is absent.
 */
package de.belsanex.busguide.radar

import android.os.Bundle

internal object BusRadarFragmentLineDirectionClosure2 : (Bundle) -> String? {
    override fun invoke(bundle: Bundle): String? {
        return bundle.getString("LINE_DIRECTION")
    }
}
