/*
 * Turns repository events and tickets into UI state and reminder alarms. Strings from the
 * repository reach notificationState once per distinct value. scheduleNotification computes a
 * reminder date and posts the ticket with it to dialogState once per order id. setNotification
 * then arms a one-shot broadcast to TicketNotificationReceiver and records it in the repository.
 * After that, and after notShowNotification, getNotificationDate yields null for that ticket.
 */
package de.torvero.ticketing.taf.notification.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import de.torvero.ticketing.R
import de.torvero.ticketing.core.rx.RxViewModel
import de.torvero.ticketing.core.util.now
import de.torvero.ticketing.taf.notification.domain.NotificationRepository
import de.torvero.ticketing.taf.notification.domain.TicketNotificationReceiver
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import de.torvero.ticketing.taf.payment.domain.model.isValid

import java.util.Calendar
import java.util.Date
import java.util.HashSet

class NotificationViewModel(
        private val context: Context,
        private val alarmManager: AlarmManager,
        private val notificationRepository: NotificationRepository
) : RxViewModel() {

    val notificationState: MutableLiveData<String> = MutableLiveData()
    val dialogState: MutableLiveData<Pair<OrderTicket, Date>> = MutableLiveData()

    /**
     * Holds every string already posted, so a repeated repository emission is not shown again
     * while this view model lives.
     */
    private val notificationMap = HashSet<String>()
    /**
     * Holds the order ids whose dialog was already posted.
     */
    private val dialogMap = HashSet<String>()

    init {
        launch {
            notificationRepository.notificationState().subscribe {
                if(!notificationMap.contains(it)) {
                    notificationMap.add(it)
                    notificationState.value = it
                }
            }
        }
    }

    // Reminder date: three days before the ticket expires, at noon,
    // provided the ticket is still valid for more than three days.
    private fun getNotificationDate(orderTicket: OrderTicket): Date? {
        if(!orderTicket.isValid(now())) {
            return null
        }
        // The VRR ticket takes precedence over the bike box ticket; with neither, or with no
        // validTo, there is no reminder.
        val validTo = (if(orderTicket.vrrTicket != null) {
            orderTicket.vrrTicket?.validTo
        } else if(orderTicket.bikeBoxTicket != null) {
            orderTicket.bikeBoxTicket?.validTo
        } else {
            null
        }) ?: return null

        if(notificationRepository.isNotificationIgnored(orderTicket)) {
            return null
        }

        if(notificationRepository.isNotificationInCalendar(orderTicket)) {
            return null
        }

        // Example: now is the 1st at 10:00 and validTo is the 10th at 09:00, so the reminder is
        // the 7th at 12:00. If validTo were the 3rd, it would not be after the 4th at 10:00, so
        // the result is null.
        val nowDate = Calendar.getInstance()
        nowDate.add(Calendar.DATE, 3)

        if(validTo.after(nowDate.time)) {
            return Calendar.getInstance().apply {
                time = validTo
                add(Calendar.DATE, -3)
                set(Calendar.HOUR_OF_DAY, 12)
                set(Calendar.MINUTE, 0)
            }.time
        }

        return null
    }

    private fun getNotificationIntent(orderTicket: OrderTicket): Intent? {
        // Checks the bike box ticket first, the reverse of the order in getNotificationDate.
        val text = if(orderTicket.bikeBoxTicket != null) {
            context.getString(R.string.dialog_bike_box_ticket_invalid_soon)
        } else if(orderTicket.vrrTicket != null) {
            context.getString(R.string.dialog_ticket_invalid_soon, orderTicket.vrrTicket?.name)
        } else {
            null
        }

        return if(text != null) {
            Intent(context, TicketNotificationReceiver::class.java).apply {
                putExtra("notification-id", orderTicket.orderId?.toInt())
                putExtra("notification-text", text)
            }
        } else {
            null
        }

    }

    /**
     * The order id is also the request code, so each order gets its own PendingIntent; a null id
     * falls back to 0. FLAG_ONE_SHOT lets the intent fire only once.
     */
    private fun getPendingIntent(orderTicket: OrderTicket): PendingIntent? {
        return getNotificationIntent(orderTicket)?.let { intent ->
            PendingIntent.getBroadcast(context, orderTicket.orderId?.toInt() ?: 0, intent, PendingIntent.FLAG_ONE_SHOT)
        }
    }

    fun notShowNotification(orderTicket: OrderTicket) {
        notificationRepository.ignoreNotification(orderTicket)

    }

    fun scheduleNotification(orderTicket: OrderTicket) {
        val date = getNotificationDate(orderTicket)
        // A null order id is never recorded, so its dialog can be posted again.
        if(date != null && !dialogMap.contains(orderTicket.orderId)) {
            orderTicket.orderId?.let {
                dialogMap.add(it)
            }
            dialogState.value = Pair(orderTicket, date)
        }
    }

    fun setNotification(orderTicket: OrderTicket, alarmDate: Date) {
        getPendingIntent(orderTicket)?.let {
            // RTC_WAKEUP reads alarmDate as wall-clock time and wakes the device.
            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmDate.time, it)
            notificationRepository.addNotificationToCalendar(orderTicket)
        }
    }
}
