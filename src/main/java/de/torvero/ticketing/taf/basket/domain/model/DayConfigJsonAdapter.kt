/*
 * Reads and writes DayConfig as a JSON object whose only recognised key, gueltigkeitsTag, holds
 * the date. The date format is left to the Date adapter that the Moshi instance supplies; this
 * adapter skips other keys and throws when gueltigkeitsTag is absent or null.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class DayConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DayConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("gueltigkeitsTag")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "valid")

  public override fun fromJson(reader: JsonReader): DayConfig {
    var valid: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          valid = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valid",
              "gueltigkeitsTag", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DayConfig(
        valid = valid ?: throw Util.missingProperty("valid", "gueltigkeitsTag", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DayConfig?) {
    // Null is rejected rather than written as JSON null; callers whose value may be null need the
    // nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gueltigkeitsTag")
    dateAdapter.toJson(writer, value.valid)
    writer.endObject()
  }

  /**
   * 31 is 21 prefix characters plus 9 for DayConfig plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("DayConfig").append(')') }
}
