package de.torvero.ticketing.heag

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import de.torvero.ticketing.heag.di.initHeagKit
import de.torvero.ticketing.heag.product.domain.repository.ProductRepository
import de.torvero.ticketing.kit.TicketingActivity
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.HeagService
import standin.StandInServer
import java.util.Date

/**
 * Runs the HEAG kit as AppController sets it up (initHeagKit with the build's arguments) against
 * the stand-in server and opens it through TicketingActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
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
        AndroidKeyStoreStandIn.install()
        initHeagKit(
            RuntimeEnvironment.getApplication(),
            debug = false,
            baseUrl = "https://app.transit.example",
            smartRoutingSetting = SmartRoutingSetting(serverVersion = "prod", bundleIdentifier = "com.example.transitapp", appVersion = "Android 15---3.5.6"),
            apiKey = null
        )
    }

    @After
    fun stopKit() {
        stopKoin()
        HeagService.setPaid(false)
    }

    fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(check).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The newest visible fragment of the type, child fragments included. */
    inline fun <reified F : Fragment> shown(activity: TicketingActivity): F? =
        all(activity.supportFragmentManager.fragments).lastOrNull { it is F && it.isVisible } as F?

    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    /** The ticket shop for a route, as the route's fare button opens it (FragmentNavigator.showFares). */
    fun shopForRoute(route: String): TicketingActivity {
        GlobalContext.get().get<ProductRepository>().setOriginalRequest(route, 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), TicketingActivity::class.java).putExtras(bundleOf("date" to Date()))
        return Robolectric.buildActivity(TicketingActivity::class.java, intent).setup().get()
    }
}
