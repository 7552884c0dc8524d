/*
 * Converts BikeBoxConfig to and from a JSON object with the string keys boxId, durationId and
 * unitId. fromJson collects the values in local nullable variables and builds the config only
 * after the object ends, so a key that is absent or null throws. toJson writes all three keys in
 * that order.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BikeBoxConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BikeBoxConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("boxId", "durationId", "unitId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "boxId")

  public override fun fromJson(reader: JsonReader): BikeBoxConfig {
    var boxId: String? = null
    var durationId: String? = null
    var unitId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 boxId, 1 durationId, 2 unitId) or -1 for
      // any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          boxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("boxId", "boxId",
              reader)
        }
        1 -> {
          durationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationId",
              "durationId", reader)
        }
        2 -> {
          unitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitId",
              "unitId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked only here, after the whole object is read, so key order in the
    // input does not matter; an object with just boxId and unitId fails on durationId.
    return BikeBoxConfig(
        boxId = boxId ?: throw Util.missingProperty("boxId", "boxId", reader),
        durationId = durationId ?: throw Util.missingProperty("durationId", "durationId",
            reader),
        unitId = unitId ?: throw Util.missingProperty("unitId", "unitId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BikeBoxConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("boxId")
    stringAdapter.toJson(writer, value.boxId)
    writer.name("durationId")
    stringAdapter.toJson(writer, value.durationId)
    writer.name("unitId")
    stringAdapter.toJson(writer, value.unitId)
    writer.endObject()
  }

  /**
   * Capacity 35 is the exact length of the result: 21 prefix characters, 13 for BikeBoxConfig and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("BikeBoxConfig").append(')') }
}
