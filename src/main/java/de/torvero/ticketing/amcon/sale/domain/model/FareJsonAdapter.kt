/*
 * Converts Fare to and from JSON with Moshi, using one nullable-string adapter for all six fields.
 * Every field is nullable and has no default, so reading needs no presence mask: an absent key
 * simply stays null, and the primary constructor is called directly. Writing emits the six keys in
 * the same order the reader lists them.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FareJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Fare>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ticketCode",
      "priceLevelExternalRef", "relationKeyId", "externalStartId", "externalEndId", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "ticketCode")

  /**
   * An empty object yields a Fare whose fields are all null, and if a key repeats, its last value
   * wins.
   */
  override fun fromJson(reader: JsonReader): Fare {
    var ticketCode: String? = null
    var priceLevelExternalRef: String? = null
    var relationKeyId: String? = null
    var externalStartId: String? = null
    var externalEndId: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so unknown keys are ignored
          // whatever shape their values have.
          reader.skipValue()
        }
        0 -> ticketCode = this.nullableStringAdapter.fromJson(reader)
        1 -> priceLevelExternalRef = this.nullableStringAdapter.fromJson(reader)
        2 -> relationKeyId = this.nullableStringAdapter.fromJson(reader)
        3 -> externalStartId = this.nullableStringAdapter.fromJson(reader)
        4 -> externalEndId = this.nullableStringAdapter.fromJson(reader)
        5 -> name = this.nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return Fare(
        ticketCode = ticketCode,
        priceLevelExternalRef = priceLevelExternalRef,
        relationKeyId = relationKeyId,
        externalStartId = externalStartId,
        externalEndId = externalEndId,
        name = name
    )
  }

  /**
   * A null field becomes a JSON null or is left out, depending on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Fare?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticketCode")
    this.nullableStringAdapter.toJson(writer, value_.ticketCode)
    writer.name("priceLevelExternalRef")
    this.nullableStringAdapter.toJson(writer, value_.priceLevelExternalRef)
    writer.name("relationKeyId")
    this.nullableStringAdapter.toJson(writer, value_.relationKeyId)
    writer.name("externalStartId")
    this.nullableStringAdapter.toJson(writer, value_.externalStartId)
    writer.name("externalEndId")
    this.nullableStringAdapter.toJson(writer, value_.externalEndId)
    writer.name("name")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 26 equals the length of GeneratedJsonAdapter(Fare).
    return StringBuilder(26).append("GeneratedJsonAdapter(").append("Fare").append(')').toString()
  }
}
