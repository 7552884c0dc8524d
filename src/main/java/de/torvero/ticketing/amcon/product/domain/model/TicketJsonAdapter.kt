/*
 * Converts Ticket objects to and from JSON objects with Moshi, mapping each of the 23 constructor
 * parameters to a fixed JSON key. Reading walks the object once and matches keys by their position
 * in a prebuilt options table. Each value goes into a local, and required values are checked only
 * after the loop. The Ticket is then built with its full constructor or, when status was absent,
 * through Kotlin's default-arguments constructor, found by reflection and cached. Writing emits
 * every key in the same order through the same delegate adapters, which are resolved from Moshi
 * once at construction.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Takes the Moshi instance only to resolve delegate adapters in the field initializers; after
 * that, the cached constructor is the only mutable state.
 */
@Suppress("unused")
internal class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {

    /**
     * selectName returns the index of a name in this table, so the when branches in fromJson
     * depend on this exact order, and inserting a key shifts every later branch. Keys differ from
     * property names in three places: ticketID for id, priceLevelPrintText for priceLevel and
     * vdvBarcode for barcode.
     */
    private val options = JsonReader.Options.of("ticketID", "startId", "endId", "startName", "endName", "relationId", "relationExternalId", "viaText", "validFrom", "validTo", "priceLevelPrintText", "priceInCents", "isMultiTicket", "ticketsRemaining", "passengerName", "childTickets", "vdvBarcode", "sortExternalId", "passengerBirthDate", "priceExternalId", "errorReason", "creationDate", "status")

    /**
     * Used only for id; the adapter itself may return null, so the non-null check is done at the
     * call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Looked up by the primitive int class and shared by startId, endId, relationId, priceInCents
     * and ticketsRemaining, each caller rejecting null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "startId")

    /**
     * Backs every optional String property; a JSON null simply leaves the local null and raises no
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startName")

    /**
     * Shared by all four Date properties, each of them required, so whatever Date handling the
     * Moshi instance supplies applies to all four alike.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "validFrom")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isMultiTicket")

    /**
     * The type is built at runtime with Types.newParameterizedType because List<Ticket> has no
     * class literal; each element is decoded by whatever adapter Moshi supplies for Ticket, so
     * nested child tickets are read recursively.
     */
    private val listOfTicketAdapter = moshi.adapter<List<Ticket>>(Types.newParameterizedType(List::class.java, Ticket::class.java), emptySet(), "childTickets")

    /**
     * status is the only property read through this adapter and the only one whose absence leads
     * to the default-arguments constructor.
     */
    private val nullableOrderStatusAdapter: JsonAdapter<OrderStatus?> = moshi.adapter(OrderStatus::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(${"Ticket"})"

    @Volatile
    private var constructorRef: Constructor<Ticket>? = null

    /**
     * Precondition: the reader is positioned at the start of a JSON object. A required property
     * fails in one of two ways: an explicit null throws unexpectedNull as soon as it is read,
     * while an absent key throws missingProperty only after the whole object is consumed. A key
     * that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Ticket {
        reader.beginObject()

        // A null local means the key was not seen, or was JSON null for an optional property.
        var id: String? = null
        var startId: Int? = null
        var endId: Int? = null
        var startName: String? = null
        var endName: String? = null
        var relationId: Int? = null
        var relationExternalId: String? = null
        var viaText: String? = null
        var validFrom: Date? = null
        var validTo: Date? = null
        var priceLevel: String? = null
        var priceInCents: Int? = null
        var isMultiTicket: Boolean? = null
        var ticketsRemaining: Int? = null
        var passengerName: String? = null
        var childTickets: List<Ticket>? = null
        var barcode: String? = null
        var sortExternalId: String? = null
        var passengerBirthDate: Date? = null
        var priceExternalId: String? = null
        var errorReason: String? = null
        var creationDate: Date? = null
        var status: OrderStatus? = null
        // Bit i set means constructor parameter i takes its default; starting at -1 marks every
        // parameter, and only bit 22, for status, is ever cleared here.
        var mask0 = -1

        while (reader.hasNext()) {
            // Returns the index of a known key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are discarded together with their values, nested objects
                    // included, so extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "ticketID", reader)
                }
                1 -> {
                    startId = intAdapter.fromJson(reader) ?: throw unexpectedNull("startId",
                            "startId", reader)
                }
                2 -> {
                    endId = intAdapter.fromJson(reader) ?: throw unexpectedNull("endId",
                            "endId", reader)
                }
                3 -> {
                    startName = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    endName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    relationId = intAdapter.fromJson(reader) ?: throw unexpectedNull("relationId",
                            "relationId", reader)
                }
                6 -> {
                    relationExternalId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    viaText = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    validFrom = dateAdapter.fromJson(reader) ?: throw unexpectedNull("validFrom",
                            "validFrom", reader)
                }
                9 -> {
                    validTo = dateAdapter.fromJson(reader) ?: throw unexpectedNull("validTo",
                            "validTo", reader)
                }
                10 -> {
                    priceLevel = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    priceInCents = intAdapter.fromJson(reader) ?: throw unexpectedNull("priceInCents",
                            "priceInCents", reader)
                }
                12 -> {
                    isMultiTicket = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMultiTicket",
                            "isMultiTicket", reader)
                }
                13 -> {
                    ticketsRemaining = intAdapter.fromJson(reader) ?: throw unexpectedNull("ticketsRemaining",
                            "ticketsRemaining", reader)
                }
                14 -> {
                    passengerName = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    childTickets = listOfTicketAdapter.fromJson(reader) ?: throw unexpectedNull("childTickets",
                            "childTickets", reader)
                }
                16 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    sortExternalId = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    passengerBirthDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull("passengerBirthDate",
                            "passengerBirthDate", reader)
                }
                19 -> {
                    priceExternalId = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    errorReason = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    creationDate = dateAdapter.fromJson(reader) ?: throw unexpectedNull("creationDate",
                            "creationDate", reader)
                }
                22 -> {
                    status = nullableOrderStatusAdapter.fromJson(reader)
                    // -4194305 is the inverse of 1 shl 22, so this clears bit 22, the position of
                    // status as the 23rd parameter. It runs even when the JSON value is null, so
                    // an explicit "status": null gives a null status rather than the default.
                    mask0 = (mask0 and -4194305)
                }
            }
        }
        reader.endObject()
        // When "status" was read, all parameters are known; otherwise the synthetic
        // default-arguments constructor fills in the missing default.
        return if (mask0 == -4194305) {
            // The other mask bits stay set but are never consulted on this path; absent optional
            // strings are passed as null here, just as in the reflective path.
            @Suppress("UNCHECKED_CAST")
            Ticket(
                    id = id ?: throw missingProperty("id", "ticketID", reader),
                    startId = startId ?: throw missingProperty("startId", "startId", reader),
                    endId = endId ?: throw missingProperty("endId", "endId", reader),
                    startName = startName,
                    endName = endName,
                    relationId = relationId ?: throw missingProperty("relationId", "relationId", reader),
                    relationExternalId = relationExternalId,
                    viaText = viaText,
                    validFrom = validFrom ?: throw missingProperty("validFrom", "validFrom", reader),
                    validTo = validTo ?: throw missingProperty("validTo", "validTo", reader),
                    priceLevel = priceLevel,
                    priceInCents = priceInCents ?: throw missingProperty("priceInCents", "priceInCents", reader),
                    isMultiTicket = isMultiTicket ?: throw missingProperty("isMultiTicket", "isMultiTicket", reader),
                    ticketsRemaining = ticketsRemaining ?: throw missingProperty("ticketsRemaining", "ticketsRemaining", reader),
                    passengerName = passengerName,
                    childTickets = childTickets ?: throw missingProperty("childTickets", "childTickets", reader),
                    barcode = barcode,
                    sortExternalId = sortExternalId,
                    passengerBirthDate = passengerBirthDate ?: throw missingProperty("passengerBirthDate", "passengerBirthDate", reader),
                    priceExternalId = priceExternalId,
                    errorReason = errorReason,
                    creationDate = creationDate ?: throw missingProperty("creationDate", "creationDate", reader),
                    status = status
            )
        } else {
            // The parameter types must match the synthetic constructor exactly: the 23 declared
            // types, then an Int for the mask and the marker class that Kotlin appends. Changing,
            // adding or reordering a Ticket constructor parameter means updating this list, the
            // options table and both argument lists together; otherwise getDeclaredConstructor
            // throws NoSuchMethodException at runtime.
            val localConstructor = this.constructorRef ?:
            Ticket::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Date::class.java, Date::class.java, String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, List::class.java, String::class.java, String::class.java, Date::class.java, String::class.java, String::class.java, Date::class.java, OrderStatus::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments go in constructor order, with the mask next and a final null for the
            // marker parameter. Required values are still checked here, so a missing status never
            // excuses a missing required field.
            localConstructor.newInstance(
                    id ?: throw missingProperty("id", "ticketID", reader),
                    startId ?: throw missingProperty("startId", "startId", reader),
                    endId ?: throw missingProperty("endId", "endId", reader),
                    startName,
                    endName,
                    relationId ?: throw missingProperty("relationId", "relationId", reader),
                    relationExternalId,
                    viaText,
                    validFrom ?: throw missingProperty("validFrom", "validFrom", reader),
                    validTo ?: throw missingProperty("validTo", "validTo", reader),
                    priceLevel,
                    priceInCents ?: throw missingProperty("priceInCents", "priceInCents", reader),
                    isMultiTicket ?: throw missingProperty("isMultiTicket", "isMultiTicket", reader),
                    ticketsRemaining ?: throw missingProperty("ticketsRemaining", "ticketsRemaining", reader),
                    passengerName,
                    childTickets ?: throw missingProperty("childTickets", "childTickets", reader),
                    barcode,
                    sortExternalId,
                    passengerBirthDate ?: throw missingProperty("passengerBirthDate", "passengerBirthDate", reader),
                    priceExternalId,
                    errorReason,
                    creationDate ?: throw missingProperty("creationDate", "creationDate", reader),
                    status, mask0, null)
        }
    }

    /**
     * Null is rejected rather than written, so nullable Ticket references need the nullSafe
     * wrapper that the message names. Every property is written in options order under its JSON
     * key, so toJson output contains every key fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: Ticket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("ticketID")
        stringAdapter.toJson(writer, value_.id)

        writer.name("startId")
        intAdapter.toJson(writer, value_.startId)

        writer.name("endId")
        intAdapter.toJson(writer, value_.endId)

        writer.name("startName")
        // Nullable values reach the writer as null; by JsonWriter's default, the name and the null
        // are then dropped unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value_.startName)

        writer.name("endName")
        nullableStringAdapter.toJson(writer, value_.endName)

        writer.name("relationId")
        intAdapter.toJson(writer, value_.relationId)

        writer.name("relationExternalId")
        nullableStringAdapter.toJson(writer, value_.relationExternalId)

        writer.name("viaText")
        nullableStringAdapter.toJson(writer, value_.viaText)

        writer.name("validFrom")
        dateAdapter.toJson(writer, value_.validFrom)

        writer.name("validTo")
        dateAdapter.toJson(writer, value_.validTo)

        writer.name("priceLevelPrintText")
        nullableStringAdapter.toJson(writer, value_.priceLevel)

        writer.name("priceInCents")
        intAdapter.toJson(writer, value_.priceInCents)

        writer.name("isMultiTicket")
        booleanAdapter.toJson(writer, value_.isMultiTicket)

        writer.name("ticketsRemaining")
        intAdapter.toJson(writer, value_.ticketsRemaining)

        writer.name("passengerName")
        nullableStringAdapter.toJson(writer, value_.passengerName)

        writer.name("childTickets")
        // Each child is written by the adapter Moshi supplies for Ticket, so nested children are
        // emitted recursively.
        listOfTicketAdapter.toJson(writer, value_.childTickets)

        writer.name("vdvBarcode")
        nullableStringAdapter.toJson(writer, value_.barcode)

        writer.name("sortExternalId")
        nullableStringAdapter.toJson(writer, value_.sortExternalId)

        writer.name("passengerBirthDate")
        dateAdapter.toJson(writer, value_.passengerBirthDate)

        writer.name("priceExternalId")
        nullableStringAdapter.toJson(writer, value_.priceExternalId)

        writer.name("errorReason")
        nullableStringAdapter.toJson(writer, value_.errorReason)

        writer.name("creationDate")
        dateAdapter.toJson(writer, value_.creationDate)

        writer.name("status")
        // A null status is written as null or left out, depending on the writer's serializeNulls
        // setting. On reading, a missing status falls back to the constructor default, while an
        // explicit null stays null, so output from the two writer settings can read back
        // differently.
        nullableOrderStatusAdapter.toJson(writer, value_.status)

        writer.endObject()
    }

}
