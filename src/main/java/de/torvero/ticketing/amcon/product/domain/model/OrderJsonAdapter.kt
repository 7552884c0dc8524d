/*
 * Converts Order to and from JSON with Moshi, handing each field to a type-specific adapter
 * fetched once when the adapter is built. Reading stores each field by its position in the options
 * list, skips unknown keys, and builds the Order only after the object closes, so absent required
 * keys fail at the end rather than mid-stream. Writing always emits the seven keys in a fixed
 * order. purchasedTickets is never read or written, so decoded orders always carry its empty
 * default.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class OrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Order>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches in
     * fromJson depend on this order; the JSON key orderID fills the property id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderID",
        "status",
        "purchaseDate",
        "tickets",
        "totalBruttoInCents",
        "totalVatInCents",
        "urlToVerification",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val orderStatusAdapter: JsonAdapter<OrderStatus> =
        moshi.adapter(OrderStatus::class.java, emptySet(), "status")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "purchaseDate")

    private val listOfTicketAdapter: JsonAdapter<List<Ticket>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Ticket::class.java), emptySet(), "tickets")

    /**
     * One non-null primitive adapter serves both totalBruttoInCents and totalVatInCents.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "totalBruttoInCents")

    /**
     * Being nullable, this lets a JSON null for urlToVerification pass through as null instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "urlToVerification")

    @Volatile
    private var constructorRef: Constructor<Order>? = null

    /**
     * Capacity 27 is the exact length of "GeneratedJsonAdapter(Order)": 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Order").append(')')
    }

    override fun fromJson(reader: JsonReader): Order {
        // A local still null after the loop means its key never appeared (or, for
        // urlToVerification, was null).
        var id: String? = null
        var status: OrderStatus? = null
        var purchaseDate: Date? = null
        var tickets: List<Ticket>? = null
        var totalBruttoInCents: Int? = null
        var totalVatInCents: Int? = null
        var urlToVerification: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws here at once, naming both the
                // property and its JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "orderID", reader)

                1 -> status = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                    reader)

                2 -> purchaseDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDate",
                    "purchaseDate", reader)

                3 -> tickets = listOfTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets", "tickets",
                    reader)

                4 -> totalBruttoInCents = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalBruttoInCents", "totalBruttoInCents", reader)

                5 -> totalVatInCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVatInCents",
                    "totalVatInCents", reader)

                6 -> urlToVerification = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields missing from the input throw missingProperty here; purchasedTickets is
        // not passed, so it takes its emptyList default.
        return Order(
            id = id ?: throw Util.missingProperty("id", "orderID", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
            tickets = tickets ?: throw Util.missingProperty("tickets", "tickets", reader),
            totalBruttoInCents = totalBruttoInCents ?: throw Util.missingProperty("totalBruttoInCents",
                "totalBruttoInCents", reader),
            totalVatInCents = totalVatInCents ?: throw Util.missingProperty("totalVatInCents",
                "totalVatInCents", reader),
            urlToVerification = urlToVerification
        )
    }

    override fun toJson(writer: JsonWriter, value_: Order?) {
        // Passing a null Order throws; wrapping this adapter with nullSafe() writes a JSON null
        // instead.
        value_ ?: throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("orderID")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        orderStatusAdapter.toJson(writer, value_.status)
        writer.name("purchaseDate")
        dateAdapter.toJson(writer, value_.purchaseDate)
        writer.name("tickets")
        listOfTicketAdapter.toJson(writer, value_.tickets)
        writer.name("totalBruttoInCents")
        intAdapter.toJson(writer, value_.totalBruttoInCents)
        writer.name("totalVatInCents")
        intAdapter.toJson(writer, value_.totalVatInCents)
        // A null urlToVerification is written as JSON null; whether this key then appears depends
        // on the writer's serializeNulls setting.
        writer.name("urlToVerification")
        nullableStringAdapter.toJson(writer, value_.urlToVerification)
        writer.endObject()
    }
}
