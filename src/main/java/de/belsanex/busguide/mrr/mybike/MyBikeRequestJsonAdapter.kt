/*
 * Reads and writes a MyBikeRequest as a JSON object whose only known key, loginkey, carries the
 * request's token. fromJson walks the object's names once, skips any it does not know, and then
 * builds the request. toJson writes that same key back, so reading a value and writing it again
 * keeps only loginkey.
 */
package de.belsanex.busguide.mrr.mybike

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MyBikeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MyBikeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("loginkey")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  override fun fromJson(reader: JsonReader): MyBikeRequest {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails right away, so {"loginkey":null} never reaches the constructor,
        // and a missing key fails once the object is closed.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "loginkey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyBikeRequest(
        token = token ?: throw Util.missingProperty("token", "loginkey", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MyBikeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("loginkey")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of the text built here: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MyBikeRequest").append(')')
    }
}
