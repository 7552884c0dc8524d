/*
 * Follows a messaging push from MyFirebaseMessagingService through its notification,
 * HandlePushActivity and the main activity to MessagingActivity. Each step's intent is passed on
 * by hand because Robolectric records started activities instead of launching them. The screen
 * then shows its notice dialog, an empty thread and a reply button that enables once text is typed
 * but sends nothing. A second launch confirms that the notice does not show again.
 */
package de.belsanex.busguide.messaging

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.messaging.RemoteMessage
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.setting.app.push.HandlePushActivity
import de.belsanex.busguide.setting.app.push.MyFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.MessagingService

/**
 * A messaging push opens the messaging screen. This build hands the screen no ticket account
 * (AppController passes RootModule null user repositories), so the thread stays empty and a reply
 * is not sent; the screen's notice, once per install, and its reply button still run.
 */
class MessagingFragmentTest : NewsAppTest() {
    @Test
    fun aMessagingPushOpensTheScreenWhichSendsNothingWithoutAnAccount() {
        // launchMain returns the controller, which newIntent needs further down.
        val main = NewsHarness.launchMain()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app").addData("type", "messaging").addData("title", "Neue Nachricht").addData("message", "").build()
        )
        val manager = main.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification's content PendingIntent is unwrapped to the Intent it would send, so
        // the tap can be replayed.
        val tap = shadowOf(shadowOf(manager).allNotifications.last().contentIntent).savedIntent
        val handle = Robolectric.buildActivity(HandlePushActivity::class.java, tap).setup().get()
        // The main activity receives, through newIntent, the intent that StartApp.next takes from
        // the handler. The main activity's next started intent is then the messaging screen.
        main.newIntent(StartApp.next(handle))
        val intent = NewsHarness.started(main.get())
        assertEquals(MessagingActivity::class.java.name, intent.component?.className)

        val messaging = Robolectric.buildActivity(MessagingActivity::class.java, intent).setup().get()
        val thread = NewsHarness.shown(messaging, MessagingFragment::class.java)
        // The notice is the latest dialog. It is dismissed before the thread is checked.
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(messaging.getString(R.string.swk_messaging_update), notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
        notice.dismiss()
        assertEquals(0, thread.binding.recyclerView.adapter!!.itemCount)

        assertFalse(thread.binding.reply.isEnabled)
        thread.binding.editText.setText("Fährt die 1 heute auch am Abend?")
        NewsHarness.waitFor("the reply button") { thread.binding.reply.isEnabled }
        thread.binding.reply.performClick()
        ShadowLooper.idleMainLooper()
        // The text stays in the field after the click and MessagingService records nothing, so no
        // reply went out.
        assertEquals("Fährt die 1 heute auch am Abend?", thread.binding.editText.text.toString())
        assertTrue(MessagingService.sent.isEmpty())

        // The notice was once per install.
        val again = Robolectric.buildActivity(MessagingActivity::class.java, intent).setup().get()
        NewsHarness.shown(again, MessagingFragment::class.java)
        // A second notice would replace the latest dialog. Because the latest one is still the
        // dismissed first notice, isShowing being false proves that no new notice appeared.
        assertFalse(ShadowDialog.getLatestDialog()!!.isShowing)
    }
}
