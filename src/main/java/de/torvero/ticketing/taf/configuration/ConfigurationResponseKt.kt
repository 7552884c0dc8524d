/*
 * Only DIMOCO returns true, for both a Payment and a PaymentConfig.
 */
package de.torvero.ticketing.taf.configuration

internal fun Payment.onlyAnonymousAllowed(): Boolean = this == Payment.DIMOCO

internal fun PaymentConfig.onlyAnonymousAllowed(): Boolean = this.payment.onlyAnonymousAllowed()
