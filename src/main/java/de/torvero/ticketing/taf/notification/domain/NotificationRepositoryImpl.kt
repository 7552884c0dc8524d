/*
 * Keeps two sets of order ids in private SharedPreferences: tickets with a pending reminder and
 * tickets whose reminder is ignored. Each change reads a whole set, edits it and writes it back
 * under its key. A separate in-memory relay carries text to notificationState subscribers and is
 * not tied to either stored set.
 */
package de.torvero.ticketing.taf.notification.domain

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.jakewharton.rxrelay3.PublishRelay
import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable

internal class NotificationRepositoryImpl(
    context: Context
) : NotificationRepository {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("ticketing_notification", Context.MODE_PRIVATE)

    private val showNotification = PublishRelay.create<String>()

    override fun addNotificationToCalendar(orderTicket: OrderTicket) {
        val set = getNotificationCalendarSet()
        // A ticket without an orderId adds nothing, but the set is still rewritten.
        orderTicket.orderId?.let { orderId -> set += orderId }
        saveStringSet(TICKET_NOTIFICATION_SET, set)
    }

    override fun clear() {
        saveStringSet(TICKET_IGNORE_NOTIFICATION_SET, mutableSetOf())
        saveStringSet(TICKET_NOTIFICATION_SET, mutableSetOf())
    }

    override fun ignoreNotification(orderTicket: OrderTicket) {
        val set = getIgnoreNotificationSet()
        orderTicket.orderId?.let { orderId -> set += orderId }
        saveStringSet(TICKET_IGNORE_NOTIFICATION_SET, set)
    }

    override fun isNotificationIgnored(orderTicket: OrderTicket): Boolean {
        val set = getIgnoreNotificationSet()
        // Only non-null orderIds are ever added, so a null orderId yields false.
        return set.contains(orderTicket.orderId)
    }

    private fun getIgnoreNotificationSet(): MutableSet<String> =
        sharedPreferences.getStringSet(TICKET_IGNORE_NOTIFICATION_SET, mutableSetOf())
            ?: mutableSetOf()

    override fun isNotificationInCalendar(orderTicket: OrderTicket): Boolean =
        getNotificationCalendarSet().contains(orderTicket.orderId)

    /**
     * The int is compared as its decimal text, so id 42 matches a stored "42".
     */
    override fun isNotificationInCalendar(notificationId: Int): Boolean =
        getNotificationCalendarSet().contains(notificationId.toString())

    /**
     * With LATEST, a slow subscriber gets only the newest unconsumed text.
     */
    override fun notificationState(): Flowable<String> =
        showNotification.toFlowable(BackpressureStrategy.LATEST)

    /**
     * This overload emits nothing; it only drops the id, so isNotificationInCalendar(id) then
     * returns false.
     */
    override fun showNotification(notificationId: Int) {
        getNotificationCalendarSet()
            .run {
                remove(notificationId.toString())
                saveStringSet(TICKET_NOTIFICATION_SET, this)
            }
    }

    override fun showNotification(content: String) {
        showNotification.accept(content)
    }

    private fun getNotificationCalendarSet(): MutableSet<String> =
        sharedPreferences.getStringSet(TICKET_NOTIFICATION_SET, mutableSetOf())
            ?: mutableSetOf()

    @SuppressLint("CommitPrefEdits")
    private fun saveStringSet(
        key: String,
        set: MutableSet<String>
    ) {
        // Two separate asynchronous edits, applied in order: first the key is cleared, then the
        // set is written.
        sharedPreferences.edit().remove(key).apply()
        sharedPreferences.edit().putStringSet(key, set).apply()
    }

    companion object {
        private const val TICKET_NOTIFICATION_SET = "TICKET_NOTIFICATION_SET"
        private const val TICKET_IGNORE_NOTIFICATION_SET = "TICKET_IGNORE_NOTIFICATION_SET"
    }
}
