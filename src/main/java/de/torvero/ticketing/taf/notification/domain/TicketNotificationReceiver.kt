/*
 * Handles ticket reminder broadcasts that carry a notification id and text in their extras. A
 * broadcast is acted on only while its id is still in the repository's pending calendar set. The
 * receiver then cancels the matching alarm and removes the id from that set. If the app is in the
 * foreground, it pushes the text through the repository's relay; otherwise it posts a system
 * notification. Dependencies come from Koin through a lazily built helper.
 */
package de.torvero.ticketing.taf.notification.domain

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import de.torvero.ticketing.R
import de.torvero.ticketing.taf.di.AppSetting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class TicketNotificationReceiver : BroadcastReceiver() {

    /**
     * Built lazily so the Koin lookups happen on first use inside onReceive, not when the system
     * creates the receiver.
     */
    private val component by lazy { NotificationComponent() }

    /**
     * The channel is created on every broadcast (not when the receiver is built, as the host may
     * build it while this kit is not set up); from API 26 a notification without a channel is not
     * shown.
     */
    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel(
                CHANNEL_ID,
                component.context.getString(R.string.ticket_my_tickets),
                NotificationManager.IMPORTANCE_DEFAULT
            ).run {
                component.notificationManager.createNotificationChannel(this)
            }
        }
    }

    /**
     * Tapping opens the main activity class from AppSetting, and auto-cancel removes the
     * notification once it is tapped.
     */
    private fun getNotification(
        context: Context,
        contextText: String?
    ): Notification? = NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(context.getString(R.string.dialog_title_notice))
        .setContentText(contextText)
        .setAutoCancel(true)
        .setContentIntent(
            PendingIntent.getActivity(
                context,
                0,
                Intent(
                    context,
                    component.appSetting.mainActivityClass
                ),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        .setSmallIcon(R.drawable.ic_notification_ticketing)
        .setColor(ContextCompat.getColor(context, R.color.notification_bg))
        .build()

    private fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as background, so a system notification is posted.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        appProcesses.forEach { appProcess ->
            if (appProcess.importance ==
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                appProcess.processName == packageName
            ) {
                return true
            }
        }
        return false
    }

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        createChannel()
        // A missing id falls back to 0, which passes the check below only if "0" is in the pending
        // set.
        val notificationId = intent.getIntExtra(NOTIFICATION_ID, 0)
        val notificationText = intent.getStringExtra(NOTIFICATION_TEXT)
        if (!component.notificationRepository.isNotificationInCalendar(notificationId)) {
            Timber.d("Notification %s not in calendar", notificationId)
            return
        }

        // Rebuilds the PendingIntent with this id as its request code, so both it and any alarm
        // still registered for it are cancelled.
        PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT)
            .run {
                cancel()
                component.alarmManager.cancel(this)
            }
        // Removing the id here makes a repeated broadcast with the same id stop at the calendar
        // check above.
        component.notificationRepository.showNotification(notificationId)
        if (isAppOnForeground(context)) {
            // In the foreground, a null text shows nothing at all.
            notificationText?.let { component.notificationRepository.showNotification(it) }
        } else {
            component.notificationManager.notify(
                notificationId,
                getNotification(context, notificationText)
            )
        }
    }

    private class NotificationComponent : KoinComponent {
        val context: Context by inject()
        val appSetting: AppSetting by inject()
        val notificationRepository: NotificationRepository by inject()
        val alarmManager: AlarmManager by inject()
        val notificationManager: NotificationManager by inject()
    }

    companion object {
        const val NOTIFICATION_ID = "notification-id"
        const val NOTIFICATION_TEXT = "notification-text"
        const val CHANNEL_ID = "ticket"
    }
}
