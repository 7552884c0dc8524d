/*
 * Lists the payment kinds; Moshi's standard enum adapter uses each constant's name, such as
 * "Sepa", as its JSON string.
 */
package de.torvero.ticketing.heag.payment.domain.model

enum class PaymentType {
    Visa, Master, AmericanExpress, Jcb, DinersClub, Sepa, PayPalOneTime, PayPalFuturePayments,
    Mno, ApplePay, GooglePay, PayDirect, Sofort, Invoice, Prepaid, GiroPay, ProjectSpecific,
    Null, CreditCardOrDebit, ExternalPaymentCreditCard, ExternalPaymentProviderSepa;
}
