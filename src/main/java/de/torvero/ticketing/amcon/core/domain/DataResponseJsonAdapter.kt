/*
 * Reads and writes DataResponse as a JSON object with a single "data" key. The list itself is
 * handled by a Moshi adapter built for List of the one type argument given at construction.
 * fromJson scans every key and skips unknown ones. It builds the result only after endObject, so a
 * missing or null "data" throws instead of yielding an empty list. toJson always writes the key
 * and rejects a null value.
 */
package de.torvero.ticketing.amcon.core.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataResponseJsonAdapter<T>(
  moshi: Moshi, types: Array<out Type>
) : JsonAdapter<DataResponse<T>>() {
  /**
   * The constructor receives the resolved type arguments of DataResponse<T>. Exactly one is valid,
   * because types[0] below becomes the list's element type.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  override fun fromJson(reader: JsonReader): DataResponse<T> {
    var data: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options (0 for "data") or -1 for any other
      // key. For example, {"x":3,"data":[1]} skips x and keeps [1].
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated "data" key overwrites the earlier list, because the branch simply assigns.
          data = listOfTNullableAnyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
        }
      }
    }
    reader.endObject()
    return DataResponse<T>(
      data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("DataResponse").append(')')
  }
}
