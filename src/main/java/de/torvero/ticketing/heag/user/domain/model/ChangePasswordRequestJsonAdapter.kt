/*
 * Reads and writes ChangePasswordRequest as a JSON object with the keys oldPassword and
 * newPassword, using one String adapter for both. Reading stores each value in a local and skips
 * unknown keys. After the object closes, both values are required: an absent key throws
 * missingProperty, while an explicit null already threw unexpectedNull inside the loop. There are
 * no defaults, so the constructor is called directly.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordRequest>() {
  /**
   * selectName returns the index of the matched name in this list, which the cases 0 and 1 below
   * rely on.
   */
  private val options = JsonReader.Options.of("oldPassword", "newPassword")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "oldPassword")

  /**
   * The capacity 43 is the exact length of GeneratedJsonAdapter(ChangePasswordRequest).
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ChangePasswordRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    var oldPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
          0 -> {
              oldPassword = this.stringAdapter.fromJson(reader)
              if (oldPassword == null) {
                  throw Util.unexpectedNull("oldPassword", "oldPassword", reader)
              }
          }
          1 -> {
              newPassword = this.stringAdapter.fromJson(reader)
              if (newPassword == null) {
                  throw Util.unexpectedNull("newPassword", "newPassword", reader)
              }
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()
    return ChangePasswordRequest(
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword", reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null; wrapping the adapter with nullSafe() makes
   * it accept null.
   */
  override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oldPassword")
    this.stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("newPassword")
    this.stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }
}
