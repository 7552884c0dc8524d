/*
 * Converts a Defect to and from a JSON object with the keys name, list and defectTypes, using
 * Moshi adapters for each field. Reading requires a non-null name, accepts null lists and skips
 * unknown keys.
 */
package de.belsanex.busguide.defects.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DefectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Defect>() {
  /**
   * The option indexes 0, 1 and 2 must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "list", "defectTypes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableListOfStationDeviceAdapter: JsonAdapter<List<StationDevice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StationDevice::class.java),
      emptySet(), "list")

  private val nullableListOfDefectTypeAdapter: JsonAdapter<List<DefectType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DefectType::class.java),
      emptySet(), "defectTypes")

  override fun fromJson(reader: JsonReader): Defect {
    var name: String? = null
    var list: List<StationDevice>? = null
    var defectTypes: List<DefectType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name fails here, while a missing name fails when the Defect is
        // built.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> list = nullableListOfStationDeviceAdapter.fromJson(reader)
        2 -> defectTypes = nullableListOfDefectTypeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Defect(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        list = list,
        defectTypes = defectTypes
        )
  }

  /**
   * Writes all three keys each time; list values go through the nullable adapters. A null Defect
   * throws unless the adapter is wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: Defect?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("list")
    nullableListOfStationDeviceAdapter.toJson(writer, value_.list)
    writer.name("defectTypes")
    nullableListOfDefectTypeAdapter.toJson(writer, value_.defectTypes)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Defect").append(')')
  }
}
