/*
 * Callback with no arguments that asks the fragment's presenter to reload, each time it is
 * invoked.
 */
package de.belsanex.busguide.routeselection.list

internal class RouteListFragmentOnViewCreatedClosure3x1(private val fragment: RouteListFragment) : () -> Unit {

    override fun invoke() {
        fragment.presenter.reload()
    }
}
