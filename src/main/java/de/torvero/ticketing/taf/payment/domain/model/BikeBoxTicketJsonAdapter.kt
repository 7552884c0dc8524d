/*
 * Converts a BikeBoxTicket to and from a JSON object with Moshi, mapping keys such as productName,
 * gueltigBis, boxnummer and ticketGueltigkeit onto the properties name, validTo, boxNumber and
 * validityState. The delegate adapters are looked up once in the constructor and shared by both
 * directions. fromJson collects values key by key and builds the ticket only after the whole
 * object is consumed. toJson writes the twelve keys in the same order as the options table.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class BikeBoxTicketJsonAdapter(moshi: Moshi) : JsonAdapter<BikeBoxTicket>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * keyed by those positions, so adding, removing or reordering names means renumbering the
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productName", "gueltigBis",
            "boxId", "unitId", "stationName", "renewableFrom", "renewableFromFormatted",
            "ticketHtml", "price", "boxnummer", "status", "ticketGueltigkeit")

    /**
     * One adapter serves all four required string properties (name, boxId, unitId, price); the
     * "name" label passed here does not limit it to that property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Used for both validTo and renewableFrom, so the Moshi instance passed in must be able to
     * supply a Date adapter or construction fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "validTo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "stationName")

    private val nullableStatusInfoAdapter: JsonAdapter<StatusInfo?> =
            moshi.adapter(StatusInfo::class.java, emptySet(), "status")

    private val nullableOrderValidityAdapter: JsonAdapter<OrderValidity?> =
            moshi.adapter(OrderValidity::class.java, emptySet(), "validityState")

    override fun toString(): String = "GeneratedJsonAdapter(BikeBoxTicket)"

    /**
     * A required property fails in two ways: an explicit JSON null throws unexpectedNull as soon
     * as it is read, while an absent key throws missingProperty only after endObject. Optional
     * properties end up null whether their key is missing or holds null.
     */
    override fun fromJson(reader: JsonReader): BikeBoxTicket {
        reader.beginObject()
        var name: String? = null
        var validTo: Date? = null
        var boxId: String? = null
        var unitId: String? = null
        var stationName: String? = null
        var renewableFrom: Date? = null
        var renewableFromFormatted: String? = null
        var ticketHtml: String? = null
        var price: String? = null
        var boxNumber: String? = null
        var status: StatusInfo? = null
        var validityState: OrderValidity? = null
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "productName", reader)
                1 -> validTo = nullableDateAdapter.fromJson(reader)
                2 -> boxId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("boxId", "boxId", reader)
                3 -> unitId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unitId", "unitId", reader)
                4 -> stationName = nullableStringAdapter.fromJson(reader)
                5 -> renewableFrom = nullableDateAdapter.fromJson(reader)
                6 -> renewableFromFormatted = nullableStringAdapter.fromJson(reader)
                7 -> ticketHtml = nullableStringAdapter.fromJson(reader)
                8 -> price = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                9 -> boxNumber = nullableStringAdapter.fromJson(reader)
                10 -> status = nullableStatusInfoAdapter.fromJson(reader)
                11 -> validityState = nullableOrderValidityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments are evaluated in order, so when several required keys are missing the
        // error names the first one here; for example, an empty object fails on name (productName)
        // before boxId, unitId or price are checked.
        return BikeBoxTicket(
                name = name ?: throw Util.missingProperty("name", "productName", reader),
                validTo = validTo,
                boxId = boxId ?: throw Util.missingProperty("boxId", "boxId", reader),
                unitId = unitId ?: throw Util.missingProperty("unitId", "unitId", reader),
                stationName = stationName,
                renewableFrom = renewableFrom,
                renewableFromFormatted = renewableFromFormatted,
                ticketHtml = ticketHtml,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                boxNumber = boxNumber,
                status = status,
                validityState = validityState
        )
    }

    override fun toJson(writer: JsonWriter, value_: BikeBoxTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key name is written on each call, including those whose property is null; how a
        // null value is emitted is left to the delegate adapter and the writer.
        writer.beginObject()
        writer.name("productName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("gueltigBis")
        nullableDateAdapter.toJson(writer, value_.validTo)
        writer.name("boxId")
        stringAdapter.toJson(writer, value_.boxId)
        writer.name("unitId")
        stringAdapter.toJson(writer, value_.unitId)
        writer.name("stationName")
        nullableStringAdapter.toJson(writer, value_.stationName)
        writer.name("renewableFrom")
        nullableDateAdapter.toJson(writer, value_.renewableFrom)
        writer.name("renewableFromFormatted")
        nullableStringAdapter.toJson(writer, value_.renewableFromFormatted)
        writer.name("ticketHtml")
        nullableStringAdapter.toJson(writer, value_.ticketHtml)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("boxnummer")
        nullableStringAdapter.toJson(writer, value_.boxNumber)
        writer.name("status")
        nullableStatusInfoAdapter.toJson(writer, value_.status)
        writer.name("ticketGueltigkeit")
        nullableOrderValidityAdapter.toJson(writer, value_.validityState)
        writer.endObject()
    }
}
