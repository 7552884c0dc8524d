/*
 * Called as a no-argument function, this opens the payment list screen from the dashboard.
 */
package de.torvero.ticketing.kit.user.ui

import de.torvero.ticketing.heag.payment.view.ui.PaymentListFragment

internal class UserDashboardFragmentOnViewCreatedClosure5x3(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        fragment.start(PaymentListFragment())
    }
}
