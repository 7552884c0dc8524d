/*
 * Converts AccessibilityLine to and from a JSON object with a single "name" key. fromJson walks
 * the object's keys and records in a bitmask which fields it actually read. It then either calls
 * the normal constructor, or calls Kotlin's default-argument constructor through reflection so
 * that absent fields take their declared defaults. That reflected constructor is looked up once
 * and cached in a volatile field. toJson always writes the "name" key, even when the value is
 * null.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccessibilityLineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccessibilityLine>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<AccessibilityLine>? = null

  override fun fromJson(reader: JsonReader): AccessibilityLine? {
    reader.beginObject()
    var name: String? = null
    // Every bit starts set, and reading a field clears its bit; a bit still set tells the
    // default-argument constructor to use that parameter's default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    // If "name" was read, mask0 is -1 and ~1 = -2, which equals 1.inv(), so the plain constructor
    // is used.
    return if (mask0 == 1.inv()) {
      @Suppress("UNCHECKED_CAST")
      AccessibilityLine(
          name = name
      )
    } else {
      // The lookup runs only while the cache is empty; if two threads race, both store an
      // equivalent constructor.
      val constructorRef = this.constructorRef ?:
          AccessibilityLine::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it}
      constructorRef.newInstance(
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AccessibilityLine?) {
    if (value_ == null) {
      // A null value throws here rather than producing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AccessibilityLine").append(')') }
}
