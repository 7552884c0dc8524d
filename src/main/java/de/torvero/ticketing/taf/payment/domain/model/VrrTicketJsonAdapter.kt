/*
 * Converts a VrrTicket to and from a JSON object whose keys are mostly German and differ from the
 * Kotlin property names. Reading looks up each key in a fixed options table, stores the value in a
 * local variable, skips unknown keys, and then requires productName and price before it builds the
 * ticket. Writing emits the same 23 keys in the same order. The value adapters are looked up once
 * from the Moshi instance when the adapter is constructed, and both directions use them.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import de.torvero.ticketing.taf.configuration.Payment

import java.util.Date

/**
 * Moshi JSON adapter for [VrrTicket].
 */
class VrrTicketJsonAdapter(moshi: Moshi) : JsonAdapter<VrrTicket>() {
    /**
     * The position of each key here is the index that selectName returns, and the branches in
     * fromJson rely on it. For example, "price" is at index 3 and is handled by branch 3. If this
     * list is reordered without also renumbering those branches, values land in the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ticketId", "productName", "productId", "price", "ticketGueltigkeit", "gueltigBis",
        "zeitlicheGueltigkeit", "raeumlicheGueltigkeit", "priceLevel", "personalisierung", "geburtsdatum", "hinweis",
        "kaufHinweis", "tagescode", "produktverantwortlicher", "kundenvertragspartner", "vrrTicketEntwertung",
        "barcode", "purchased", "status", "ticketHtml", "payment", "orderId"
    )

    /**
     * This single adapter reads and writes every optional string field, not only the ticket id.
     * The last argument is just the field name that is passed along with the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This adapter is used only for productName and price, which the ticket requires. At both call
     * sites, a null result is turned into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableOrderValidityAdapter: JsonAdapter<OrderValidity?> =
        moshi.adapter(OrderValidity::class.java, emptySet(), "validityState")

    /**
     * Both gueltigBis and purchased are read and written through this one Date adapter.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "validTo")

    private val nullableOrderCustomerAdapter: JsonAdapter<OrderCustomer?> =
        moshi.adapter(OrderCustomer::class.java, emptySet(), "customer")

    private val nullableTicketDevalueAdapter: JsonAdapter<TicketDevalue?> =
        moshi.adapter(TicketDevalue::class.java, emptySet(), "devalue")

    private val nullableStatusInfoAdapter: JsonAdapter<StatusInfo?> =
        moshi.adapter(StatusInfo::class.java, emptySet(), "status")

    private val nullablePaymentAdapter: JsonAdapter<Payment?> =
        moshi.adapter(Payment::class.java, emptySet(), "payment")

    /**
     * Every local starts as null, so a key absent from the JSON leaves its property null. If a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VrrTicket {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var productId: String? = null
        var price: String? = null
        var validityState: OrderValidity? = null
        var validTo: Date? = null
        var validity: String? = null
        var raeumlicheGueltigkeit: String? = null
        var priceLevel: String? = null
        var customer: OrderCustomer? = null
        var birthday: String? = null
        var notice: String? = null
        var paymentNotice: String? = null
        var code: String? = null
        var company: String? = null
        var partner: String? = null
        var devalue: TicketDevalue? = null
        var barcode: String? = null
        var purchased: Date? = null
        var status: StatusInfo? = null
        var ticketHtml: String? = null
        var payment: Payment? = null
        var orderId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // When selectName returns -1, the unmatched name has not been consumed yet. It
                    // must be skipped before its value, or the reader would stay on the name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                // This branch covers productName being present but set to JSON null. A productName
                // that is missing altogether is reported after the loop as a missing property.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "productName", reader)

                2 -> productId = nullableStringAdapter.fromJson(reader)
                3 -> price = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                4 -> validityState = nullableOrderValidityAdapter.fromJson(reader)
                5 -> validTo = nullableDateAdapter.fromJson(reader)
                6 -> validity = nullableStringAdapter.fromJson(reader)
                7 -> raeumlicheGueltigkeit = nullableStringAdapter.fromJson(reader)
                8 -> priceLevel = nullableStringAdapter.fromJson(reader)
                9 -> customer = nullableOrderCustomerAdapter.fromJson(reader)
                10 -> birthday = nullableStringAdapter.fromJson(reader)
                11 -> notice = nullableStringAdapter.fromJson(reader)
                12 -> paymentNotice = nullableStringAdapter.fromJson(reader)
                13 -> code = nullableStringAdapter.fromJson(reader)
                14 -> company = nullableStringAdapter.fromJson(reader)
                15 -> partner = nullableStringAdapter.fromJson(reader)
                16 -> devalue = nullableTicketDevalueAdapter.fromJson(reader)
                17 -> barcode = nullableStringAdapter.fromJson(reader)
                18 -> purchased = nullableDateAdapter.fromJson(reader)
                19 -> status = nullableStatusInfoAdapter.fromJson(reader)
                20 -> ticketHtml = nullableStringAdapter.fromJson(reader)
                21 -> payment = nullablePaymentAdapter.fromJson(reader)
                22 -> orderId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // These checks run only after the whole object has been read, because a required key may
        // appear anywhere in it. An object that lacks productName or price fails here.
        if (name == null) throw Util.missingProperty("name", "productName", reader)
        if (price == null) throw Util.missingProperty("price", "price", reader)

        return VrrTicket(
            id = id,
            name = name,
            productId = productId,
            price = price,
            validityState = validityState,
            validTo = validTo,
            validity = validity,
            raeumlicheGueltigkeit = raeumlicheGueltigkeit,
            priceLevel = priceLevel,
            customer = customer,
            birthday = birthday,
            notice = notice,
            paymentNotice = paymentNotice,
            code = code,
            company = company,
            partner = partner,
            devalue = devalue,
            barcode = barcode,
            purchased = purchased,
            status = status,
            ticketHtml = ticketHtml,
            payment = payment,
            orderId = orderId
        )
    }

    /**
     * Nullable properties go through the nullable adapters, while name and price go through the
     * non-null string adapter. The key names and their order match the options table that fromJson
     * uses.
     */
    override fun toJson(writer: JsonWriter, value: VrrTicket?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ticketId")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("productName")
        stringAdapter.toJson(writer, value.name)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value.productId)
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        writer.name("ticketGueltigkeit")
        nullableOrderValidityAdapter.toJson(writer, value.validityState)
        writer.name("gueltigBis")
        nullableDateAdapter.toJson(writer, value.validTo)
        writer.name("zeitlicheGueltigkeit")
        nullableStringAdapter.toJson(writer, value.validity)
        writer.name("raeumlicheGueltigkeit")
        nullableStringAdapter.toJson(writer, value.raeumlicheGueltigkeit)
        writer.name("priceLevel")
        nullableStringAdapter.toJson(writer, value.priceLevel)
        writer.name("personalisierung")
        nullableOrderCustomerAdapter.toJson(writer, value.customer)
        writer.name("geburtsdatum")
        nullableStringAdapter.toJson(writer, value.birthday)
        writer.name("hinweis")
        nullableStringAdapter.toJson(writer, value.notice)
        writer.name("kaufHinweis")
        nullableStringAdapter.toJson(writer, value.paymentNotice)
        writer.name("tagescode")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("produktverantwortlicher")
        nullableStringAdapter.toJson(writer, value.company)
        writer.name("kundenvertragspartner")
        nullableStringAdapter.toJson(writer, value.partner)
        writer.name("vrrTicketEntwertung")
        nullableTicketDevalueAdapter.toJson(writer, value.devalue)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("purchased")
        nullableDateAdapter.toJson(writer, value.purchased)
        writer.name("status")
        nullableStatusInfoAdapter.toJson(writer, value.status)
        writer.name("ticketHtml")
        nullableStringAdapter.toJson(writer, value.ticketHtml)
        writer.name("payment")
        nullablePaymentAdapter.toJson(writer, value.payment)
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 31 equals the exact length of the result: 21 characters for the prefix,
        // plus 9 for VrrTicket, plus 1 for the closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("VrrTicket").append(')')
        }
    }
}
