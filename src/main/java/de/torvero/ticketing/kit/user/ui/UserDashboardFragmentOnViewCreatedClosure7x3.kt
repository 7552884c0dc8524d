/*
 * Called as a no-argument function, this opens HeagChangePasswordFragment on top of the user
 * dashboard.
 */
package de.torvero.ticketing.kit.user.ui

import de.torvero.ticketing.heag.user.view.ui.HeagChangePasswordFragment

internal class UserDashboardFragmentOnViewCreatedClosure7x3(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(HeagChangePasswordFragment())
    }
}
