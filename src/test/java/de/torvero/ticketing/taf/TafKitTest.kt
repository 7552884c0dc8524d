/*
 * Starts the bus guide app's TAF kit under Robolectric for each test and gives subclasses helpers
 * that wait on RxJava streams and screens. startKit marks the EULA as done, runs the app's
 * dependency set-up and then joins the TAF kit. stopKit stops Koin and unsets the payment. await
 * subscribes before it runs its trigger and drives the main looper itself, so values posted there
 * arrive during the wait. The login and purchase helpers build on await: the login waits for the
 * anonymous session first, and the purchase goes through catalogue, options, basket, validation,
 * sale and order in that order.
 */
package de.torvero.ticketing.taf

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.belsanex.busguide.NewsHarness
import de.belsanex.busguide.core.AppController
import de.belsanex.busguide.core.domain.ConfigPreferences
import de.belsanex.busguide.core.initTafTicketing
import de.belsanex.busguide.eula.EulaActivity
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import io.reactivex.rxjava3.core.Flowable
import jonathanfinerty.once.Once
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.TafService
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app started as Android starts it (AppController, the manifest's application, with the EULA
 * accepted), then the TAF kit joined as AppController's TAF branch of ticketingAction joins it
 * (initTafTicketing, which calls initTafKit), against the stand-in ticket shop; with helpers to
 * wait for streams and screens.
 */
@RunWith(RobolectricTestRunner::class)
abstract class TafKitTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandInServer.start()
        }
    }

    /**
     * startKit casts this to AppController, which holds as the manifest names it as the
     * application.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKit() {
        AndroidKeyStoreStandIn.install()
        // What EulaActivity's accept button does.
        Once.markDone(EulaActivity.SHOW_DRAWING_EULA_DIALOG)
        (context as AppController).initDependencies()
        // Passes the app's own isEvagVersion() flag from ConfigPreferences, so the kit is joined
        // with the same argument the app uses.
        context.initTafTicketing(ConfigPreferences.getInstance(context).isEvagVersion())
    }

    @After
    fun stopKit() {
        // Clears the global Koin context, so the next startKit registers again from empty.
        stopKoin()
        // Unsets the payment, so the next test's purchases fail unless it pays.
        TafService.setPaid(false)
    }

    /**
     * Looks up a dependency by type in Koin. It works only between startKit and stopKit.
     */
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * The first value of the stream that passes the check, driving the main looper while the
     * stand-in answers (bounded generously for a loaded machine); the trigger runs once the stream
     * is subscribed.
     */
    fun <T : Any> Flowable<T>.await(what: String, trigger: () -> Unit = {}, check: (T) -> Boolean): T {
        // Values can arrive on the emitting thread while the loop reads them, so the list is a
        // thread-safe copy-on-write list.
        val values = CopyOnWriteArrayList<T>()
        // Subscribing before trigger runs means a value emitted by the trigger is not missed. A
        // stream error calls fail with its label.
        val disposable = subscribe({ values.add(it) }, { fail("$what failed: $it") })
        try {
            trigger()
            // Deadline of 30 seconds. Each round idles the main looper, checks, then sleeps 20 ms,
            // so there are about 1500 rounds at most.
            val end = System.currentTimeMillis() + 30_000
            while (System.currentTimeMillis() < end) {
                // Runs the tasks posted to the main looper, which Robolectric holds until the
                // looper is idled.
                shadowOf(Looper.getMainLooper()).idle()
                // Returns the first passing value in arrival order, even if newer values have come
                // since.
                values.firstOrNull(check)?.let { return it }
                Thread.sleep(20)
            }
            fail("timed out waiting for $what, got $values")
            // fail always throws. The throw ends the block, so no value of type T is needed here.
            throw AssertionError()
        } finally {
            // Disposed on every exit, return or failure alike, so the subscription ends with the
            // call.
            disposable.dispose()
        }
    }

    /**
     * An exception inside check counts as false, so checks may use !! on screens not shown yet.
     */
    fun waitUntil(what: String, check: () -> Boolean) = NewsHarness.waitFor(what) { runCatching(check).getOrDefault(false) }

    /** The anonymous session the kit opens first. */
    fun anonymousSession() {
        // tokenState emits booleans, and the wait ends at the first true.
        get<UserSessionRepository>().tokenState().await("anonymous session") { it }
    }

    /**
     * Logs the customer in and waits for the session; first the anonymous session that the kit
     * opens on its own, as a user's login comes after it (else its late token could follow hers).
     */
    fun logInAsClara() {
        anonymousSession()
        // The login runs as the trigger, after the subscription, so the state it causes is seen.
        // Missing data counts as false.
        get<UserSessionRepository>().loggedInState()
            .await("logged in", { get<UserSessionRepository>().login(LoginCredential("clara.kunde@example.org", "fahrkarte7")) }) { it.data.or(false) }
    }

    /**
     * The 24-hour ticket for two persons on the given day, put into the basket, bought and paid by
     * credit card (the test's own call lets the payment pass); the paid order's tickets.
     */
    fun buyDayTicket(day: Calendar = Calendar.getInstance()): List<OrderTicket> {
        // Waits for an idle, loaded catalogue, then takes the product by name across all
        // categories.
        val product = get<ProductRepository>().categories()
            .await("catalogue") { it.isIdle && it.data.isPresent }.data.get()
            .flatMap { it.products }.first { it.name == "24-StundenTicket" }
        val options = get<ProductOptionRepository>()
        // The product is selected before the configs of its first option are loaded.
        options.selectProduct(product)
        val option = product.options.first()
        options.loadConfigs(true, option)
        // The wait ends when the option shows exactly two configs. Both the day and the person
        // count are picked from them below.
        val configs = options.configState.await("configs") { it.first.size == 2 }.first.map { it.config }
        // The day is passed as a Date to the TAG config.
        options.changeConfig(true, day.time, configs.first { it.type == ProductConfigType.TAG })
        // The PERSONENANZAHL config is set to 2.
        options.changeConfig(true, 2, configs.first { it.type == ProductConfigType.PERSONENANZAHL })
        // Waits until every config has a chosen state, so the basket receives complete options.
        options.configState.await("chosen options") { (states, _) -> states.all { it.state != null } }
        // The basket call must end not loading, in the idle state with true.
        assertEquals(State.idle(true), get<BasketRepository>().addToBasket(true).await("basket") { !it.isLoading })

        // The credit card validation must have loaded data before the sale starts.
        get<ValidationRepository>().validation(Payment.CREDITCARD).await("validation") { it.isIdle && it.data.isPresent }
        // Set just before buy, so only this sale is paid.
        TafService.setPaid(true)
        val sale = get<SaleRepository>()
        sale.buy()
        // The payment data holds the request URL that the direct request below uses.
        val payment = sale.paymentState().await("payment") { it.isIdle && it.data.isPresent }.data.get()
        // The payment must need no input from the user, so it can be completed by the direct
        // request alone.
        assertFalse(payment.inputRequired)
        // The payment answer's status must be true, meaning the payment went through.
        assertTrue(sale.payWithDirectRequest(payment.requestUrl).await("payment answer") { it.isIdle }.data.get().status)
        // Read last, after the payment answer, and returned as the order's tickets.
        return sale.purchasedOrder().await("purchased order") { it.isIdle && it.data.isPresent }.data.get()
    }

    fun texts(view: View) = NewsHarness.texts(view)

    /**
     * Finds the row showing the text within the fragment, as NewsHarness looks it up.
     */
    fun row(fragment: Fragment?, text: String) = NewsHarness.row(fragment, text)

    /** The newest visible fragment of the type, child fragments included. */
    inline fun <reified F : Fragment> shown(activity: FragmentActivity): F? =
        all(activity.supportFragmentManager.fragments).lastOrNull { it is F && it.isVisible } as F?

    fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
}
