/*
 * Receives Firebase push messages and token changes, and turns each incoming message into a system
 * notification. onCreate injects the fields from the application's root component and, on Android
 * O and later, registers the high-importance channel that sendNotification posts to. Injection
 * must therefore happen before any callback uses the injected fields. onMessageReceived maps the
 * payload's type to a PushType, with side effects for some types, and then always notifies.
 * onNewToken forwards new tokens to the message settings backend when the feature tab is present.
 */
package de.belsanex.busguide.setting.app.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.Lazy
import de.belsanex.busguide.Features
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.currentinfo.CurrentInfoType
import de.belsanex.busguide.fabric.FabricPresenter
import de.belsanex.busguide.messaging.domain.repository.MessageRepository
import de.belsanex.busguide.messaging.domain.repository.MessageSettingRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var pushSettingRepository: Lazy<PushSettingRepository>
    @Inject
    lateinit var messageSettingRepository: Lazy<MessageSettingRepository>
    @Inject
    lateinit var messageRepository: MessageRepository
    @Inject
    lateinit var fabricPresenter: FabricPresenter
    @Inject
    lateinit var notificationManager: NotificationManager

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        AppController.instance.rootComponent.inject(this)
        // Channels exist only from API 26. Re-creating a channel with an existing id keeps the
        // single channel rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.notification_channel_traffic_info),
                    NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    @SuppressLint("RestrictedApi")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val messageType = data[MESSAGE_TYPE]
        val messageText = data["message"]
        val messageTitle = data["title"]
        Timber.d("onMessageReceived, $messageType, $messageTitle, $messageText")
        // Unknown or missing types yield null, which still posts a notification but without
        // extras. For example, type "foo" gives a plain title and text notification whose tap
        // opens HandlePushActivity with no data.
        val pushType = when (messageType) {
            TYPE_REPORT -> {
                messageTitle?.let { fabricPresenter.logReceiveReportPush(it) }
                PushType.REPORT
            }
            TYPE_DISRUPTION -> {
                messageTitle?.let { fabricPresenter.logReceiveDistributionPush(it) }
                PushType.DISRUPTION
            }
            TYPE_MESSAGING -> {
                // Posts the reload to the main thread, since onMessageReceived is called off the
                // main thread.
                AndroidSchedulers.mainThread().createWorker().schedule {
                    messageRepository.reload()
                }
                PushType.MESSAGING
            }
            // Current-info types match enum constant names, so the payload must carry the exact
            // string, e.g. PLANNED.
            CurrentInfoType.ACCESSIBLE.name -> {
                PushType.ACCESSIBLE
            }
            CurrentInfoType.PLANNED.name -> {
                PushType.PLANNED
            }
            CurrentInfoType.SHORT_TERM.name -> {
                PushType.SHORT_TERM
            }
            CurrentInfoType.SPECIAL.name -> {
                PushType.SPECIAL
            }
            else -> null
        }
        // A missing title or text becomes an empty string rather than suppressing the
        // notification.
        sendNotification(pushType, messageTitle ?: "", messageText ?: "")
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Timber.d("onNewToken %s", s)

        val features = Features.CORE.allNavigationTabs

        // Tokens reach the backend only when the navigation tabs include swk_live. Errors are
        // printed and otherwise ignored.
        if (features.contains("swk_live")) {

            compositeDisposable.add(
                    messageSettingRepository.get().updateToken(s)
                            .subscribe({
                            }, {
                                it.printStackTrace()
                            })
            )
        }
    }

    @SuppressLint("RestrictedApi")
    private fun sendNotification(type: PushType?, title: String, message: String) {

        // The activity is started from a service rather than an activity, so it needs its own
        // task.
        val intent = Intent(this, HandlePushActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // Extras are attached only for known types: HandlePushActivity receives the text under
        // "message" and the PushType under "type".
        if (type != null) {
            val pushData = Bundle()
            pushData.putString("message", message)
            pushData.putSerializable("type", type)
            intent.putExtras(pushData)
        }

        // The current time in milliseconds, truncated to Int, serves as the request code, so each
        // push gets a different pending intent instead of reusing an earlier one's extras.
        val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, 0)

        var notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
                .setContentTitle(title)
                .setContentText(message)
                .setVibrate(LongArray(0))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent)

        if (title.isNotEmpty()) {
            notificationBuilder = notificationBuilder.setContentTitle(title)
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notification_white)
                .setColor(ContextCompat.getColor(this, R.color.notification_bg))

        // A fresh generated view id serves as the notification id, so each new push adds a
        // notification instead of replacing the previous one.
        notificationManager.notify(View.generateViewId(), notificationBuilder.build())
    }

    companion object {
        private const val TYPE_REPORT = "meldung"
        private const val TYPE_DISRUPTION = "stoerung"
        private const val TYPE_MESSAGING = "messaging"

        const val MESSAGE_TYPE = "type"
        const val TAG_MESSAGE = "message"
    }
}
