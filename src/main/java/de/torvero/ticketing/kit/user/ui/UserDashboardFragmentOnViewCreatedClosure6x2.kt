/*
 * Called as a no-argument function, this opens TafUserInfoFragment on top of the dashboard.
 */
package de.torvero.ticketing.kit.user.ui

import de.torvero.ticketing.taf.user.view.ui.TafUserInfoFragment

internal class UserDashboardFragmentOnViewCreatedClosure6x2(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(TafUserInfoFragment())
    }
}
