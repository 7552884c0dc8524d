/*
 * Reads and writes MrrRegisterResponse as a JSON object with the keys server_time and user.
 * server_time is required. user may be null or absent, and then stays null. Unknown keys are
 * skipped, so the reply may carry extra fields.
 */
package de.belsanex.busguide.mrr.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MrrRegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MrrRegisterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("server_time", "user")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "server_time")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  override fun fromJson(reader: JsonReader): MrrRegisterResponse {
    var server_time: Long? = null
    var user: User? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null server_time fails here, while a missing one fails after the loop, when the
        // response is built.
        0 -> server_time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("server_time", "server_time", reader)
        1 -> user = nullableUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MrrRegisterResponse(
        server_time = server_time ?: throw Util.missingProperty("server_time", "server_time", reader),
        user = user
    )
  }

  override fun toJson(writer: JsonWriter, value_: MrrRegisterResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("server_time")
    longAdapter.toJson(writer, value_.server_time)
    writer.name("user")
    // A null user is passed on to the adapter, and whether a null entry then appears depends on
    // the writer's serializeNulls setting.
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }

  /**
   * 41 is 21 + 19 + 1, the exact length of the text built here.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MrrRegisterResponse").append(')')
    }
}
