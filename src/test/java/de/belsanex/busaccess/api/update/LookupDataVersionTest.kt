/*
 * Starts AppController and MainActivity directly, with the EULA marked done, and waits until the
 * update the app started has stored its databases. It then opens the last bottom-bar tab, taps the
 * last row of its list and reads the message of the AlertDialog that opens. The message must hold
 * both expected date lines and must not hold the line with a dash.
 */
package de.belsanex.busaccess.api.update

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.R
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.ContainerFragment
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.eula.EulaActivity
import jonathanfinerty.once.Once
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The lookup-data update the app runs when its first screen starts: it stores the stand-in's
 * databases, and the version dialog of the More tab shows their dates.
 */
class LookupDataVersionTest : NewsAppTest() {

    @Test
    fun moreTabShowsTheDatesOfTheUpdatedDatabases() {
        val app = RuntimeEnvironment.getApplication() as AppController
        // Both steps happen before MainActivity is built, because the test starts it directly
        // instead of through the splash and EULA screens.
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        app.initDependencies()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        // Polls the repository from rootComponent, idling the main looper every 50 ms, for at most
        // 30 seconds.
        while (app.rootComponent.updateRepository().databaseLastUpdated == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }

        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        // Three idle passes let the tab switch, and the fragment transactions it posts, run before
        // the fragments are searched.
        repeat(3) { ShadowLooper.idleMainLooper() }
        // single() throws unless exactly one ContainerFragment is visible; inside it, the last
        // visible child is taken as the tab's screen.
        val more = main.supportFragmentManager.fragments.filterIsInstance<ContainerFragment>().single { !it.isHidden }
            .childFragmentManager.fragments.last { !it.isHidden }
        val list = more.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val footer = list.adapter!!.itemCount - 1
        list.scrollToPosition(footer)
        ShadowLooper.idleMainLooper()
        list.findViewHolderForAdapterPosition(footer)!!.itemView.performClick()

        val text = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        // No time zone is set on the pattern, so it formats in the JVM's default zone.
        val day = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        assertTrue(text, text.contains("Betrieb D: " + day.format(Date(1706745600_000L))))
        assertTrue(text, text.contains("Betrieb C: " + day.format(Date(1709251200_000L))))
        assertTrue(text, !text.contains("Letzte Serverantwort: -"))
    }
}
