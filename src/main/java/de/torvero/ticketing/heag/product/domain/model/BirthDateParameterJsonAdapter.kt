/*
 * Converts BirthDateParameter objects to and from JSON objects with Moshi, reading six named
 * fields and writing them back in a fixed order. The constructor asks the supplied Moshi for one
 * delegate adapter per field type, and fromJson and toJson send each field through its matching
 * delegate. Only birthDate must be present and non-null; the other five fields stay null when
 * absent or null. possibleValues holds the same type, so nested parameters are decoded recursively
 * through the list adapter.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class BirthDateParameterJsonAdapter(moshi: Moshi) : JsonAdapter<BirthDateParameter>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the when
   * branches in fromJson, from 0 for "id" to 5 for "possibleValues".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "titleResourceId",
      "descriptionResourceId", "birthDate", "possibleValues")

  /**
   * Shared by id, titleResourceId and descriptionResourceId; because it is nullable, a JSON null
   * in any of them becomes a null property instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableRequiredParametersAdapter: JsonAdapter<RequiredParameters?> =
      moshi.adapter(RequiredParameters::class.java, emptySet(), "type")

  /**
   * Non-nullable type, so fromJson itself must turn a null result into an error.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "birthDate")

  private val nullableListOfBirthDateParameterAdapter: JsonAdapter<List<BirthDateParameter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BirthDateParameter::class.java),
      emptySet(), "possibleValues")

  @Volatile
  private var constructorRef: Constructor<BirthDateParameter>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BirthDateParameter").append(')')
  }

  override fun fromJson(reader: JsonReader): BirthDateParameter {
    reader.beginObject()
    var id: String? = null
    var type: RequiredParameters? = null
    var titleResourceId: String? = null
    var descriptionResourceId: String? = null
    var birthDate: Date? = null
    var possibleValues: List<BirthDateParameter>? = null
    while (reader.hasNext()) {
      // Names not listed in options come back as -1 and fall to the skip branch.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableRequiredParametersAdapter.fromJson(reader)
        2 -> titleResourceId = nullableStringAdapter.fromJson(reader)
        3 -> descriptionResourceId = nullableStringAdapter.fromJson(reader)
        // A key that is present with a null value fails here, which is separate from the
        // missing-key check made after the loop.
        4 -> birthDate = dateAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
        5 -> possibleValues = nullableListOfBirthDateParameterAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is consumed; if the key never appeared, birthDate is still
    // null and this throws.
    birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader)
    return BirthDateParameter(id, type, titleResourceId, descriptionResourceId, birthDate,
        possibleValues)
  }

  override fun toJson(writer: JsonWriter, value_: BirthDateParameter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written in the same order as options, whatever their values.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableRequiredParametersAdapter.toJson(writer, value_.type)
    writer.name("titleResourceId")
    nullableStringAdapter.toJson(writer, value_.titleResourceId)
    writer.name("descriptionResourceId")
    nullableStringAdapter.toJson(writer, value_.descriptionResourceId)
    writer.name("birthDate")
    dateAdapter.toJson(writer, value_.birthDate)
    writer.name("possibleValues")
    nullableListOfBirthDateParameterAdapter.toJson(writer, value_.possibleValues)
    writer.endObject()
  }
}
