/*
 * An empty no-argument callback; invoking it has no effect.
 */
package de.belsanex.busguide.core.appnavigation

internal object FragmentNavigatorShowFaresClosure : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
