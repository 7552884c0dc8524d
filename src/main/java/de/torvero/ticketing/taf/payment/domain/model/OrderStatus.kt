/*
 * Lists fifteen order states; declaration order fixes each ordinal, so inserting a constant shifts
 * the ordinals of all that follow it.
 */
package de.torvero.ticketing.taf.payment.domain.model

enum class OrderStatus {
    OPEN,
    PROCESS,
    FINISHED,
    WAITING_FOR_PAYMENT,
    PAYMENT_RECEIVED,
    PAYMENT_DECLINED,
    ABORTED,
    REFUND_SUCCESSFUL,
    REFUND_NOT_SUCCESSFUL,
    ABORTED_REFUND_SUCCESSFUL,
    ABORTED_REFUND_NOT_SUCCESSFUL,
    BAD_BUY_REFUND_SUCCESSFUL,
    BAD_BUY_REFUND_NOT_SUCCESSFUL,
    LOCKED,
    UNKNOWN
}
