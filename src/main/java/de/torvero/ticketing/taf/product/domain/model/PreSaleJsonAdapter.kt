/*
 * Converts between PreSale and a JSON object with timeUnit and duration fields. Moshi supplies the
 * TimeUnit enum adapter and the int adapter once, when this adapter is built. fromJson accepts the
 * two keys in any order, skips unknown ones, and throws if either is null or absent; toJson always
 * writes timeUnit before duration.
 */
package de.torvero.ticketing.taf.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.concurrent.TimeUnit

@Suppress("unused")
class PreSaleJsonAdapter(moshi: Moshi) : JsonAdapter<PreSale>() {
  /**
   * Index 0 is timeUnit and 1 is duration; unlisted names make selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeUnit", "duration")

  /**
   * Whatever TimeUnit adapter the Moshi instance provides decides which strings map to which enum
   * constants.
   */
  private val timeUnitAdapter: JsonAdapter<TimeUnit> = moshi.adapter(TimeUnit::class.java,
      emptySet(), "timeUnit")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")

  override fun fromJson(reader: JsonReader): PreSale {
    var timeUnit: TimeUnit? = null
    var duration: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timeUnit = timeUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeUnit",
            "timeUnit", reader)
        // A duplicate duration key replaces the earlier value.
        1 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"duration": 3} without timeUnit throws missingProperty naming timeUnit; the values are not
    // range-checked, so zero or negative durations pass.
    return PreSale(
        timeUnit = timeUnit ?: throw Util.missingProperty("timeUnit", "timeUnit", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  /**
   * Writing a null PreSale fails unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: PreSale?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeUnit")
    timeUnitAdapter.toJson(writer, value_.timeUnit)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }

  /**
   * 29 is 21 prefix characters, 7 for PreSale and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("PreSale").append(')')
  }
}
