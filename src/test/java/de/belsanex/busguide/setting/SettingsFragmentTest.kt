/*
 * Drives the settings screen inside the running main activity. In the first test, choices made
 * there must still be set after the activity is closed and started again, and the push choice must
 * reach the server. In the second, adding a tab from the app settings must show that tab in the
 * bottom bar. Both tests reach the screen through openSettings, which opens the More entry for
 * settings and returns the fragment that is shown.
 */
package de.belsanex.busguide.setting

import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.databinding.FragmentSettingsBinding
import de.belsanex.busguide.setting.app.AppSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.TrafficInfoService

class SettingsFragmentTest : NewsAppTest() {
    /**
     * This returns the binding alongside the fragment, so callers can flip switches without
     * looking up views.
     */
    private fun openSettings(main: MainActivity): Pair<FragmentSettingsBinding, SettingsFragment> {
        NewsHarness.openMoreEntry(main, R.string.button_settings)
        val settings = NewsHarness.shown(main, SettingsFragment::class.java)
        return settings.binding to settings
    }

    @Test
    fun crashReportAndPushChoicesOutliveARestart() {
        val first = NewsHarness.launchMain()
        val (binding, _) = openSettings(first.get())
        // The crash report switch starts on and the report switch starts off, so each click turns
        // its default around.
        assertTrue(binding.fabricSwitch.isChecked)
        binding.fabricSwitch.performClick()
        assertFalse(binding.trafficReportSw.isChecked)
        binding.trafficReportSw.performClick()
        // The click sends the push setting, and the test polls until some device's settings hold
        // meldungenActive set to true.
        NewsHarness.waitFor("the report push setting at the stand-in") {
            TrafficInfoService.pushSettings.values.any { it["meldungenActive"] == true }
        }

        // After the restart, the crash report switch is asserted at once, while the report switch
        // is polled until it shows checked.
        NewsHarness.close(first)
        val (again, _) = openSettings(NewsHarness.startMain())
        assertFalse(again.fabricSwitch.isChecked)
        NewsHarness.waitFor("the report switch") { again.trafficReportSw.isChecked }
    }

    @Test
    fun anAddedTabShowsInTheBottomBar() {
        val main = NewsHarness.startMain()
        val (binding, _) = openSettings(main)
        binding.appSetting.performClick()
        val appSettings = NewsHarness.shown(main, AppSettingsFragment::class.java)
        // Row 2 of the app settings list carries the add button, which opens a list dialog whose
        // first entry is the departure list.
        NewsHarness.row(appSettings.binding.recyclerView, 2).findViewById<android.view.View>(R.id.btn_add).performClick()
        val list: ListView = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(main.getString(R.string.button_departure_list), list.adapter.getItem(0))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // Running the main looper's pending tasks lets the tab change reach the bottom bar before
        // its titles are read.
        ShadowLooper.idleMainLooper()

        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        // The bar shows the short label for the departure list, not the long one offered in the
        // dialog.
        assertTrue(titles.toString(), main.getString(R.string.button_departure_list_short) in titles)
    }
}
