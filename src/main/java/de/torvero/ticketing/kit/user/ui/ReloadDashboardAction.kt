/*
 * Returns to the dashboard via popTo, then asks its view model to reload.
 */
package de.torvero.ticketing.kit.user.ui

internal class ReloadDashboardAction(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.popTo(UserDashboardFragment::class.java, false)

        fragment.viewModel.reload()
    }
}
