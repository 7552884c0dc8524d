/*
 * When notifications are reported disabled, opens the notification settings screen, falling back
 * to the app settings screen if starting that first intent throws; enabled does nothing.
 */
package de.belsanex.busguide.core

import de.belsanex.busguide.utils.applicationSetting
import de.belsanex.busguide.utils.notificationSetting

internal class MainActivityOnNotificationDisabledClosure1x1(
    private val activity: MainActivity,
) : (Boolean) -> Unit {

    override fun invoke(notificationsEnabled: Boolean) {
        if (!notificationsEnabled) {
            runCatching {
                activity.startActivity(notificationSetting(activity))
            }.getOrElse {
                activity.startActivity(applicationSetting(activity))
            }
        }
    }
}
