package de.belsanex.busguide.setting

import android.widget.ListView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.databinding.FragmentSettingsBinding
import de.belsanex.busguide.setting.app.AppSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer
import standin.TrafficInfoService

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    private fun openSettings(): Pair<FragmentSettingsBinding, SettingsFragment> {
        val main = NewsHarness.startMain()
        main.appNavigator.showSettings()
        val settings = NewsHarness.shown(main, SettingsFragment::class.java)
        return settings.binding to settings
    }

    @Test
    fun crashReportAndPushChoicesOutliveARestart() {
        val (binding, _) = openSettings()
        assertTrue(binding.fabricSwitch.isChecked)
        binding.fabricSwitch.performClick()
        assertFalse(binding.trafficReportSw.isChecked)
        binding.trafficReportSw.performClick()
        NewsHarness.waitFor("the report push setting at the stand-in") {
            TrafficInfoService.pushSettings.values.any { it["meldungenActive"] == true }
        }

        val (again, _) = openSettings()
        assertFalse(again.fabricSwitch.isChecked)
        NewsHarness.waitFor("the report switch") { again.trafficReportSw.isChecked }
    }

    @Test
    fun anAddedTabShowsInTheBottomBar() {
        val (binding, settings) = openSettings()
        binding.appSetting.performClick()
        val appSettings = NewsHarness.shown(settings.requireActivity(), AppSettingsFragment::class.java)
        ShadowLooper.idleMainLooper()
        appSettings.requireView().findViewById<android.view.View>(R.id.btn_add).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val list: ListView = dialog.listView
        assertEquals(settings.getString(R.string.button_departure_list), list.adapter.getItem(0))
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        ShadowLooper.idleMainLooper()

        val bar = settings.requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val titles = (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() }
        assertTrue(titles.toString(), settings.getString(R.string.button_departure_list_short) in titles)
    }
}
