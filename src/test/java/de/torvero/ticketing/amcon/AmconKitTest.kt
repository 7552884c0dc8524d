package de.torvero.ticketing.amcon

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.torvero.ticketing.R
import de.torvero.ticketing.amcon.di.AmconApiSetting
import de.torvero.ticketing.amcon.di.initAmconKit
import de.torvero.ticketing.amcon.payment.view.ui.AmconPaymentListFragment
import de.torvero.ticketing.amcon.product.view.ui.AmconTicketCategoryFragment
import de.torvero.ticketing.amcon.sale.view.ui.ExecuteSaleFragment
import de.torvero.ticketing.amcon.sale.view.ui.PaymentMethodFragment
import de.torvero.ticketing.amcon.sale.view.ui.PrepareSaleFragment
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import de.torvero.ticketing.kit.TicketingActivity
import de.torvero.ticketing.kit.user.ui.UserLoginFragment
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AmconService
import standin.StandInServer

/**
 * Runs the amcon kit as AppController starts it (initAmconKit with the build's settings) against
 * the stand-in server, and walks its screens in TicketingActivity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class AmconKitTest {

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
        initAmconKit(
            RuntimeEnvironment.getApplication(),
            SmartRoutingSetting(serverVersion = "prod", bundleIdentifier = "com.example.transitapp", appVersion = "Android 15---3.5.6"),
            AmconApiSetting(debug = false, clientId = "client", version = "muenster")
        )
    }

    @After
    fun stopKit() {
        stopKoin()
        AmconService.setPaid(false)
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

    /** Lets the requests in flight (e.g. the user reload after a login) come back. */
    fun settle() {
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown row of the fragment's list that holds the text, or null. */
    fun row(fragment: Fragment?, text: String): View? {
        val list = fragment?.view?.findViewById<RecyclerView>(R.id.list) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(text) }
    }

    /** The newest visible fragment of the type, child fragments included. */
    inline fun <reified F : Fragment> shown(activity: TicketingActivity): F? =
        all(activity.supportFragmentManager.fragments).lastOrNull { it is F && it.isVisible } as F?

    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    fun ticketing(): TicketingActivity = Robolectric.buildActivity(TicketingActivity::class.java).setup().get()

    /** From the catalogue to the product's sale screen (through the login when logged out). */
    fun openProduct(activity: TicketingActivity, category: String, product: String) {
        waitUntil("category $category") { row(shown<AmconTicketCategoryFragment>(activity), category) != null }
        val categories = shown<AmconTicketCategoryFragment>(activity)
        row(categories, category)!!.performClick()
        waitUntil("product $product") { shown<AmconTicketCategoryFragment>(activity).let { it !== categories && row(it, product) != null } }
        row(shown<AmconTicketCategoryFragment>(activity), product)!!.performClick()
    }

    fun logIn(activity: TicketingActivity, email: String, password: String) {
        waitUntil("login screen") { shown<UserLoginFragment>(activity) != null }
        val login = shown<UserLoginFragment>(activity)!!.requireView()
        login.findViewById<EditText>(R.id.email).setText(email)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<View>(R.id.login).performClick()
    }

    /** Prepares the product's sale, pays it with the named payment method and returns the sale's screen. */
    fun buy(activity: TicketingActivity, category: String, product: String, price: String, payment: String): ExecuteSaleFragment {
        openProduct(activity, category, product)
        if (shown<PrepareSaleFragment>(activity) == null) logIn(activity, "anna.muster@example.org", "geheim123")
        waitUntil("sale screen") { shown<PrepareSaleFragment>(activity)?.requireView()?.findViewById<View>(R.id.buy)?.isEnabled == true }
        shown<PrepareSaleFragment>(activity)!!.requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("price") { texts(shown<PaymentMethodFragment>(activity)!!.requireView()).contains(price) }
        val paymentStep = shown<PaymentMethodFragment>(activity)!!
        paymentStep.requireView().findViewById<View>(R.id.payment).performClick()
        waitUntil("payment methods") { row(shown<AmconPaymentListFragment>(activity), payment) != null }
        row(shown<AmconPaymentListFragment>(activity), payment)!!.performClick()
        activity.onBackPressed()
        waitUntil("payment chosen") { paymentStep.isVisible && paymentStep.requireView().findViewById<View>(R.id.buy).isEnabled }
        paymentStep.requireView().findViewById<View>(R.id.buy).performClick()
        waitUntil("cart") { texts(shown<ExecuteSaleFragment>(activity)!!.requireView()).contains(product) }
        return shown<ExecuteSaleFragment>(activity)!!
    }
}
