/*
 * Callback that turns the fragment's swipe-to-refresh layout on or off according to the flag it
 * receives.
 */
package de.belsanex.busguide.routeselection.list

internal class RouteListFragmentOnViewCreatedClosure5x1(private val fragment: RouteListFragment) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        fragment.binding.swipeRefreshLayout.isEnabled = enabled
    }
}
