package de.torvero.ticketing.kit.user.ui

import de.torvero.ticketing.R

/**
 * This action shows the embedded account info page.
 *
 * On completion the [ReloadDashboardAction] returns to the [UserDashboardFragment] and reloads the user data.
 */
internal class UserDashboardFragmentOnViewCreatedClosure6x1(private val fragment: UserDashboardFragment) : () -> Unit {

    override fun invoke() {
        // The title is read when the action runs, so it follows the fragment's current resources.
        val title = fragment.getString(R.string.ticket_account)

        // The page address comes from the configured web API base. On success the page redirects,
        // and the reload action then brings back the dashboard.
        fragment.showUserInfo(
                title,
                "${fragment.apiSetting.webApiBaseUrl}/account/accountManagement/userInfo/embedded?redirectSuccess=https://www.google.de",
                ReloadDashboardAction(fragment)
        )
    }
}
