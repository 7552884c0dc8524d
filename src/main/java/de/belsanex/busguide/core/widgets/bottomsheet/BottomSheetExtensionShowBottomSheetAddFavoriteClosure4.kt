/*
 * Returns the Bundle's ADD_FAVORITE_STATIONS boolean, or false when the key is not present.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.os.Bundle

internal object BottomSheetExtensionShowBottomSheetAddFavoriteClosure4 : Function1<Bundle, Boolean> {
    override fun invoke(bundle: Bundle): Boolean {
        return bundle.getBoolean("ADD_FAVORITE_STATIONS", false)
    }
}
