/*
 * Called as a no-argument function, this opens HeagUserInfoFragment on top of the dashboard.
 */
package de.torvero.ticketing.kit.user.ui

import de.torvero.ticketing.heag.user.view.ui.HeagUserInfoFragment

internal class UserDashboardFragmentOnViewCreatedClosure6x3(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(HeagUserInfoFragment())
    }
}
