/*
 * Converts ErrorBody to and from a JSON object, matching its four keys through one Options table
 * and one adapter per value type. fromJson collects values into nullable locals in whatever order
 * the keys arrive and skips unknown keys. It checks required values only after endObject.
 * fieldName, errorCode and errorMessage must be present and non-null, or Util builds a
 * JsonDataException naming the property and the reader path; customerErrorMessage may be null or
 * missing.
 */
package de.torvero.ticketing.amcon.core.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorBody>() {
  /**
   * The order of names here fixes the indices 0 to 3 that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fieldName",
      "errorCode", "errorMessage", "customerErrorMessage")

  /**
   * Shared by fieldName and errorMessage, so both null checks happen in fromJson, not in the
   * adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fieldName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorCode")

  /**
   * Same String type as stringAdapter; only this adapter's result is stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "customerErrorMessage")

  override fun fromJson(reader: JsonReader): ErrorBody {
    var fieldName: String? = null
    var errorCode: Int? = null
    var errorMessage: String? = null
    var customerErrorMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value, because each branch just assigns. For
      // example, errorCode 3 followed by errorCode 5 gives 5.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldName",
            "fieldName", reader)
        1 -> errorCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "errorCode", reader)
        2 -> errorMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorMessage",
            "errorMessage", reader)
        // A JSON null leaves customerErrorMessage null, and a missing key leaves it at its initial
        // null.
        3 -> customerErrorMessage = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // For example, {"fieldName":"a","errorCode":1} fails here with a missing errorMessage, even
    // though the other two values were read.
    return ErrorBody(
      fieldName = fieldName ?: throw Util.missingProperty("fieldName", "fieldName", reader),
      errorCode = errorCode ?: throw Util.missingProperty("errorCode", "errorCode", reader),
      errorMessage = errorMessage ?: throw Util.missingProperty("errorMessage", "errorMessage", reader),
      customerErrorMessage = customerErrorMessage
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. The four keys are written in the
   * same order as options.
   */
  override fun toJson(writer: JsonWriter, value_: ErrorBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fieldName")
    stringAdapter.toJson(writer, value_.fieldName)
    writer.name("errorCode")
    intAdapter.toJson(writer, value_.errorCode)
    writer.name("errorMessage")
    stringAdapter.toJson(writer, value_.errorMessage)
    writer.name("customerErrorMessage")
    nullableStringAdapter.toJson(writer, value_.customerErrorMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("ErrorBody").append(')')
  }
}
