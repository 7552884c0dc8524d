/*
 * Converts a TicketCode to and from a JSON object with eight keys, where "personen" and
 * "vorverkauf" map to persons and preSale. fromJson matches each key against a fixed name table
 * and stores the value in a local variable. Only after the object is closed does it build the
 * TicketCode, failing for any required field that is absent. toJson writes all eight keys in one
 * fixed order and accepts no null TicketCode.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class TicketCodeJsonAdapter(moshi: Moshi) : JsonAdapter<TicketCode>() {
  /**
   * The position of each name is the index selectName returns, so the when branches 0 to 7 must
   * keep the same order; e.g. "vorverkauf" is index 4 and fills preSale.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticketCode", "ticketType", "ticketText",
      "personen", "vorverkauf", "link", "ticketInfo1", "ticketInfo2")
  /**
   * Serves every string field except persons, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "ticketCode")
  private val ticketTypeAdapter: JsonAdapter<TicketType> = moshi.adapter(TicketType::class.java, setOf(),
      "ticketType")
  /**
   * Only "personen" goes through this adapter, so persons is the only field that may be JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "persons")

  /**
   * Keys may arrive in any order, and a repeated key overwrites the value read before it.
   */
  override fun fromJson(reader: JsonReader): TicketCode {
    reader.beginObject()
    var ticketCode:String? = null
    var ticketType:TicketType? = null
    var ticketText:String? = null
    var persons:String? = null
    var preSale:String? = null
    var link:String? = null
    var info1:String? = null
    var info2:String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null on a required field fails at once, and the error names both the Kotlin
          // property and the JSON key.
          ticketCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketCode", "ticketCode", reader)
        }
        1 -> {
          ticketType = ticketTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketType", "ticketType", reader)
        }
        2 -> {
          ticketText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketText", "ticketText", reader)
        }
        3 -> {
          // An explicit null and an absent key both leave persons null without an error.
          persons = nullableStringAdapter.fromJson(reader)

        }
        4 -> {
          preSale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("preSale", "vorverkauf", reader)
        }
        5 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
        }
        6 -> {
          info1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info1", "ticketInfo1", reader)
        }
        7 -> {
          info2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info2", "ticketInfo2", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so both the name and its value must be
          // skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    // Missing required keys are found only after the whole object has been read and closed.
    reader.endObject()
    // A required local that is still null was never present in the JSON; e.g. an object without
    // "link" throws a missing-property error for link.
    val result = TicketCode(
        ticketCode  = ticketCode ?: throw Util.missingProperty("ticketCode", "ticketCode", reader),
        ticketType  = ticketType ?: throw Util.missingProperty("ticketType", "ticketType", reader),
        ticketText  = ticketText ?: throw Util.missingProperty("ticketText", "ticketText", reader),
        persons   = persons,
        preSale = preSale  ?: throw Util.missingProperty("preSale", "vorverkauf", reader),
        link    = link     ?: throw Util.missingProperty("link", "link", reader),
        info1   = info1    ?: throw Util.missingProperty("info1", "ticketInfo1", reader),
        info2   = info2    ?: throw Util.missingProperty("info2", "ticketInfo2", reader)
    )
    return result
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TicketCode?) {
    // Callers that need to write null must wrap this adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and persons goes through the nullable adapter.
    writer.beginObject()
    writer.name("ticketCode")
    stringAdapter.toJson(writer, value_.ticketCode)
    writer.name("ticketType")
    ticketTypeAdapter.toJson(writer, value_.ticketType)
    writer.name("ticketText")
    stringAdapter.toJson(writer, value_.ticketText)
    writer.name("personen")
    nullableStringAdapter.toJson(writer, value_.persons)
    writer.name("vorverkauf")
    stringAdapter.toJson(writer, value_.preSale)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("ticketInfo1")
    stringAdapter.toJson(writer, value_.info1)
    writer.name("ticketInfo2")
    stringAdapter.toJson(writer, value_.info2)
    writer.endObject()
  }

  override fun toString(): String {
    return (StringBuilder(32).append("GeneratedJsonAdapter(").append("TicketCode").append(')')).toString()
  }
}
