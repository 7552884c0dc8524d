/*
 * Converts TrafficReport to and from a JSON object by hand. Reading puts each known field into a
 * nullable local and skips unknown names. The report is built only after the object closes, so a
 * missing field and an explicit null both fail with an exception that names the field. Writing
 * emits the four fields in a fixed order.
 */
package de.belsanex.busguide.trafficinfo.report.standard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import de.belsanex.busguide.core.models.TransportType

class TrafficReportJsonAdapter (moshi: Moshi) : JsonAdapter<TrafficReport>() {
  /**
   * The order of these names sets the indices that selectName returns below: lineName is 0 and
   * type is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "lineName",
      "warningsCount",
      "allWarnings",
      "type")

  /**
   * One String adapter serves both lineName and allWarnings.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "lineName")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "warningsCount")

  private val transportTypeAdapter: JsonAdapter<TransportType> =
      moshi.adapter(TransportType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TrafficReport").append(')')
    }

  override fun fromJson(reader: JsonReader): TrafficReport {
    var lineName: String? = null
    var warningsCount: Int? = null
    var allWarnings: String? = null
    var type: TransportType? = null
    
    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1. A repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        0 -> lineName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lineName", "lineName",
            reader)

        1 -> warningsCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("warningsCount",
            "warningsCount", reader)

        2 -> allWarnings = stringAdapter.fromJson(reader) ?: throw unexpectedNull("allWarnings",
            "allWarnings", reader)

        3 -> type = transportTypeAdapter.fromJson(reader) ?: 
            throw unexpectedNull("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This discards the whole value, nested objects included, so extra fields sent by the
          // server do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field must have appeared. The checks run in this order, so JSON that lacks only type
    // fails here, at the type check.
    return TrafficReport(
        lineName = lineName ?: throw missingProperty("lineName", "lineName", reader),
        warningsCount = warningsCount ?: throw missingProperty("warningsCount", "warningsCount",
            reader),
        allWarnings = allWarnings ?: throw missingProperty("allWarnings", "allWarnings", reader),
        type = type ?: throw missingProperty("type", "type", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys match the names in options, so the output can be read back by fromJson.
    writer.beginObject()
    writer.name("lineName")
    stringAdapter.toJson(writer, value_.lineName)
    writer.name("warningsCount")
    intAdapter.toJson(writer, value_.warningsCount)
    writer.name("allWarnings")
    stringAdapter.toJson(writer, value_.allWarnings)
    writer.name("type")
    transportTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
