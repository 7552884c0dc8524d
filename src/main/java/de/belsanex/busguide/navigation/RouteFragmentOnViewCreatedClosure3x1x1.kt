/*
 * An invokable that shows a notice dialog with the ticket presale text, using the given
 * RouteFragment's context and strings. requireContext throws if the fragment is not attached.
 */
package de.belsanex.busguide.navigation

import de.belsanex.busguide.R
import de.belsanex.busguide.utils.StyledDialogUtil

internal class RouteFragmentOnViewCreatedClosure3x1x1(private val fragment: RouteFragment) : Function0<Unit> {
    override fun invoke() {
        StyledDialogUtil.displayNoticeDialog(fragment.requireContext(),
            fragment.getString(R.string.dialog_ticket_presale)
        )
    }

}
