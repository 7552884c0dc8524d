/*
 * Converts EnablePushRequest to and from a JSON object with an optional "token" field. fromJson
 * keeps a recognized token, skips unknown names with their values, and records in a bitmask
 * whether the token appeared. A missing token is filled from its Kotlin default through a
 * constructor found by reflection.
 */
package de.belsanex.busguide.subscription.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class EnablePushRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EnablePushRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  /**
   * Cached default-argument constructor, marked volatile so other threads see it once stored;
   * concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<EnablePushRequest>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("EnablePushRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EnablePushRequest {
    var token: String? = null
    // All bits set means every parameter still takes its default; bit 0 belongs to token.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"token":"a"} leaves -2, so the plain constructor runs; {} keeps -1 and falls
    // through to the defaulting path.
    if (mask0 == 0xfffffffe.toInt()) {
      return EnablePushRequest(
        token = token
      )
    }
    val localConstructor: Constructor<EnablePushRequest> = this.constructorRef ?:
            EnablePushRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Kotlin's default-argument constructor takes the mask, where a set bit means "use the
    // default", followed by a null marker argument.
    return localConstructor.newInstance(
      token,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EnablePushRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
