/*
 * Singleton no-argument function with an empty body, so calling it has no effect.
 */
package de.torvero.ticketing.taf.option.view.option.ui

internal object ProductOptionListAdapterClosure2 : () -> Unit {
    override fun invoke() {
    }
}
