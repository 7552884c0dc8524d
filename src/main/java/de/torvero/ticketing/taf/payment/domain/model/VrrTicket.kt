/*
 * Holds a ticket parsed from JSON by a Moshi-generated adapter, with @Json mapping German keys to
 * English property names. It is Serializable so it can go where Java serialization is required.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import de.torvero.ticketing.taf.configuration.Payment

import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class VrrTicket(
	@Json(name = "ticketId") val id: String?,
	@Json(name = "productName") val name: String,
	val productId: String?,
	val price: String,
	@Json(name = "ticketGueltigkeit") val validityState: OrderValidity?,
	@Json(name = "gueltigBis") val validTo: Date?,
	@Json(name = "zeitlicheGueltigkeit") val validity: String?,
	val raeumlicheGueltigkeit: String?,
	val priceLevel: String?,
	@Json(name = "personalisierung") val customer: OrderCustomer?,
	@Json(name = "geburtsdatum") val birthday: String?,
	@Json(name = "hinweis") val notice: String?,
	@Json(name = "kaufHinweis") val paymentNotice: String?,
	@Json(name = "tagescode") val code: String?,
	@Json(name = "produktverantwortlicher") val company: String?,
	@Json(name = "kundenvertragspartner") val partner: String?,
	@Json(name = "vrrTicketEntwertung") val devalue: TicketDevalue?,
	val barcode: String?,
	val purchased: Date?,
	val status: StatusInfo?,
	val ticketHtml: String?,
	val payment: Payment?,
	val orderId: String?
) : Serializable
