package de.belsanex.busguide.busaccess

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import de.belsanex.busaccess.api.scanner.beans.Bus
import de.belsanex.busguide.core.StopRequestDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standin.BusAccessService
import standin.StandInServer
import java.util.Date

/**
 * The stop request that RouteService offers before a stop: StopRequestDialogActivity sends it
 * through the app's bus repository to the bus, and the stand-in on-bus gateway takes it.
 */
@RunWith(RobolectricTestRunner::class)
class StopRequestTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun standIn() {
            StandInServer.start()
        }
    }

    @Test
    fun stopRequestFromTheDialogReachesTheGateway() {
        val app = RuntimeEnvironment.getApplication()
        val bus = Bus().apply { id = "00:1F:1F:00:00:0D"; shortLineNumber = "T3"; isStopRequestServiceAvailable = true }
        // The bus as the scanner has seen it; a sent request moves its next possible request.
        val seen = app.scanner.BusScanner.getInstance().update(hashSetOf(Bus(bus))).single()
        val firstPossible = seen.stopRequestAvailableDate

        Robolectric.buildActivity(StopRequestDialogActivity::class.java,
            Intent(app, StopRequestDialogActivity::class.java).putExtra("TITLE", "Maria-Theresien-Straße").putExtra("DATA", bus)).setup()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Nächster Halt: Maria-Theresien-Straße. Möchten Sie hier aussteigen?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val deadline = System.currentTimeMillis() + 5_000
        while (seen.stopRequestAvailableDate == firstPossible && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(BusAccessService.received().contains("gateway stopRequest 00:1F:1F:00:00:0D"))
        assertTrue(seen.stopRequestAvailableDate.after(Date()))
    }
}
