/*
 * Checks the path from a received push message to the screen that shows its news. push calls
 * onMessageReceived on a service set up by Robolectric and returns the newest notification posted
 * to the notification manager. tap opens that notification's content intent in HandlePushActivity
 * and delivers the intent it forwards to the already running main activity. shownHtml then polls
 * the shown web fragment until its WebView has loaded data. Each test must launch the main
 * activity before tapping, because the forwarded intent goes to it through newIntent.
 */
package de.belsanex.busguide.setting.app.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.web.HtmlCodeWebFragment
import de.belsanex.busguide.currentinfo.CurrentInfoListFragment
import de.belsanex.busguide.trafficinfo.report.standard.TrafficReportListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.webkit.WebView

/**
 * A push delivered to the app's messaging service posts a notification; tapping it opens the
 * screen of its type with the stand-in's news.
 */
class MyFirebaseMessagingServiceTest : NewsAppTest() {
    /**
     * The message carries only data fields (type, title, message), and the type decides which
     * screen a tap opens.
     */
    private fun push(type: String, title: String, message: String): Notification {
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(
            RemoteMessage.Builder("app").addData("type", type).addData("title", title).addData("message", message).build()
        )
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // last() picks the notification this push just posted, even if earlier ones are still in
        // the manager.
        return shadowOf(manager).allNotifications.last()
    }

    /** Taps the notification: HandlePushActivity hands it on to the running main screen. */
    private fun tap(notification: Notification, main: ActivityController<MainActivity>) {
        // The activity is built from the intent stored in the notification's pending intent, which
        // is the same intent a real tap would start.
        val handle = Robolectric.buildActivity(HandlePushActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        val toMain = StartApp.next(handle)
        assertEquals(MainActivity::class.java.name, toMain.component?.className)
        // The forwarded intent is handed to the existing main activity rather than starting a new
        // one.
        main.newIntent(toMain)
    }

    private fun shownHtml(main: MainActivity): String {
        val web = NewsHarness.shown(main, HtmlCodeWebFragment::class.java).requireView().findViewById<WebView>(de.belsanex.busguide.R.id.webView)
        var html = ""
        // The loaded HTML is copied out inside the poll, because the wait returns only whether it
        // has arrived.
        NewsHarness.waitFor("the page") { shadowOf(web).lastLoadDataWithBaseURL?.data?.also { html = it } != null }
        return html
    }

    @Test
    fun aReportPushOpensTheTrafficReports() {
        val main = NewsHarness.launchMain()
        // The type "meldung" selects traffic reports; the title and text are expected unchanged in
        // the notification's extras.
        val notification = push("meldung", "Linie 1", "Bauarbeiten am Bült")
        assertEquals("Linie 1", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Bauarbeiten am Bült", notification.extras.getString(Notification.EXTRA_TEXT))

        tap(notification, main)
        val reports = NewsHarness.shown(main.get(), TrafficReportListFragment::class.java)
        val list = reports.requireView().findViewById<RecyclerView>(de.belsanex.busguide.R.id.recyclerView)
        // The server answers with two reports; opening the first must show its HTML page.
        NewsHarness.waitFor("the reports") { list.adapter!!.itemCount == 2 }
        NewsHarness.row(list, 0).performClick()
        assertTrue(shownHtml(main.get()).contains("Ersatzhaltestelle Bült"))
    }

    @Test
    fun aPlannedChangePushOpensItsCurrentInformation() {
        val main = NewsHarness.launchMain()
        // The type "PLANNED" opens a current-information page directly, and that page's
        // preFragment is the planned-changes list it sits on.
        tap(push("PLANNED", "Geplante Änderung", "Umleitung Domplatz"), main)
        assertTrue(shownHtml(main.get()).contains("nicht über den Domplatz"))
        // The page opened from the planned changes, which list the stand-in's two.
        val list = NewsHarness.shown(main.get(), HtmlCodeWebFragment::class.java).preFragment as CurrentInfoListFragment
        assertEquals(2, list.binding.recyclerView.adapter!!.itemCount)
    }
}
