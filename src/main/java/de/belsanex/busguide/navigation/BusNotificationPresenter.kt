/*
 * Keeps one ongoing status notification whose text joins a list of distinct messages, and can also
 * post one-off route-info text. The public show and cancel methods add or remove messages. Each
 * change goes through updateMessage, which cancels the notification when the list is empty, or
 * else rebuilds it and reposts it under NOTIFICATION_ID. The stored partialRoute decides what a
 * tap opens: MainActivity alone, or MainActivity with WalkwayNavigationActivity on top. The
 * channel is created in init, so it exists before any notify call on Android O and later.
 */
package de.belsanex.busguide.navigation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import de.belsanex.busguide.R
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.routeselection.model.PartialRoute

class BusNotificationPresenter(
    private val context: Context,
    private val notificationManager: NotificationManager
) {

    companion object {
        private const val NOTIFICATION_ID = 1132132
        private const val CHANNEL_ID = "info"
        private const val ROUTE_INFO_NOTIFICATION_ID = 2314156
    }

    private var partialRoute: PartialRoute? = null
    /**
     * Insertion-ordered messages kept free of duplicates by addMessage. An empty list means no
     * status notification is shown.
     */
    private val messages: ArrayList<String> = ArrayList()

    init {
        // Notification channels exist only from API 26. Older versions post without one and ignore
        // CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    CHANNEL_ID,
                    context.getString(R.string.notification_channel_general_information),
                    NotificationManager.IMPORTANCE_LOW
                )
            )
        }
    }

    private fun addMessage(message: String) {
        // A duplicate returns early, so adding the same text again does not repost the
        // notification.
        if (!messages.contains(message)) {
            messages.add(message)
        } else {
            return
        }

        updateMessage()
    }

    private fun cancelRouteInfoNotification() {
        notificationManager.cancel(ROUTE_INFO_NOTIFICATION_ID)
    }

    private fun removeMessage(message: String) {
        messages.remove(message)

        updateMessage()
    }

    private fun showNotification(message: String, flag: Int) {
        val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
        notificationBuilder.setWhen(System.currentTimeMillis())
            .setContentTitle(context.getString(R.string.launcher_app_name))
            .setContentText(message)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_white)
            .setColor(ContextCompat.getColor(context, R.color.notification_bg))

        val intent = Intent(context, MainActivity::class.java)
        val navStart = context.getString(R.string.notification_start_navigation)
        // The flag is true whenever the joined text contains the start-navigation string, even
        // when it is combined with other messages.
        intent.putExtra("OPEN_ROUTE", message.contains(navStart))

        val pendingIntent = if (partialRoute == null) {
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            val resultIntent = Intent(context, WalkwayNavigationActivity::class.java)
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // getActivities builds a back stack. WalkwayNavigationActivity, the last intent, is
            // shown, and Back leads to MainActivity.
            val intentArray: Array<Intent?> = arrayOf(intent, resultIntent)
            PendingIntent.getActivities(
                context,
                0,
                intentArray,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        notificationBuilder.setContentIntent(pendingIntent)

        val notification = notificationBuilder.build()

        notification.flags = flag
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun updateMessage() {
        // Copying into a HashSet means the joined text follows hash order, not the order in which
        // messages were added.
        val uniqueMessages = HashSet(messages)
        val builder = StringBuilder()

        if (uniqueMessages.size == 0) {
            notificationManager.cancel(NOTIFICATION_ID)
        } else {
            for (message: String in uniqueMessages) {
                builder.append(message).append(", ")
            }

            val length = builder.length

            // Strips the trailing ", ". For messages A and B the builder holds "A, B, " (6 chars),
            // and delete(4, 6) leaves "A, B".
            if (length >= 2) {
                builder.delete(length - 2, length)
            }

            val message = builder.toString()
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    Notification.FLAG_NO_CLEAR

            showNotification(message, flags)
        }
    }

    fun addWalkwayNavigation(partialRoute: PartialRoute?) {
        this.partialRoute = partialRoute
        // Reposts the current messages so that tapping opens the route-aware target. With no
        // messages, nothing is shown.
        updateMessage()
    }

    fun cancelBluetoothNotification() {
        val bluetoothMessage = context.getString(R.string.notification_text_ble_scan_in_bg)
        removeMessage(bluetoothMessage)
    }

    fun removeAllMessage() {
        // If the only message is the Bluetooth scan text, everything is kept, including that
        // notification. Otherwise all messages and all of this app's notifications are cleared.
        if (messages.size == 1 && context.getString(R.string.notification_text_ble_scan_in_bg) == messages[0]) {
            return
        } else {
            messages.clear()
            try {
                notificationManager.cancelAll()
                cancelRouteInfoNotification()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun showBluetoothNotification() {
        addMessage(context.getString(R.string.notification_text_ble_scan_in_bg))
    }

    fun showRouteInfoNotification(message: String) {
        // Posted under the same id as the status notification, so it replaces that text until the
        // next updateMessage reposts the message list, which this call leaves unchanged.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or Notification.FLAG_AUTO_CANCEL

        showNotification(message, flags)
    }

    fun showRouteStartNotification() {
        addMessage(context.getString(R.string.notification_start_navigation))
    }
}
