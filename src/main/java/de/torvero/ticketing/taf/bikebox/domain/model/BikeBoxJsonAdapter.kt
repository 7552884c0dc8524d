/*
 * Converts BikeBox to and from a JSON object with four keys. Reading matches each key by index
 * against a prebuilt options table, hands each value to a type adapter obtained from Moshi at
 * construction, and keeps results in local nullable variables. The object is built only after the
 * closing brace, so a missing key fails there while a JSON null fails at once. Writing emits the
 * four keys in a fixed order.
 */
package de.torvero.ticketing.taf.bikebox.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "RedundantVisibilityModifier")
public class BikeBoxJsonAdapter(moshi: Moshi) : JsonAdapter<BikeBox>() {
  /**
   * selectName returns positions in this list, with id as 0 and bikeBoxType as 3, so the when
   * branches below must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "available",
      "bikeBoxType")

  /**
   * Shared by both id and number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "available")

  private val boxTypeAdapter: JsonAdapter<BoxType> = moshi.adapter<BoxType>(BoxType::class.java,
      emptySet(), "bikeBoxType")

  @Suppress("NullableProblems")
  override fun fromJson(reader: JsonReader): BikeBox? {
    var id: String? = null
    var number_: String? = null
    var available: Boolean? = null
    var bikeBoxType: BoxType? = null
    reader.beginObject()
    while(reader.hasNext()) {
      // Unlisted keys give -1 and are skipped, so extra fields in the payload are ignored; a
      // repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit null for any of the four keys throws JsonDataException right away instead of
        // being treated as absent.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> number_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
            "number", reader)
        2 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
            "available", reader)
        3 -> bikeBoxType = boxTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bikeBoxType",
            "bikeBoxType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null and throws here; for example
    // {"id":"7","number":"12","available":true} fails on bikeBoxType.
    return BikeBox(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        number = number_ ?: throw Util.missingProperty("number", "number", reader),
        available = available ?: throw Util.missingProperty("available", "available", reader),
        bikeBoxType = bikeBoxType ?: throw Util.missingProperty("bikeBoxType", "bikeBoxType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BikeBox?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.name("bikeBoxType")
    boxTypeAdapter.toJson(writer, value_.bikeBoxType)
    writer.endObject()
  }

  /**
   * The capacity equals the length of the built text: 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("BikeBox").append(')')
  }
}
