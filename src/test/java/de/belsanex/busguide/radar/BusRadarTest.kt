/*
 * Runs the bus radar against BusRadio and BusAccessService inside Robolectric's AppController.
 * start() prepares the app: the EULA flag is marked done, dependencies are built, location
 * permissions are granted and Bluetooth is on. The test then opens MainActivity, waits for the
 * lookup database and opens the radar through showRadar. It waits until every bus BusRadio reports
 * is listed and checks the T3 row's texts. It then selects the bus, waits for the stop button to
 * be enabled and presses it, expecting both a success dialog and the matching gateway request in
 * BusAccessService's log. Every wait goes through runUntil, which keeps the radio advertising
 * while the main looper runs.
 */
package de.belsanex.busguide.radar

import android.Manifest
import android.bluetooth.BluetoothManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.ContainerFragment
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.core.appnavigation.showRadar
import de.belsanex.busguide.eula.EulaActivity
import jonathanfinerty.once.Once
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.BusAccessService
import standin.BusRadio

/**
 * The bus radar, opened the way the app opens it (FragmentNavigator.showRadar): it lists the buses
 * that the radio stand-in advertises, and its stop button sends a stop request to the selected bus.
 */
class BusRadarTest : NewsAppTest() {

    /**
     * The cast requires the test application to be an AppController; initDependencies and
     * rootComponent below depend on it.
     */
    private val app = RuntimeEnvironment.getApplication() as AppController

    @Before
    fun start() {
        // Marked done before any activity starts, so the Once flag already reads as shown.
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        app.initDependencies()
        // Permissions and the enabled Bluetooth adapter are set on the shadows before MainActivity
        // is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
    }

    /** Lets the radio advertise and the app work until the condition holds. */
    private fun runUntil(seconds: Int, done: () -> Boolean) {
        // A wall-clock deadline: for example, seconds = 30 gives now + 30000 ms. The condition is
        // checked before every round, so one that is already true returns at once. On timeout the
        // loop just ends without failing, and the assertions after it report the failure.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round advertises again, runs the main looper's queued work, then sleeps 100 ms
            // so that work on other threads can move on.
            BusRadio.advertise(app)
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
    }

    @Test
    fun radarListsTheAdvertisedBusesAndSendsAStopRequest() {
        // setup() takes the activity through create, start and resume; the idle then runs the work
        // posted during start-up.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // The radar is opened once the lookup data that the start loads is stored, as a user would: a
        // bus listed while those files are still written keeps its row without the next stop.
        runUntil(30) { app.rootComponent.updateRepository().databaseLastUpdated != null }
        val container = main.supportFragmentManager.fragments.filterIsInstance<ContainerFragment>().single { !it.isHidden }
        (container.childFragmentManager.fragments.last { !it.isHidden } as SupportFragment).showRadar("T3", "Amras")
        ShadowLooper.idleMainLooper()
        val radar = container.childFragmentManager.fragments.filterIsInstance<BusRadarFragment>().single()
        val list = radar.requireView().findViewById<RecyclerView>(R.id.recyclerView)

        // Waits until the adapter holds exactly one item per bus that BusRadio reports.
        runUntil(30) { (list.adapter as BusRadarAdapter).currentList.size == BusRadio.buses().size }

        val items = (list.adapter as BusRadarAdapter).currentList
        assertEquals(BusRadio.buses().size, items.size)
        // Gives -1 when no T3 bus is listed. Scrolling to the row makes sure its view holder
        // exists, so findViewHolderForAdapterPosition does not return null.
        val row = items.indexOfFirst { it.bus.shortLineNumber == "T3" }
        list.scrollToPosition(row)
        ShadowLooper.idleMainLooper()
        val view = list.findViewHolderForAdapterPosition(row)!!.itemView
        assertEquals("Richtung Amras", view.findViewById<TextView>(R.id.destination).text.toString())
        assertEquals("Nächster Halt: Maria-Theresien-Straße", view.findViewById<TextView>(R.id.nextStop).text.toString())

        // A bus seen for the first time takes requests after a few seconds.
        view.performClick()
        val stop = radar.requireView().findViewById<android.view.View>(R.id.stopButton)
        runUntil(30) { stop.isEnabled }
        // The log size before the press, so that only requests sent by this press are searched
        // afterwards.
        val before = BusAccessService.received().size
        stop.performClick()
        // The message of the latest AlertDialog, or null while no such dialog exists.
        val answer = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        runUntil(30) { answer() == app.getString(R.string.text_toast_send_stop_request_success) }

        assertTrue(BusAccessService.received().drop(before).contains("gateway stopRequest 00:1F:1F:00:00:0D"))
        assertEquals(app.getString(R.string.text_toast_send_stop_request_success), answer())
    }
}
