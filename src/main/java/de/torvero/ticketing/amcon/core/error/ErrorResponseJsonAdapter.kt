/*
 * Converts ErrorResponse to and from a JSON object with one "error" key, handing each array
 * element to the ErrorBody adapter that Moshi returns for List of ErrorBody. Unknown keys are
 * skipped. A missing or null "error" throws, while an empty array yields an empty list. Any
 * failure inside an element, such as a missing errorCode, propagates out of fromJson unchanged.
 */
package de.torvero.ticketing.amcon.core.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error")

  private val listOfErrorBodyAdapter: JsonAdapter<List<ErrorBody>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ErrorBody::class.java), emptySet(), "error")

  override fun fromJson(reader: JsonReader): ErrorResponse {
    var error: List<ErrorBody>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"error":[],"trace":"x"}, the trace key is skipped and the result holds an empty list.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> error = listOfErrorBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
            reader)
      }
    }
    reader.endObject()
    return ErrorResponse(
      error = error ?: throw Util.missingProperty("error", "error", reader)
    )
  }

  /**
   * Rejects a null value; the list is written through the same list adapter used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    listOfErrorBodyAdapter.toJson(writer, value_.error)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ErrorResponse").append(')')
  }
}
