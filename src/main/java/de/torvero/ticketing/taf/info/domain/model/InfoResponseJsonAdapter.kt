/*
 * Converts InfoResponse to and from JSON with Moshi. fromJson walks the object once and matches
 * each key against options by index. Each value goes to one shared nullable-string adapter or to a
 * map adapter, and unknown keys are skipped. The five text fields may be absent or null, while
 * additionalConditions must appear and be non-null. toJson writes all six names in a fixed order.
 */
package de.torvero.ticketing.taf.info.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InfoResponse>() {
  /**
   * The key order here fixes the indices that selectName returns, so it must match the branches of
   * the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contact",
      "impress", "conditions", "cancellationTerms", "dataProtection",
      "additionalConditions")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "contact")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "additionalConditions")

  override fun fromJson(reader: JsonReader): InfoResponse {
    var contact: String? = null
    var impress: String? = null
    var conditions: String? = null
    var cancellationTerms: String? = null
    var dataProtection: String? = null
    var additionalConditions: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contact = nullableStringAdapter.fromJson(reader)
        1 -> impress = nullableStringAdapter.fromJson(reader)
        2 -> conditions = nullableStringAdapter.fromJson(reader)
        3 -> cancellationTerms = nullableStringAdapter.fromJson(reader)
        4 -> dataProtection = nullableStringAdapter.fromJson(reader)
        // A JSON null for the map throws at once, naming the key and the reader path, instead of
        // being treated as absent.
        5 -> additionalConditions = mapOfStringStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("additionalConditions", "additionalConditions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the local null, so construction throws missingProperty; for example
    // {"contact":"x"} fails here, while {"additionalConditions":{}} yields five null texts.
    return InfoResponse(
        contact = contact,
        impress = impress,
        conditions = conditions,
        cancellationTerms = cancellationTerms,
        dataProtection = dataProtection,
        additionalConditions = additionalConditions ?:
            throw Util.missingProperty("additionalConditions", "additionalConditions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InfoResponse?) {
    // A null input is not written as JSON null; callers who want that need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When the writer's serializeNulls is off, a null text is dropped together with its name.
    writer.name("contact")
    nullableStringAdapter.toJson(writer, value_.contact)
    writer.name("impress")
    nullableStringAdapter.toJson(writer, value_.impress)
    writer.name("conditions")
    nullableStringAdapter.toJson(writer, value_.conditions)
    writer.name("cancellationTerms")
    nullableStringAdapter.toJson(writer, value_.cancellationTerms)
    writer.name("dataProtection")
    nullableStringAdapter.toJson(writer, value_.dataProtection)
    writer.name("additionalConditions")
    mapOfStringStringAdapter.toJson(writer, value_.additionalConditions)
    writer.endObject()
  }

  /**
   * 34 is only the initial StringBuilder capacity.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InfoResponse").append(')') }
}
