package de.torvero.ticketing.taf

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.app.Activity
import de.torvero.ticketing.core.di.SmartRoutingSetting
import de.torvero.ticketing.taf.di.AppSetting
import de.torvero.ticketing.taf.di.BikeBoxSetting
import de.torvero.ticketing.taf.di.TafApiSetting
import de.torvero.ticketing.taf.di.initTafKit
import de.torvero.ticketing.core.domain.AndroidKeyStoreStandIn
import de.torvero.ticketing.core.rx.State
import de.torvero.ticketing.kit.user.domain.model.LoginCredential
import de.torvero.ticketing.kit.user.domain.repository.UserSessionRepository
import de.torvero.ticketing.taf.basket.domain.repository.BasketRepository
import de.torvero.ticketing.taf.configuration.Payment
import de.torvero.ticketing.taf.notification.domain.TicketNotificationReceiver
import de.torvero.ticketing.taf.notification.view.NotificationViewModel
import de.torvero.ticketing.taf.option.domain.repository.ProductOptionRepository
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.repository.PaymentRepository
import de.torvero.ticketing.taf.payment.domain.repository.SaleRepository
import de.torvero.ticketing.taf.payment.domain.repository.ValidationRepository
import de.torvero.ticketing.taf.product.domain.model.ProductConfigType
import de.torvero.ticketing.taf.product.domain.repository.ProductRepository
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import de.torvero.ticketing.taf.widget.TicketWidgetRemoteViewsFactory
import io.reactivex.rxjava3.core.Flowable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import standin.TafService
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The TAF kit as core/TafTicketingExt.kt sets it up (initTafKit through initTafTicketing) against
 * the stand-in ticket shop: catalogue, options into the basket, ordering (unpaid), tickets with
 * their widget and expiry notice, and the login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TafShopTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            StandInServer.start()
        }
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKit() {
        AndroidKeyStoreStandIn.install()
        initTafKit(
            context = context,
            debug = false,
            apiSetting = TafApiSetting(serverVersion = "prod", clientId = "", clientSecret = ""),
            smartRoutingSetting = SmartRoutingSetting(serverVersion = "prod", bundleIdentifier = "de.torvero.muenster", appVersion = "Android 15---3.5.6"),
            bikeBoxSetting = BikeBoxSetting(infoUrl = "https://bge.tafmobile.de/storefront/DeinRadschloss.action?webview=1", showDisclaimer = false, true),
            appSetting = AppSetting(mainActivityClass = Activity::class.java),
            showAcceptPrivacyPolicy = false
        )
    }

    @After
    fun stopKit() {
        stopKoin()
        TafService.setPaid(false)
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    /**
     * The first value of the stream that passes the check (the main looper is kept running); the
     * trigger runs once the stream is subscribed.
     */
    private fun <T : Any> Flowable<T>.await(what: String, trigger: () -> Unit = {}, check: (T) -> Boolean): T {
        val values = CopyOnWriteArrayList<T>()
        val disposable = subscribe({ values.add(it) }, { fail("$what failed: $it") })
        try {
            trigger()
            val end = System.currentTimeMillis() + 20_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                values.firstOrNull(check)?.let { return it }
                Thread.sleep(20)
            }
            fail("timed out waiting for $what, got $values")
            throw AssertionError()
        } finally {
            disposable.dispose()
        }
    }

    private fun logIn(email: String, password: String) {
        get<UserSessionRepository>().login(LoginCredential(email, password))
    }

    /** Logs the customer in and waits for the session. */
    private fun logInAsClara() {
        get<UserSessionRepository>().loggedInState()
            .await("logged in", { logIn("clara.kunde@example.org", "fahrkarte7") }) { it.data.or(false) }
    }

    /** The 24-hour ticket for two persons on the given day, put into the basket. */
    private fun putDayTicketInBasket(day: Calendar) {
        val product = get<ProductRepository>().categories()
            .await("catalogue") { it.isIdle && it.data.isPresent }.data.get()
            .flatMap { it.products }.first { it.name == "24-StundenTicket" }
        val options = get<ProductOptionRepository>()
        options.selectProduct(product)
        val option = product.options.first()
        options.loadConfigs(true, option)
        val configs = options.configState.await("configs") { it.first.size == 2 }.first.map { it.config }
        options.changeConfig(true, day.time, configs.first { it.type == ProductConfigType.TAG })
        options.changeConfig(true, 2, configs.first { it.type == ProductConfigType.PERSONENANZAHL })
        options.configState.await("chosen options") { (states, _) -> states.all { it.state != null } }
        assertEquals(State.idle(true), get<BasketRepository>().addToBasket(true).await("basket") { !it.isLoading })
    }

    @Test
    fun catalogueListsTheStandInsCategoriesAndProducts() {
        val categories = get<ProductRepository>().categories()
            .await("catalogue") { it.isIdle && it.data.isPresent }.data.get()

        assertEquals(listOf("Einzeltickets", "Zeittickets"), categories.map { it.name })
        assertEquals(
            listOf("EinzelTicket Erwachsene", "4erTicket Erwachsene"),
            categories.first().products.map { it.name }
        )
    }

    @Test
    fun productWithItsOptionsGoesIntoTheBasket() {
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        putDayTicketInBasket(day)

        val items = get<BasketRepository>().state.await("basket items") { it.isIdle && it.data.or(emptyList()).isNotEmpty() }.data.get()
        assertEquals(listOf("24-StundenTicket"), items.map { it.second.product.name })
        assertEquals("24-StundenTicket", items.first().first.get().name)
        val validity = items.first().second.configs.first().day!!.validity
        assertEquals(String.format("%1\$tY-%1\$tm-%1\$td", day), validity)
        assertEquals("7,60 €", get<BasketRepository>().totalPrice.await("total") { it.isNotEmpty() })
    }

    @Test
    fun orderWaitsForPaymentWhileThePaymentProviderAnswersUnpaid() {
        putDayTicketInBasket(Calendar.getInstance())
        get<PaymentRepository>().selectPayment(Payment.BILLPAY)
        val validated = get<ValidationRepository>().validation(Payment.BILLPAY).await("validation") { it.isIdle && it.data.isPresent }
        assertTrue(validated.data.get().totals.any { it.price.contains("7,60 €") })

        val sale = get<SaleRepository>()
        sale.buy()
        val payment = sale.paymentState().await("payment") { it.isIdle && it.data.isPresent }.data.get()
        assertTrue(payment.paymentRequired)
        assertTrue(payment.inputRequired)

        val answer = sale.payWithDirectRequest(payment.requestUrl).await("payment answer") { it.isIdle }.data.get()
        assertFalse(answer.status)
    }

    @Test
    fun paidOrderIssuesItsTicket() {
        putDayTicketInBasket(Calendar.getInstance())
        get<ValidationRepository>().validation(Payment.CREDITCARD).await("validation") { it.isIdle && it.data.isPresent }
        TafService.setPaid(true)
        val sale = get<SaleRepository>()
        sale.buy()
        val payment = sale.paymentState().await("payment") { it.isIdle && it.data.isPresent }.data.get()
        assertFalse(payment.inputRequired)
        assertTrue(sale.payWithDirectRequest(payment.requestUrl).await("payment answer") { it.isIdle }.data.get().status)

        val tickets = sale.purchasedOrder().await("purchased order") { it.isIdle && it.data.isPresent }.data.get()
        assertEquals(listOf("24-StundenTicket"), tickets.map { it.vrrTicket?.name })
    }

    @Test
    fun loggedInCustomerSeesTheIssuedTicketInTheWidget() {
        logInAsClara()

        val tickets = get<TicketRepository>().validTickets(true).await("tickets") { it.isIdle && it.data.isPresent }.data.get()
        assertEquals(listOf("24-StundenTicket"), tickets.map { it.vrrTicket?.name })

        val factory = get<TicketWidgetRemoteViewsFactory>()
        factory.onCreate()
        Flowable.just(factory).await("widget rows") { it.count == 1 }
        factory.onDataSetChanged()
        assertEquals(de.torvero.ticketing.R.layout.widget_ticket_item, factory.getViewAt(0).layoutId)
    }

    @Test
    fun expiryNoticeIsScheduledAndShown() {
        logInAsClara()
        val ticket: OrderTicket = get<TicketRepository>().validTickets(true)
            .await("tickets") { it.isIdle && it.data.or(emptyList()).isNotEmpty() }.data.get().first()
        val viewModel = NotificationViewModel(context, get(), get())
        viewModel.scheduleNotification(ticket)
        val (offered, date) = viewModel.dialogState.value!!
        assertEquals(ticket, offered)
        viewModel.setNotification(ticket, date)

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals(date.time, alarm.triggerAtTime)
        val text = "Ihr Ticket 24-StundenTicket läuft in drei Tagen ab."

        // In the foreground the notice goes to the open ticket list (the view model's state) ...
        TicketNotificationReceiver().onReceive(context, shadowOf(alarm.operation).savedIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(text, viewModel.notificationState.value)

        // ... otherwise it is posted as a system notification; each alarm shows once.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        viewModel.setNotification(ticket, date)
        val again = alarms.nextScheduledAlarm!!
        TicketNotificationReceiver().onReceive(context, shadowOf(again.operation).savedIntent)
        TicketNotificationReceiver().onReceive(context, shadowOf(again.operation).savedIntent)
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(text, shadowOf(notification).contentText.toString())
    }

    @Test
    fun wrongPasswordIsRefusedAtLogin() {
        val state = get<UserSessionRepository>().loginState()
            .await("login", { logIn("clara.kunde@example.org", "falsch") }) { it.isError }
        assertEquals("E-Mail-Adresse oder Passwort ist falsch.", (state as State.Error).error.message)
        assertFalse(get<UserSessionRepository>().loggedInState().await("session") { !it.isLoading }.data.or(false))
    }
}
