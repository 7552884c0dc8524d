package de.torvero.ticketing.amcon.payment.domain.util

import de.torvero.ticketing.amcon.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.amcon.payment.domain.model.PaymentType

/**
 * PaymentMethodResponse.type and PaymentType.id share these codes, so both extensions must test
 * the same constant.
 */
private const val PAYPAL = 5
private const val LOGPAY = 2

val PaymentMethodResponse.isLogPay
	get() = type == LOGPAY

val PaymentType.isLogPay
	get() = id == LOGPAY

val PaymentMethodResponse.isPayPal
	get() = type == PAYPAL

val PaymentType.isPayPal
	get() = id == PAYPAL
