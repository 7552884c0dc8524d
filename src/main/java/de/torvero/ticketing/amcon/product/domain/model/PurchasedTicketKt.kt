/*
 * Reports whether the ticket's order needs payment verification and has a non-empty verification
 * URL.
 */
@file:JvmName("PurchasedTicketKt")

package de.torvero.ticketing.amcon.product.domain.model

fun PurchasedTicket.paymentNeedVerify(): Boolean =
    order.status == OrderStatus.PaymentVerificationRequired && !order.urlToVerification.isNullOrEmpty()
