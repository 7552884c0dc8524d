/*
 * Buys a day ticket, then checks where it ends up: in the order's tickets, in the home-screen
 * widget's rows, and in an expiry alarm whose delivery either updates the view model or posts a
 * system notification. The widget test plays the part Android would, creating the provider's
 * widget and the service's row factory itself; the expiry test delivers the alarm's intent by
 * hand.
 */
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
import de.torvero.ticketing.taf.notification.domain.TicketNotificationReceiver
import de.torvero.ticketing.taf.notification.view.NotificationViewModel
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.ticket.domain.TicketRepository
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * The kit's repositories, widget and receiver as its Koin modules join them: a paid order's
 * tickets, the ticket widget and the expiry notice.
 */
class TafShopTest : TafKitTest() {

    @Test
    fun paidOrderIssuesItsTicket() {
        // buyDayTicket returns the order's tickets; an item without a vrrTicket maps to null and
        // breaks the match.
        assertEquals(listOf("24-StundenTicket"), buyDayTicket().map { it.vrrTicket?.name })
    }

    @Test
    fun widgetListsTheIssuedTicket() {
        buyDayTicket()
        // The home-screen widget as Android sets it up: the provider's views, the service's factory.
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(TicketWidgetProvider::class.java, R.layout.widget_my_tickets)
        assertEquals("Meine Tickets", widgets.getViewFor(id).findViewById<TextView>(R.id.widgetTicketLabel).text.toString())

        val factory = Robolectric.buildService(TicketWidgetRemoteViewsService::class.java).create().get()
            .onGetViewFactory(Intent(context, TicketWidgetRemoteViewsService::class.java))
        // A RemoteViewsFactory needs onCreate before its rows are counted or read.
        factory.onCreate()
        Flowable.just(factory).await("widget rows") { it.count == 1 }
        // Called as a widget host would before it reads rows.
        factory.onDataSetChanged()
        // apply inflates the row's RemoteViews into a plain parent so its text views can be read.
        val row = factory.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals("24-StundenTicket", row.findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    fun expiryNoticeIsScheduledAndShown() {
        // a ticket for a day next week, so it expires more than three days from now
        buyDayTicket(Calendar.getInstance().apply { add(Calendar.DATE, 7) })
        // The first ticket is taken only once loading is idle and the list is not empty, so an
        // early empty list is not used.
        val ticket: OrderTicket = get<TicketRepository>().validTickets(true)
            .await("tickets") { it.isIdle && it.data.or(emptyList()).isNotEmpty() }.data.get().first()
        val viewModel = NotificationViewModel(context, get(), get())
        // scheduleNotification sets no alarm itself; it offers the ticket and a date through
        // dialogState, and setNotification with that date sets the alarm.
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
        // Runs work posted to the main thread before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(text, viewModel.notificationState.value)

        // ... otherwise it is posted as a system notification; each alarm shows once.
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        viewModel.setNotification(ticket, date)
        val again = alarms.nextScheduledAlarm!!
        TicketNotificationReceiver().onReceive(context, shadowOf(again.operation).savedIntent)
        TicketNotificationReceiver().onReceive(context, shadowOf(again.operation).savedIntent)
        // single() fails on zero or several notifications, so the two deliveries above must post
        // exactly one.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(text, shadowOf(notification).contentText.toString())
    }

}
