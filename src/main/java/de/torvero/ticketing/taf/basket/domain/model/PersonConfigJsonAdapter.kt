/*
 * Reads and writes PersonConfig as a JSON object with one integer key, personen. Other keys are
 * skipped, and an absent or null personen throws, so every parsed config carries a count.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PersonConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("personen")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "persons")

  public override fun fromJson(reader: JsonReader): PersonConfig {
    var persons: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // persons is Int? only to track presence: "personen": null throws here, while a missing
          // key throws at the missingProperty check below.
          persons = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("persons",
              "personen", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PersonConfig(
        persons = persons ?: throw Util.missingProperty("persons", "personen", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PersonConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personen")
    intAdapter.toJson(writer, value.persons)
    writer.endObject()
  }

  /**
   * 34 is 21 prefix characters plus 12 for PersonConfig plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("PersonConfig").append(')') }
}
