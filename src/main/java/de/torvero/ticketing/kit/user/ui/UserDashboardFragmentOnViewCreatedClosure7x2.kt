/*
 * Called as a no-argument function, this opens TafChangePasswordFragment on top of the user
 * dashboard.
 */
package de.torvero.ticketing.kit.user.ui

import de.torvero.ticketing.taf.user.view.ui.TafChangePasswordFragment

internal class UserDashboardFragmentOnViewCreatedClosure7x2(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(TafChangePasswordFragment())
    }
}
