/*
 * Singleton no-argument function whose invocation does nothing and returns Unit.
 */
package de.torvero.ticketing.taf.option.view.option.ui

internal object ProductOptionListAdapterClosure : () -> Unit {
    override fun invoke() {
    }
}
