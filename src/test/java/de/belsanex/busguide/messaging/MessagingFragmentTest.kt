package de.belsanex.busguide.messaging

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.setting.app.push.HandlePushActivity
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.MessagingService
import standin.StandInServer

/**
 * A messaging push opens the thread (after the ticket account login it needs), which shows the
 * operator's messages and sends a reply to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MessagingFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    @Test
    fun theThreadShowsAndSendsMessages() {
        val main = NewsHarness.launchMain()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app").addData("type", "messaging").addData("title", "Neue Nachricht").addData("message", "").build()
        )
        val manager = main.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        val handle = Robolectric.buildActivity(HandlePushActivity::class.java, tap).setup().get()
        main.newIntent(shadowOf(handle).nextStartedActivity)
        val messagingIntent = shadowOf(main.get()).nextStartedActivity
        assertEquals(MessagingActivity::class.java.name, messagingIntent.component?.className)

        val messaging = Robolectric.buildActivity(MessagingActivity::class.java, messagingIntent).setup().get()
        val login = NewsHarness.shown(messaging, UserLoginFragment::class.java).requireView()
        login.findViewById<TextView>(de.torvero.ticketing.R.id.email).text = "anna.muster@example.org"
        login.findViewById<TextView>(de.torvero.ticketing.R.id.password).text = "geheim123"
        login.findViewById<View>(de.torvero.ticketing.R.id.login).performClick()

        val thread = NewsHarness.shown(messaging, MessagingFragment::class.java)
        val rows = thread.binding.recyclerView
        NewsHarness.waitFor("the operator's messages") { rows.adapter!!.itemCount == 2 }
        NewsHarness.row(rows, 0).findViewById<View>(R.id.reply).performClick()
        thread.binding.editText.setText("Fährt die 1 heute auch am Abend?")
        thread.binding.reply.performClick()

        NewsHarness.waitFor("the message at the stand-in") { MessagingService.sent.isNotEmpty() }
        val sent = MessagingService.sent.values.single().single()
        assertEquals("Fährt die 1 heute auch am Abend?", sent["body"])
        assertEquals("Linie 1", sent["topic"])
        NewsHarness.waitFor("the sent message in the thread") { rows.adapter!!.itemCount == 3 }
    }
}
