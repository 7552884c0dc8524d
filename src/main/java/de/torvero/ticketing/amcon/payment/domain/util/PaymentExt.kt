/*
 * Extension checks that classify a payment method or payment type by comparing its numeric id with
 * the fixed PayPal and LogPay ids.
 */
package de.torvero.ticketing.amcon.payment.domain.util

import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType

private const val PAYPAL = 5
private const val LOGPAY = 2

/**
 * A method response holds the id in type, while a PaymentType holds it in id; both are compared
 * with the same constants.
 */
fun PaymentMethodResponse.isLogPay() = type == LOGPAY

fun PaymentType.isLogPay() = id == LOGPAY

fun PaymentMethodResponse.isPayPal() = type == PAYPAL

fun PaymentType.isPayPal() = id == PAYPAL
