/*
 * Converts TicketDevalue to and from JSON with Moshi, mapping anzahlMaximaleEntwertungen,
 * anzahlOffeneEntwertungen and entwertungen to count, openedCount and vrrTickets. Reading collects
 * the values in local variables and clears a bit in a mask when entwertungen is present. If the
 * list was present, the data class constructor is called directly. Otherwise a cached reflective
 * default-argument constructor lets the model's empty-list default fill vrrTickets. Writing emits
 * all three keys in a fixed order.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TicketDevalueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TicketDevalue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("anzahlMaximaleEntwertungen",
      "anzahlOffeneEntwertungen", "entwertungen")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")
  /**
   * MutableList::class.java is java.util.List, so this requests an adapter for List<VrrTicket>.
   */
  private val listOfVrrTicketAdapter: JsonAdapter<List<VrrTicket>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, VrrTicket::class.java), emptySet(), "vrrTickets")

  @Volatile
  private var constructorRef: Constructor<TicketDevalue>? = null

  override fun fromJson(reader: JsonReader): TicketDevalue {
    return usingConstructor(reader)
  }

  private fun usingConstructor(reader: JsonReader): TicketDevalue {
    // Bit 2 (value 4) tracks vrrTickets, the third constructor parameter. It starts set and is
    // cleared once that key is read.
    var bitCursor = -1
    var count: Int? = null
    var openedCount: Int? = null
    var vrrTickets: List<VrrTicket>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For both counts, a JSON null and an absent key have the same result: the field stays
        // null.
        0 -> count = nullableIntAdapter.fromJson(reader)
        1 -> openedCount = nullableIntAdapter.fromJson(reader)
        2 -> {
          // The bit is cleared before the list is read, but a null list throws, so the bit is
          // never left cleared while vrrTickets is null; this is why the cast below holds.
          bitCursor = bitCursor and 4.inv()
          vrrTickets = listOfVrrTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "vrrTickets", "entwertungen", reader)
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFB is -1 with bit 2 cleared. For example, a payload containing only
    // anzahlOffeneEntwertungen = 3 leaves the mask at -1, so the else branch runs and yields count
    // null, openedCount 3 and vrrTickets emptyList().
    if (bitCursor == 0xFFFFFFFB.toInt()) {
      return TicketDevalue(
          count = count,
          openedCount = openedCount,
          vrrTickets = vrrTickets as List<VrrTicket>
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TicketDevalue> = this.constructorRef ?:
          TicketDevalue::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // When the key was absent, vrrTickets is passed as null, and the still-set bit in the mask
      // makes the constructor substitute the default instead.
      return localConstructor.newInstance(
          count,
          openedCount,
          vrrTickets,
          bitCursor,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: TicketDevalue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anzahlMaximaleEntwertungen")
    nullableIntAdapter.toJson(writer, value_.count)
    writer.name("anzahlOffeneEntwertungen")
    nullableIntAdapter.toJson(writer, value_.openedCount)
    writer.name("entwertungen")
    listOfVrrTicketAdapter.toJson(writer, value_.vrrTickets)
    writer.endObject()
  }

  /**
   * 22 + 13 is exactly the length of GeneratedJsonAdapter(TicketDevalue), which is 35 characters.
   */
  override fun toString(): String = buildString(22 + "TicketDevalue".length) {
      append("GeneratedJsonAdapter(").append("TicketDevalue").append(')') }
}
