/*
 * Checks whether the default notification channel permits what the user asks for, and reports the
 * outcome either to the view or to a callback. It also opens the system notification settings for
 * the user. A request passes when notifications are being turned off, when the channel is enabled,
 * or when no context is available.
 */
package de.belsanex.busguide.setting.app.push

import android.content.Context
import android.content.Intent

import de.belsanex.busguide.R
import de.belsanex.busguide.utils.applicationSetting
import de.belsanex.busguide.utils.notificationSetting

import app.presenter.Presenter

class PushNotificationSettingPresenter() : Presenter<PushNotificationSettingPresenter.View>() {
    interface View : Presenter.View2 {
        fun onNotificationEnabled(type: NotificationType)

        fun onNotificationDisabled(type: NotificationType)

        fun showAppSettings(
            type: NotificationType,
            intent: Intent
        )
    }

    fun handleNotificationSettings(
        enabled: Boolean,
        type: NotificationType,
        context: Context?,
    ) {
        // For example, enabled = true with the channel switched off gives false, so
        // onNotificationDisabled is called; enabled = false always gives true.
        val ok: Boolean =
            if (context != null) {
                val channelId = context.getString(R.string.default_notification_channel_id)
                (context.isNotificationChannelEnabled(channelId) || !enabled)
            } else {
                true
            }

        if (ok) {
            this.view?.onNotificationEnabled(type)
        } else {
            this.view?.onNotificationDisabled(type)
        }
    }

    /**
     * Runs the same check as handleNotificationSettings, but passes the result to onEnabled
     * instead of the view.
     */
    fun handleNotificationSettingsWithCallback(
        enabled: Boolean,
        context: Context?,
        onEnabled: (Boolean) -> Unit,
    ) {
        val ok: Boolean =
            if (context != null) {
                val channelId = context.getString(R.string.default_notification_channel_id)
                (context.isNotificationChannelEnabled(channelId) || !enabled)
            } else {
                true
            }

        onEnabled(ok)
    }

    fun openNotificationSettings(
        type: NotificationType,
        context: Context?,
    ) {
        // Without a context no intent can be built, so nothing is shown.
        if (context == null) return
        // If building or showing the notification-settings intent throws, the general app-settings
        // intent is shown instead, with the same type.
        try {
            val intent = notificationSetting(context)
            this.view?.showAppSettings(type, intent)
        } catch (t: Throwable) {
            // Fall back to the general app settings screen
            this.view?.showAppSettings(type, applicationSetting(context))
        }
    }
}
