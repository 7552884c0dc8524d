/*
 * Converts Resource to and from a JSON object whose three string keys are all required. Reading
 * fills nullable locals as the keys arrive, in any order, and checks each one when building the
 * result. A key present with JSON null fails at once through unexpectedNull. A key never seen
 * fails after the object closes, through missingProperty.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapt instances of class [Resource] to and from JSON.
 */
class ResourceJsonAdapter(moshi: Moshi) : JsonAdapter<Resource>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "language", "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun fromJson(reader: JsonReader): Resource {
    var id: String? = null
    var language: String? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} stops here with an unexpectedNull error naming id, before any
        // remaining keys are read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","language":"de"} reads without error but throws missingProperty for
    // content here. The id check runs first, so when several keys are missing only id is reported.
    return Resource(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Resource?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Resource").append(')') }
}
