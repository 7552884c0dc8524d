/*
 * The default loading callback for the bar extension; it ignores every value.
 */
package de.belsanex.busguide.core.appnavigation

internal object BottomNavigationViewExtensionLoadingClosure : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // do nothing
    }
}
