/*
 * Singleton function taking a Throwable; invoking it does nothing with the argument.
 */
package de.torvero.ticketing.taf.option.view.option.ui

internal object ProductOptionListAdapterClosure3 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
