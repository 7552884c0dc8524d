/*
 * A click handler that does nothing when invoked.
 */
package de.torvero.ticketing.taf.bikebox.view.ui.adapter

internal object BikeBoxDashboardAdapterOnShowAllClickClosure : () -> Unit {
    override fun invoke() = Unit
}
