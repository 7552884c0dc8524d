/*
 * Brings up the HEAG ticketing kit under Robolectric for each test and gives the subclasses
 * helpers that drive its screens. The server starts once per class, before any @Before. Each test
 * then installs the key store replacement and calls initHeagKit, and stopKit stops Koin and resets
 * the paid flag, so the next test starts unpaid with an empty Koin context. shopForRoute seeds
 * ProductRepository from Koin and launches TicketingActivity. dashboard chains the shop, the
 * dashboard fragment and logIn, and it waits on the view tree at each step because the kit answers
 * asynchronously.
 */
package de.torvero.ticketing.heag

import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.belsanex.busguide.NewsHarness
import de.torvero.ticketing.R
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import de.torvero.ticketing.heag.di.initHeagKit
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.heag.product.view.ui.SelectProductFragment
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.HeagService
import standin.StandInServer
import java.util.Date

/**
 * The app started as Android starts it (AppController, the manifest's application), then the HEAG
 * kit joined as AppController's HEAG branch of ticketingAction joins it (initHeagKit with the same
 * arguments), against the stand-in server; opened through TicketingActivity.
 */
@RunWith(RobolectricTestRunner::class)
abstract class HeagKitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandInServer.start()
        }
    }

    @Before
    fun startKit() {
        // Installed before initHeagKit, so the key store is in place for anything the kit builds
        // while it is set up.
        AndroidKeyStoreStandIn.install()
        initHeagKit(
            RuntimeEnvironment.getApplication(),
            debug = false,
            baseUrl = "https://app.transit.example",
            smartRoutingSetting = SmartRoutingSetting(serverVersion = "prod", bundleIdentifier = "com.example.transitapp", appVersion = "Android ${Build.VERSION.RELEASE}---3.5.6"),
            // the build's HEAG key strings are empty placeholders, so AppController passes no header
            apiKey = null
        )
    }

    @After
    fun stopKit() {
        // Clears the global Koin context, so the next test's initHeagKit registers into an empty
        // one.
        stopKoin()
        // Resets the payment outcome that a test may have switched on, so purchases fail again
        // unless a test pays.
        HeagService.setPaid(false)
    }

    /**
     * Polls through NewsHarness until check returns true. An exception inside check counts as
     * false, so checks may use !! on fragments that are not shown yet.
     */
    fun waitUntil(what: String, check: () -> Boolean) = NewsHarness.waitFor(what) { runCatching(check).getOrDefault(false) }

    fun texts(view: View) = NewsHarness.texts(view)

    /** The newest visible fragment of the type, child fragments included. */
    inline fun <reified F : Fragment> shown(activity: TicketingActivity): F? =
        all(activity.supportFragmentManager.fragments).lastOrNull { it is F && it.isVisible } as F?

    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The ticket shop for a route, as the route's fare button opens it (FragmentNavigator.showFares). */
    fun shopForRoute(route: String): TicketingActivity {
        // Registers the route in the Koin-held repository before the activity exists, so the shop
        // that opens below prices this route.
        GlobalContext.get().get<ProductRepository>().setOriginalRequest(route, 0)
        // TicketingActivity receives the current Date under the key "date".
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketingActivity::class.java).putExtras(bundleOf("date" to Date()))
        // setup() takes the activity through create, start and resume, so its first fragment is
        // added before this returns.
        return Robolectric.buildActivity(TicketingActivity::class.java, intent).setup().get()
    }

    /** All texts the activity shows, snackbars included. */
    fun shownTexts(activity: TicketingActivity): List<String> = texts(activity.window.decorView)

    /**
     * Waits for the login fragment, fills both fields and clicks login. It does not wait for the
     * answer, so callers wait for what success or refusal shows.
     */
    fun logIn(activity: TicketingActivity, email: String, password: String) {
        waitUntil("login screen") { shown<UserLoginFragment>(activity) != null }
        val login = shown<UserLoginFragment>(activity)!!.requireView()
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.login).performClick()
    }

    /** The ticket tab's dashboard of an account the stand-in holds, logged in. */
    fun dashboard(email: String = "clara.beispiel@example.org", password: String = "Sicher#2024"): Pair<TicketingActivity, View> {
        // The dashboard is reached through a shop. The route text only opens it.
        val activity = shopForRoute("Hauptbahnhof - Domplatz")
        waitUntil("shop") { shown<SelectProductFragment>(activity) != null }
        // start is called on the shop fragment to push the dashboard on top of it.
        shown<SelectProductFragment>(activity)!!.start(UserDashboardFragment())
        // The !! throws until the dashboard is shown, and waitUntil treats that as not yet.
        waitUntil("dashboard") { shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.login).isShown }
        shown<UserDashboardFragment>(activity)!!.requireView().findViewById<View>(R.id.login).performClick()
        // logIn returns at once. The next wait covers the round trip to the server.
        logIn(activity, email, password)
        // myTickets becomes visible only for a logged-in account, so its visibility marks the
        // login as done.
        waitUntil("account") { shown<UserDashboardFragment>(activity)?.requireView()?.findViewById<View>(R.id.myTickets)?.isShown == true }
        // Returns the dashboard's root view as it is after login. Tests click on this same view
        // later.
        return activity to shown<UserDashboardFragment>(activity)!!.requireView()
    }
}
