/*
 * Converts FeedbackRequest to and from a JSON object with Moshi. fromJson reads each key once and
 * passes its value to a type-specific delegate adapter, holding results in locals, then checks the
 * required fields and builds the object. A bit mask records whether heagTicketing was present: if
 * so, the plain constructor is called, otherwise a reflectively found defaults constructor applies
 * FeedbackRequest's own default. toJson writes all six fields in a fixed order.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class FeedbackRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackRequest>() {
  /**
   * Key order sets the index selectName returns, so each when branch below must match its key's
   * position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("additionalInfos", "email",
      "subject", "text", "heagTicketing", "bundleIdentifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "additionalInfos")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subject")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "heagTicketing")

  @Volatile
  private var constructorRef: Constructor<FeedbackRequest>? = null

  override fun fromJson(reader: JsonReader): FeedbackRequest = with(reader) {
    beginObject()
    // All bits set means every parameter takes its default; only bit 4, heagTicketing's parameter
    // position, is ever cleared.
    var _mask0 = -1
    var additionalInfos: String? = null
    var email: String? = null
    var subject: String? = null
    var text: String? = null
    // false is a placeholder: if the key never arrives, the mask bit stays set and the defaults
    // constructor ignores this value.
    var heagTicketing: Boolean? = false
    var bundleIdentifier: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> {
          // A JSON null throws instead of storing null; a repeated key overwrites the earlier
          // value.
          additionalInfos = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
              "additionalInfos", "additionalInfos", reader)
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email", reader)
        }
        2 -> subject = nullableStringAdapter.fromJson(reader)
        3 -> {
          text = stringAdapter.fromJson(reader) ?: throw unexpectedNull("text", "text", reader)
        }
        4 -> {
          heagTicketing = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("heagTicketing",
              "heagTicketing", reader)
          // Clears bit 4 (0x10) to mark heagTicketing as given, e.g. -1 becomes -17, which is
          // 0xffffffef.
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bundleIdentifier = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bundleIdentifier", "bundleIdentifier",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue drops the whole value, nested objects or arrays included, so unknown keys
          // never fail parsing.
          skipValue()
        }
      }
    }
    endObject()
    // Example: an object containing heagTicketing leaves the mask at 0xffffffef and takes this
    // branch, while one without it keeps -1 and goes reflective; missing required keys throw in
    // both.
    if (_mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return@with FeedbackRequest(
          additionalInfos = additionalInfos ?: throw missingProperty("additionalInfos", "additionalInfos", reader),
          email = email ?: throw missingProperty("email", "email", reader),
          subject = subject,
          text = text ?: throw missingProperty("text", "text", reader),
          heagTicketing = heagTicketing!!,
          bundleIdentifier = bundleIdentifier ?: throw missingProperty("bundleIdentifier", "bundleIdentifier", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?: FeedbackRequest::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Integer.TYPE,
          DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Arguments follow the declared parameters, then the mask and a null marker slot; each set
      // bit makes Kotlin use that parameter's default instead of the passed value.
      return@with localConstructor.newInstance(
          additionalInfos ?: throw missingProperty("additionalInfos", "additionalInfos", reader),
          email ?: throw missingProperty("email", "email", reader),
          subject,
          text ?: throw missingProperty("text", "text", reader),
          heagTicketing,
          bundleIdentifier ?: throw missingProperty("bundleIdentifier", "bundleIdentifier", reader),
          _mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("additionalInfos")
    stringAdapter.toJson(writer, value_.additionalInfos)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("subject")
    // Only subject may be null here; the nullable delegate accepts it, while the other delegates
    // receive non-null values.
    nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("heagTicketing")
    booleanAdapter.toJson(writer, value_.heagTicketing)
    writer.name("bundleIdentifier")
    stringAdapter.toJson(writer, value_.bundleIdentifier)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')')
  }
}
