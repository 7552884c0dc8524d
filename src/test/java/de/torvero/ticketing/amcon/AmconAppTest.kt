/*
 * Serves as the base for the ticketing tests. Each test starts the application object with the
 * licence marked accepted, sets up its dependencies and opens the ticket tab of MainActivity,
 * while an HTTP server is started once per test class. All helpers poll through waitUntil, which
 * idles the main looper and retries a check until it holds or 30 seconds pass, then fails with the
 * fragment tree and the visible texts. buy chains the other helpers in the order the screens
 * appear and returns the finished TicketingActivity after handing its result back to MainActivity.
 * Koin and the server's paid flag are reset after each test.
 */
package de.torvero.ticketing.amcon

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.StartApp
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.MainActivity
import de.belsanex.busguide.eula.EulaActivity
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.payment.view.ui.AmconPaymentListFragment
import de.torvero.ticketing.amcon.product.view.ui.AmconTicketCategoryFragment
import de.torvero.ticketing.amcon.sale.view.ui.ExecuteSaleFragment
import de.torvero.ticketing.amcon.sale.view.ui.PaymentMethodFragment
import de.torvero.ticketing.amcon.sale.view.ui.PrepareSaleFragment
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.ui.UserDashboardFragment
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import jonathanfinerty.once.Once
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.AmconService
import standin.StandInServer

/**
 * Starts the app as its manifest does (AppController, the EULA accepted, MainActivity) against the
 * stand-in server and opens the ticket tab; the kit's screens are reached from there.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AmconAppTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandInServer.start()
        }
    }

    /**
     * Kept so subclasses can deliver new intents to the running MainActivity, as the deep-link
     * test does.
     */
    lateinit var app: ActivityController<MainActivity>
    lateinit var main: MainActivity
    /**
     * The intent of the last buy request; returnResult passes it back so that MainActivity
     * receives its result for that same request.
     */
    private var buyRequest: Intent? = null

    @Before
    fun openTicketTab() {
        // Installed before the dependencies are set up, so any key store lookup they make finds
        // the in-memory provider; install returns at once when the provider is already registered.
        AndroidKeyStoreStandIn.install()
        // What EulaActivity's accept button does.
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        (RuntimeEnvironment.getApplication() as AppController).initDependencies()
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = app.get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = 3 // "ticket"
        // The method returns only once the dashboard fragment is visible, so every test begins on
        // the ticket tab.
        waitUntil("ticket tab") { dashboard() != null }
    }

    /** Koin is global in the JVM; the next test's AppController starts it again. */
    @After
    fun stopApp() {
        stopKoin()
        // Clears the paid flag that some tests set, so the next test starts with the server
        // refusing payment.
        AmconService.setPaid(false)
    }

    /**
     * A check that throws counts as false, so lookups through !! on fragments that are not shown
     * yet simply retry. Each round idles the main looper before the check and sleeps 20 ms after
     * it, which gives background work time to answer. Past the 30 s deadline the failure message
     * lists the fragment tree and every visible text of the window.
     */
    fun waitUntil(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(check).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what; main shows ${tree(main.supportFragmentManager.fragments)}: ${texts(main.window.decorView)}")
            Thread.sleep(20)
        }
    }

    fun texts(view: View) = NewsHarness.texts(view)

    fun row(fragment: Fragment?, text: String) = NewsHarness.row(fragment, text)

    /** The newest visible fragment of the type, child fragments included. */
    inline fun <reified F : Fragment> shown(activity: FragmentActivity = main): F? =
        all(activity.supportFragmentManager.fragments).lastOrNull { it is F && it.isVisible } as F?

    fun tree(fragments: List<Fragment>): String = fragments.joinToString(", ", "[", "]") {
        // Renders each fragment's simple class name, marks hidden ones and nests children in
        // brackets, giving for example [A[B[]], C(hidden)[]].
        it.javaClass.simpleName + (if (it.isVisible) "" else "(hidden)") + tree(it.childFragmentManager.fragments)
    }

    /**
     * Flattens depth first with each parent before its children, so lastOrNull in shown picks the
     * deepest and most recently added match.
     */
    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    fun dashboard(): View? = shown<UserDashboardFragment>()?.view

    /**
     * Throws if the view is null or lacks the id; inside waitUntil that means not ready yet, and
     * elsewhere it fails the test.
     */
    fun click(view: View?, id: Int) = view!!.findViewById<View>(id).performClick()

    /**
     * Takes any activity, so the same steps serve the tab's login and the one shown inside
     * TicketingActivity; it only submits the form and does not wait for the outcome.
     */
    fun logIn(activity: FragmentActivity, email: String, password: String) {
        waitUntil("login screen") { shown<UserLoginFragment>(activity) != null }
        val login = shown<UserLoginFragment>(activity)!!.requireView()
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        click(login, R.id.login)
    }

    /** Logs in from the dashboard's login entry and waits for the account's entries. */
    fun logInOnTheTab(email: String, password: String) {
        click(dashboard(), R.id.login)
        logIn(main, email, password)
        // The my-tickets entry showing on the dashboard is taken as proof that the login went
        // through.
        waitUntil("logged in") { dashboard()?.findViewById<View>(R.id.myTickets)?.isShown == true }
    }

    /** The dashboard's "buy tickets": the TicketingActivity that MainActivity starts for its result. */
    fun buyTickets(): TicketingActivity {
        click(dashboard(), R.id.buyTickets)
        // Skips the message-of-the-day starts and takes the first other activity started for a
        // result; first throws if none is left.
        val started = generateSequence { shadowOf(main).nextStartedActivityForResult }.first { !StartApp.isMessageOfTheDay(it.intent) }
        assertEquals(TicketingActivity.BUY_REQUEST, started.requestCode)
        buyRequest = started.intent
        // Robolectric does not launch the started activity itself, so the test builds it from the
        // recorded intent.
        return Robolectric.buildActivity(TicketingActivity::class.java, started.intent).setup().get()
    }

    /** Hands the finished TicketingActivity's result back to MainActivity, as Android does. */
    fun returnResult(ticketing: TicketingActivity) {
        // The result code and intent are read only once the activity is finishing.
        waitUntil("purchase finished") { ticketing.isFinishing }
        shadowOf(main).receiveResult(buyRequest, shadowOf(ticketing).resultCode, shadowOf(ticketing).resultIntent)
    }

    /** From the catalogue to the product's sale screen (through the login when logged out). */
    fun openProduct(activity: TicketingActivity, category: String, product: String) {
        // Waits for the category row, then remembers which fragment instance shows the categories.
        waitUntil("category $category") { row(shown<AmconTicketCategoryFragment>(activity), category) != null }
        val categories = shown<AmconTicketCategoryFragment>(activity)
        row(categories, category)!!.performClick()
        // The product list is another instance of the same fragment type, so the wait needs a
        // fragment other than the category one, holding the product row.
        waitUntil("product $product") { shown<AmconTicketCategoryFragment>(activity).let { it !== categories && row(it, product) != null } }
        row(shown<AmconTicketCategoryFragment>(activity), product)!!.performClick()
    }

    /**
     * Buys the product from the ticket tab as Anna, paying with her direct debit (and the voucher,
     * if given), and hands the purchase's result back to MainActivity.
     */
    fun buy(category: String, product: String, price: String, voucher: String? = null, paid: String = price): TicketingActivity {
        val activity = buyTickets()
        openProduct(activity, category, product)
        // Opening a product while logged out leads to the login screen, which these credentials
        // pass.
        logIn(activity, "anna.muster@example.org", "geheim123")
        waitUntil("sale screen") { shown<PrepareSaleFragment>(activity)?.requireView()?.findViewById<View>(R.id.buy)?.isEnabled == true }
        click(shown<PrepareSaleFragment>(activity)!!.view, R.id.buy)
        waitUntil("price") { texts(shown<PaymentMethodFragment>(activity)!!.requireView()).contains(price) }
        val payment = shown<PaymentMethodFragment>(activity)!!
        click(payment.view, R.id.payment)
        waitUntil("payment methods") { row(shown<AmconPaymentListFragment>(activity), "Girokonto Sparkasse") != null }
        row(shown<AmconPaymentListFragment>(activity), "Girokonto Sparkasse")!!.performClick()
        // Back leaves the payment list for the payment method screen, whose buy button is enabled
        // only once a method is chosen.
        activity.onBackPressed()
        waitUntil("payment chosen") { payment.isVisible && payment.requireView().findViewById<View>(R.id.buy).isEnabled }
        // With a voucher, the first buy tap applies it and the shown amount must turn into paid,
        // for example 3,00 € becoming 2,00 € in SaleTest; the tap that follows moves on to the
        // cart.
        if (voucher != null) {
            payment.requireView().findViewById<EditText>(R.id.voucherEdit).setText(voucher)
            click(payment.view, R.id.buy)
            waitUntil("discount") { payment.requireView().findViewById<TextView>(R.id.amount).text == paid }
        }
        click(payment.view, R.id.buy)
        waitUntil("cart") { texts(shown<ExecuteSaleFragment>(activity)!!.requireView()).contains(product) }
        // The cart's buy button completes the sale; returnResult then waits for the activity to
        // finish.
        click(shown<ExecuteSaleFragment>(activity)!!.view, R.id.buy)
        returnResult(activity)
        return activity
    }
}
