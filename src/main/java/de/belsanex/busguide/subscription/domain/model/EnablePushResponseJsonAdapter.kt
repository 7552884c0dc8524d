/*
 * Reads and writes EnablePushResponse as a JSON object with one required integer "id". Unknown
 * names are skipped along with their values. Because id has no default, the result is built with a
 * direct constructor call once the object ends.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class EnablePushResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnablePushResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("EnablePushResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): EnablePushResponse {
    reader.beginObject()
    var id: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for id fails here, with an exception naming the property.
          id = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("id", "id", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached when no "id" name appeared at all, so the object is rejected rather than
    // given a default.
    return EnablePushResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnablePushResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
