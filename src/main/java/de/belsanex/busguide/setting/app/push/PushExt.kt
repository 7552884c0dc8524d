/*
 * Checks whether the app may show notifications and picks the explanation text for the
 * disabled-notifications dialog, depending on whether the platform has notification channels.
 */
package de.belsanex.busguide.setting.app.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import de.belsanex.busguide.R

fun Context.isNotificationChannelEnabled(channelId: String): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // On API 26 and later, an empty channel id skips this block and the function returns
        // false.
        if (!TextUtils.isEmpty(channelId)) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            var notificationChannel: NotificationChannel? = notificationManager.getNotificationChannel(channelId) // return null if no channel
            // A missing channel triggers creation of the default traffic-info channel, then
            // channelId is looked up again. If it is still absent, the null importance differs
            // from IMPORTANCE_NONE, so only the app-wide setting decides.
            if (notificationChannel == null) {
                notificationManager.createNotificationChannel(NotificationChannel(getString(R.string.default_notification_channel_id), resources.getString(R.string.notification_channel_traffic_info), NotificationManager.IMPORTANCE_HIGH))
                notificationChannel = notificationManager.getNotificationChannel(channelId)
            }

            return NotificationManagerCompat.from(this).areNotificationsEnabled()
                    && (notificationChannel?.importance != NotificationManager.IMPORTANCE_NONE)
        }
    } else {
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }
    return false
}

fun Context.channelInfo() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    getString(R.string.dialog_disabled_notifications_with_channel, getString(R.string.notification_channel_traffic_info))
} else {
    getString(R.string.dialog_disabled_notifications)
}
