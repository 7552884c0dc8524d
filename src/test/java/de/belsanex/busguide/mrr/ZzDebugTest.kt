package de.belsanex.busguide.mrr

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.map.MapFragment
import de.belsanex.busguide.rentalbikes.RentalBikeFragmentTest
import de.belsanex.stubs.maps.StandInMaps
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ZzDebugTest {
    companion object {
        @JvmStatic @BeforeClass fun s() { StandInServer.start(); AndroidKeyStoreStandIn.install(); StandInMaps.install() }
    }
    @After fun stopKoin() = org.koin.core.context.stopKoin()
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun debug() {
        val gps = RentalBikeFragmentTest.locationOn()
        val main = NewsHarness.startMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        bar.selectedItemId = (0 until bar.menu.size()).map { bar.menu.getItem(it) }.first { it.title == main.getString(R.string.title_map) }.itemId
        NewsHarness.shown(main, MapFragment::class.java)
        try {
            NewsHarness.waitFor("bike marker") {
                RentalBikeFragmentTest.fix(gps, 51.95665, 7.63519)
                org.robolectric.shadows.ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                StandInMaps.MAPS.lastOrNull()?.markers?.any { it.title == "Radstation Hauptbahnhof" } == true
            }
        } finally {
            println("DBG markers=" + StandInMaps.MAPS.lastOrNull()?.markers?.map { it.title } + " cam=" + StandInMaps.MAPS.lastOrNull()?.camera)
        }
        val engine = StandInMaps.MAPS.last()
        val icons = ArrayList<View>()
        main.window.decorView.findViewsWithText(icons, "Radstation Hauptbahnhof", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        println("DBG icons=" + icons.size)
        icons.first().performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val window = engine.infoWindowView()
        println("DBG window=" + window + " " + window?.let { texts(it) })
        window!!.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        val sheet = ShadowDialog.getLatestDialog()
        println("DBG sheet=" + sheet + " " + texts(sheet.window!!.decorView))
    }
}
