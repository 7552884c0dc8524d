/*
 * Reads and writes a TutorialItem as a JSON object with the keys title, text and imageName,
 * handing each value to Moshi's String adapter. Reading matches each key against a prebuilt
 * options list, so a known key maps to an index and any other key is skipped.
 */
package de.belsanex.busguide.tutorial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TutorialItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TutorialItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title", "text", "imageName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): TutorialItem {
    var title: String? = null
    var text: String? = null
    var imageName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 title, 1 text, 2 imageName), or -1 for
      // any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null for a field throws at once, while a repeated key simply overwrites
        // the earlier value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> imageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageName", "imageName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is only detected here, after the whole object has been read.
    return TutorialItem(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        imageName = imageName ?: throw Util.missingProperty("imageName", "imageName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TutorialItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("imageName")
    stringAdapter.toJson(writer, value_.imageName)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("TutorialItem").append(')') }
}
