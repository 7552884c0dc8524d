/*
 * Declares how order tickets are marked as having a pending calendar reminder or as ignored, and
 * how notification text is pushed to observers as a Flowable.
 */
package de.torvero.ticketing.taf.notification.domain

import de.torvero.ticketing.taf.payment.domain.model.OrderTicket
import io.reactivex.rxjava3.core.Flowable

interface NotificationRepository {

    fun addNotificationToCalendar(orderTicket: OrderTicket)

    fun isNotificationInCalendar(orderTicket: OrderTicket): Boolean

    /**
     * Same pending set as the ticket overload, matched by a numeric id.
     */
    fun isNotificationInCalendar(notificationId: Int): Boolean

    fun isNotificationIgnored(orderTicket: OrderTicket): Boolean

    fun showNotification(notificationId: Int)

    fun showNotification(content: String)

    fun notificationState(): Flowable<String>

    fun clear()

    fun ignoreNotification(orderTicket: OrderTicket)
}
