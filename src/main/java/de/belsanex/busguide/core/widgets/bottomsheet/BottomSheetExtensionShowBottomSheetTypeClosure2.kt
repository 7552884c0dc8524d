/*
 * Reads the SELECTION_TYPE entry from a Bundle as a SelectionType, yielding null when it is
 * missing or of another type.
 */
package de.belsanex.busguide.core.widgets.bottomsheet

import android.os.Bundle

import de.belsanex.busguide.routeselection.search.SelectionType

internal object BottomSheetExtensionShowBottomSheetTypeClosure2 : Function1<Bundle, SelectionType?> {
    override fun invoke(bundle: Bundle): SelectionType? {
        return bundle.getSerializable("SELECTION_TYPE") as? SelectionType
    }
}
