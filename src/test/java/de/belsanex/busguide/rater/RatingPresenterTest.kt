/*
 * Checks when the rating prompt appears over the departure monitor by writing the counters the
 * rater keeps in the app_rater shared preferences. The first launch must show no dialog. Then the
 * counters are set to four launches, the first of them six days ago, and the next launch must show
 * the star_message prompt. Its neutral button must reset LAUNCHES to 0. openMonitor launches
 * MainActivity, shows the monitor for a fixed station and idles the looper, and each launch is
 * closed before the next one starts.
 */
package de.belsanex.busguide.rater

import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.MainActivity
import org.robolectric.android.controller.ActivityController
import de.belsanex.busguide.departure.DepartureMonitorFragment
import de.belsanex.busguide.routeselection.model.Station
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The rating prompt of the departure monitor: it waits for five launches over five days; "later"
 * starts the count again.
 */
class RatingPresenterTest : NewsAppTest() {
    private fun openMonitor(): ActivityController<MainActivity> {
        val controller = NewsHarness.launchMain()
        val main = controller.get()
        // The station is built in place, with only id, type, name and locality set.
        main.appNavigator.showDeparture(Station(id = "de:05515:41000", type = "stop", name = "Hauptbahnhof", locality = "Münster"))
        NewsHarness.shown(main, DepartureMonitorFragment::class.java)
        // Runs the posted work, so that a prompt triggered by the launch is already shown when the
        // caller checks.
        ShadowLooper.idleMainLooper()
        return controller
    }

    @Test
    fun thePromptComesAfterFiveLaunchesOverFiveDays() {
        val first = openMonitor()
        // getLatestDialog is null only when no dialog at all has been shown in this test.
        assertNull(ShadowDialog.getLatestDialog())

        // Four more launches, the first of them six days ago.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Context.MODE_PRIVATE).edit()
            .putLong("FIRST_LAUNCH", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6)).putInt("LAUNCHES", 4).apply()
        NewsHarness.close(first)
        openMonitor()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.star_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        ShadowLooper.idleMainLooper()
        // The default of -1 makes a missing key fail the check instead of reading as 0.
        assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("app_rater", Context.MODE_PRIVATE).getInt("LAUNCHES", -1))
    }
}
