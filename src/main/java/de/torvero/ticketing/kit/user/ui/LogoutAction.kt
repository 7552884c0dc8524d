/*
 * Logs the user out through the dashboard's view model, pops back to the dashboard and opens the
 * login screen from the popTo callback, then shows an error snackbar kept on the fragment.
 */
package de.torvero.ticketing.kit.user.ui

import android.view.View

import de.torvero.ticketing.R
import de.torvero.ticketing.kit.core.error.showError

/**
 * This action logs the user out and starts afterwards the [UserLoginFragment].
 */
internal class LogoutAction(private val fragment: UserDashboardFragment, private val view: View) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.logout()

        fragment.popTo(UserDashboardFragment::class.java, false) {
            fragment.start(UserLoginFragment())
        }

        fragment.snackbar = view.showError(fragment.getString(R.string.ticket_password_changed_login))
    }
}
