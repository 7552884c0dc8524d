/*
 * Adds one buy-ticket underlay button to the list a SwipeHelper supplies, styled from the
 * fragment's string, dimension and color resources. When the button is clicked for a row, the
 * adapter gives the route object at that position. The presenter then supplies the indexed
 * original response for its route, and showFares opens with both values. Rows with no route object
 * are ignored.
 */
package de.belsanex.busguide.routeselection.list

import androidx.core.content.ContextCompat
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.showFares
import de.belsanex.busguide.utils.StyledDialogUtil

internal class RouteListFragmentOnViewCreatedClosure5x2(private val fragment: RouteListFragment) : (MutableList<SwipeHelper.UnderlayButton>) -> Unit {

    override fun invoke(underlayButtons: MutableList<SwipeHelper.UnderlayButton>) {
        val resources = fragment.resources
        val title = fragment.getString(R.string.buy_ticket)
        // getDimension returns this dimension resource converted to pixels, as a Float.
        val widthInPixel = fragment.resources.getDimension(R.dimen.swipe_buy_text_size)
        val color = ContextCompat.getColor(fragment.requireContext(), R.color.main_color)
        val listener = object : SwipeHelper.UnderlayButtonClickListener {

            override fun onClick(position: Int) {
                val routeObject = fragment.adapter.getRouteObject(position)
                // A null here means the adapter has no route for that position, so the click does
                // nothing.
                if (routeObject != null) {
                    val indezedOriginalResponse = fragment.presenter.indexedOriginalResponse(routeObject.first)
                    // The trailing lambda passed to showFares shows the ticket presale notice
                    // dialog.
                    fragment.showFares(
                        routeObject.first,
                        indezedOriginalResponse.first,
                        indezedOriginalResponse.second
                    ) { StyledDialogUtil.displayNoticeDialog(fragment.requireContext(), fragment.getString(R.string.dialog_ticket_presale)) }
                    // Rebinds the clicked row after the fares flow is started.
                    fragment.adapter.notifyItemChanged(position)
                }
            }
        }
        underlayButtons.add(SwipeHelper.UnderlayButton(resources, title, widthInPixel, color, listener))
    }
}
