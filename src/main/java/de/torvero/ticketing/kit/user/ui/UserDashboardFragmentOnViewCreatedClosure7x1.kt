package de.torvero.ticketing.kit.user.ui

import android.view.View

import de.torvero.ticketing.R

/**
 * This action shows the embedded password change page. On completion the [LogoutAction] logs the user out and
 * the [UserLoginFragment] will be shown.
 */
internal class UserDashboardFragmentOnViewCreatedClosure7x1(
        private val fragment: UserDashboardFragment,
        private val view: View
) : () -> Unit {

    /**
     * The page address comes from the configured web API base. A successful change ends in a
     * logout, so the user must sign in again with the new password.
     */
    override fun invoke() {
        val title = fragment.getString(R.string.ticket_change_password)

        fragment.showUserInfo(
                title,
                "${fragment.apiSetting.webApiBaseUrl}/account/accountManagement/userPassword/embedded?redirectSuccess=https://www.google.de",
                LogoutAction(fragment, view)
        )
    }
}
