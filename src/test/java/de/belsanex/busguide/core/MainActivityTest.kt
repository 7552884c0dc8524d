/*
 * Drives the app's start and main screen under Robolectric. Activities are built with
 * Robolectric.buildActivity, and the intent that StartApp.next reports for one screen is fed into
 * the next built activity. The main looper is idled so fragment work settles before assertions.
 * Most tests first mark the EULA done and rerun the application's onCreate, so the app behaves as
 * on a later start; the first test walks through the splash and EULA itself. Assertions look at
 * the one visible ContainerFragment and the top visible fragment of its child manager.
 */
package de.belsanex.busguide.core

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.belsanex.busguide.NewsAppTest
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.R
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.core.appnavigation.MoreInfoAdapter
import de.belsanex.busguide.core.appnavigation.MoreInfoFragment
import de.belsanex.busguide.departure.DepartureMonitorFragment
import de.belsanex.busguide.eula.EulaActivity
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity
import de.belsanex.busguide.navigation.RouteFragment
import de.belsanex.busguide.navigation.RouteService
import de.belsanex.busguide.routeselection.deeplink.DeepLinkDummyActivity
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.setting.SettingsFragment
import jonathanfinerty.once.Once
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.AppService
import standin.StandInServer
import timber.log.Timber

/**
 * The app's start (splash, EULA, DI graph) and the main screen: its tabs, the More list, a deep
 * link, the message of the day, the version check and the crash reporting choice.
 */
class MainActivityTest : NewsAppTest() {

    /** A later start: the EULA was accepted before, so AppController.onCreate builds the graph. */
    private fun acceptedEula() {
        // Order matters: Once must record the EULA before onCreate runs again, or that rerun still
        // sees a first start.
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        RuntimeEnvironment.getApplication().onCreate()
    }

    private fun startMain(intent: Intent? = null): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Three idle passes of the main looper let queued work, such as fragment transactions
        // committed during setup, finish before the caller inspects fragments.
        repeat(3) { ShadowLooper.idleMainLooper() }
        return main
    }

    /**
     * single() fails unless exactly one ContainerFragment is visible, so every caller also checks
     * that a tab switch hides the previous container.
     */
    private fun MainActivity.shownContainer() =
        supportFragmentManager.fragments.filterIsInstance<ContainerFragment>().single { !it.isHidden }

    /**
     * Takes the last non-hidden child, so a screen pushed over the tab's first screen wins; throws
     * NoSuchElementException when every child is hidden.
     */
    private fun ContainerFragment.top(): Fragment = childFragmentManager.fragments.last { !it.isHidden }

    @Test
    fun firstStartAsksForTheEulaAndTheNextStartGoesToTheRouteTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // On a first start the Once flag is unset, so the splash must lead to the EULA rather than
        // to the main screen.
        val eulaIntent = StartApp.next(splash)
        assertEquals(EulaActivity::class.java.name, eulaIntent.component?.className)
        val eula = Robolectric.buildActivity(EulaActivity::class.java, eulaIntent).setup().get()
        // The EULA text comes from a bundled asset page, which is checked through the WebView
        // shadow's last loaded URL.
        assertEquals("file:///android_asset/html/eula.html", shadowOf(eula.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        eula.findViewById<View>(R.id.accept).performClick()
        // Accepting finishes the EULA activity, so it does not remain under the main screen.
        assertTrue(eula.isFinishing)

        // The intent that follows the accepted EULA opens the main screen, and that screen must
        // show the route tab's first screen.
        val main = startMain(StartApp.next(eula))
        assertEquals(main.shownContainer().firstTab.configClass, main.shownContainer().top().javaClass)
        assertEquals("route", main.shownContainer().firstTab.id)

        // A second splash after acceptance skips the EULA, which shows that the acceptance
        // persisted through Once.
        val secondSplash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, StartApp.next(secondSplash).component?.className)
    }

    @Test
    fun eachBottomTabOpensItsScreen() {
        acceptedEula()
        val main = startMain()
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // Each menu item is selected in order, with idling after each one; the loop ends on the
        // last item, which leaves the More list shown for the check below.
        for (i in 0 until bar.menu.size()) {
            bar.selectedItemId = bar.menu.getItem(i).itemId
            repeat(3) { ShadowLooper.idleMainLooper() }
            val container = main.shownContainer()
            assertEquals(container.firstTab.configClass, container.top().javaClass)
        }
        val more = main.shownContainer().top() as MoreInfoFragment
        val list = more.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The More list's entry ids in display order; adding, removing or reordering an entry
        // means changing this list.
        assertEquals(
            listOf("departure", "car_sharing", "rental_bike", "taxibus", "feedback", "settings", "tutorial", "faq", "eula", "imprint_agb_privacy_policy"),
            (list.adapter as MoreInfoAdapter).currentList.map { it.id }
        )
    }

    @Test
    fun departureDeepLinkOpensTheStationsDepartures() {
        acceptedEula()
        val app = RuntimeEnvironment.getApplication()
        // The station id follows the fragment mark, and the departure screen later receives it as
        // its Station's id.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/departures#de:05515:41000"))
        // The manifest's intent filter picks the activity, as Android does for a tapped link.
        val target = app.packageManager.queryIntentActivities(link, 0).single().activityInfo
        link.component = ComponentName(app, target.name)
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        // The link screen must hand over to the main screen, which then shows the departure
        // monitor with a Station built from the link in its DATA argument.
        val next = StartApp.next(dummy)
        assertEquals(MainActivity::class.java.name, next.component?.className)

        val shown = startMain(next).shownContainer().top()
        assertTrue(shown is DepartureMonitorFragment)
        assertEquals("de:05515:41000", (shown.requireArguments().getSerializable("DATA") as Station).id)
    }

    @Test
    fun theDeepLinkScreenFinishesOnceTheMainScreenOpens() {
        acceptedEula()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.example/map"))
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        assertEquals(MainActivity::class.java.name, StartApp.next(dummy).component?.className)
        // back from the main screen leaves the app instead of resuming the link's screen again
        assertTrue(dummy.isFinishing)
    }

    @Test
    fun aNavigationLinkOpensTheRouteGuidanceOnlyOnce() {
        acceptedEula()
        // A navigation link carrying latitude and longitude, which must open the route guidance.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=51.9620,7.6280"))
        val dummy = Robolectric.buildActivity(DeepLinkDummyActivity::class.java, link).setup().get()
        // the ride screen binds the route service as Android runs it
        val app = RuntimeEnvironment.getApplication()
        val service = Intent(app, RouteService::class.java)
        // Registering the service binder for this intent lets the shadow application complete the
        // bind that the route screen makes.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service, service.component,
            Robolectric.buildService(RouteService::class.java).create().get().onBind(service))
        // The controller is kept so the lifecycle can be driven through pause and resume later.
        val controller = Robolectric.buildActivity(MainActivity::class.java, StartApp.next(dummy)).setup()
        repeat(3) { ShadowLooper.idleMainLooper() }
        val main = controller.get()
        assertTrue(main.shownContainer().top() is RouteFragment)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The last bottom item is chosen; the final assertion expects it to be the more tab.
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        repeat(3) { ShadowLooper.idleMainLooper() }
        // the user comes back to the app: the tab they chose stays shown
        controller.pause().resume()
        repeat(3) { ShadowLooper.idleMainLooper() }
        assertEquals("more", main.shownContainer().firstTab.id)
    }

    @Test
    fun theMessageOfTheDayOpensWithTheServersPage() {
        acceptedEula()
        val main = startMain()
        // The isMessageOfTheDay predicate picks out, among the intents the main screen started,
        // the one for the message of the day.
        val intent = StartApp.next(main, StartApp::isMessageOfTheDay)
        // The expected URL is built from the server's api base, so it matches whatever base URL
        // the server reports.
        val page = StandInServer.start().url("api") + "files?filename=motd.html"
        assertEquals(page, intent.getStringExtra("DATA"))
        // The page arrives as the DATA extra, and the activity must load exactly that URL into its
        // WebView.
        val motd = Robolectric.buildActivity(MessageOfTheDayActivity::class.java, intent).setup().get()
        assertEquals(page, shadowOf(motd.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun aVersionBelowTheServersMinimumIsTold() {
        // Raising the server's minimum above the app's version makes the start's version check
        // fail; the finally block restores the default so later tests in the same JVM are
        // unaffected.
        AppService.minimumVersion("3.5.7")
        try {
            acceptedEula()
            val main = startMain()
            // Polls until the snackbar shows the version error text, because the check's answer
            // arrives after startup.
            NewsHarness.waitFor("the version error") {
                val snackbar = main.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                snackbar?.text?.toString() == main.getString(R.string.error_version_error)
            }
        } finally {
            AppService.minimumVersion("3.0.0") // stubs/server/data/app.txt
        }
    }

    @Test
    fun crashReportsAreSentOnlyWhileTheUserAgrees() {
        acceptedEula()
        val main = startMain()
        main.appNavigator.showSettings()
        val switch = NewsHarness.shown(main, SettingsFragment::class.java).binding.fabricSwitch
        @Suppress("UNCHECKED_CAST")
        val sent = FirebaseCrashlytics::class.java.getDeclaredField("logs")
            .apply { isAccessible = true }.get(FirebaseCrashlytics.getInstance()) as List<String>

        // Crash reporting starts switched on.
        assertTrue(switch.isChecked)
        // The in-memory stand-in outlives earlier tests' apps in this JVM: start it as a new device.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        // While reporting is on, a warning is expected to be reported but an info-level message is
        // not.
        Timber.w("reported while agreed")
        Timber.i("information is never reported")
        // Clicking the switch turns reporting off; the error logged after that must not show up in
        // the reported logs.
        switch.performClick()
        assertFalse(switch.isChecked)
        Timber.e(IllegalStateException("not reported"), "reported after the opt-out")
        assertTrue("reported while agreed" in sent)
        // The two startsWith checks cover the info message and the message logged after the
        // opt-out.
        assertFalse(sent.any { it.startsWith("information") || it.startsWith("reported after") })
    }
}
