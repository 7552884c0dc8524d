package de.torvero.ticketing.taf

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import de.torvero.ticketing.R
import de.torvero.ticketing.taf.widget.TicketWidgetProvider
import de.torvero.ticketing.taf.widget.TicketWidgetRemoteViewsService
import org.robolectric.Robolectric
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
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.TafService
import java.util.Calendar

/**
 * The kit's repositories, widget and receiver as its Koin modules join them: a paid order's
 * tickets, the ticket widget and the expiry notice.
 */
class TafShopTest : TafKitTest() {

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
    fun widgetListsTheIssuedTicket() {
        logInAsClara()
        // The home-screen widget as Android sets it up: the provider's views, the service's factory.
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(TicketWidgetProvider::class.java, R.layout.widget_my_tickets)
        assertEquals("Meine Tickets", widgets.getViewFor(id).findViewById<TextView>(R.id.widgetTicketLabel).text.toString())

        val factory = Robolectric.buildService(TicketWidgetRemoteViewsService::class.java).create().get()
            .onGetViewFactory(Intent(context, TicketWidgetRemoteViewsService::class.java))
        factory.onCreate()
        Flowable.just(factory).await("widget rows") { it.count == 1 }
        factory.onDataSetChanged()
        val row = factory.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals("24-StundenTicket", row.findViewById<TextView>(R.id.name).text.toString())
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

}
