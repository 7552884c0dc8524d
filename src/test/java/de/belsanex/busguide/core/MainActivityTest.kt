package de.belsanex.busguide.core

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.R
import de.belsanex.busguide.core.appnavigation.MoreInfoAdapter
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import de.belsanex.busguide.departure.DepartureMonitorFragment
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity
import de.belsanex.busguide.routeselection.model.Station
import jonathanfinerty.once.Once
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/**
 * The main screen after the EULA was accepted: its tabs, the More list and a deep link.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            StandInServer.start()
        }
    }

    @Before
    fun acceptEula() {
        // What EulaActivity's accept button does.
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        ApplicationProvider.getApplicationContext<AppController>().initDependencies()
    }

    /** Koin is global in the JVM; each test's AppController starts it again. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    private fun idle() = repeat(3) { ShadowLooper.idleMainLooper() }

    private fun MainActivity.shownContainer() =
        supportFragmentManager.fragments.filterIsInstance<ContainerFragment>().single { !it.isHidden }

    private fun ContainerFragment.top(): Fragment = childFragmentManager.fragments.last { !it.isHidden }

    @Test
    fun eachBottomTabOpensItsScreen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (i in 0 until bar.menu.size()) {
            bar.selectedItemId = bar.menu.getItem(i).itemId
            idle()
            val container = main.shownContainer()
            assertEquals(container.firstTab.configClass, container.top().javaClass)
        }
        val more = main.shownContainer().top() as MoreInfoFragment
        val list = more.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(
            listOf("departure", "car_sharing", "rental_bike", "taxibus", "feedback", "settings", "tutorial", "faq", "eula", "imprint_agb_privacy_policy"),
            (list.adapter as MoreInfoAdapter).currentList.map { it.id }
        )
    }

    @Test
    fun departureDeepLinkOpensTheStationsDepartures() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/departures#de:05515:41000"))
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        val next = shadowOf(dummy).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idle()
        val shown = main.shownContainer().top()
        assertTrue(shown is DepartureMonitorFragment)
        assertEquals("de:05515:41000", (shown.requireArguments().getSerializable("DATA") as Station).id)
    }
}
