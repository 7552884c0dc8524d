/*
 * Converts DevalueRequest to and from a JSON object with Moshi, handing each field's value to a
 * per-type adapter taken from the Moshi instance at construction. Reading collects the five fields
 * into nullable locals while a bitmask records which of the two defaulted fields appeared. It then
 * builds the object through the primary constructor, or, when a default is needed, through
 * Kotlin's defaults constructor found by reflection and cached. Writing emits all five fields in
 * declaration order.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DevalueRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DevalueRequest>() {
  /**
   * Positions here are the indices that selectName returns, so their order must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("parentTicketGuid",
      "amountValidating", "dateValid", "wait", "timeout")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "parentTicketGuid")

  /**
   * Serves both amountValidating and timeout; the name argument only labels error reports.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "amountValidating")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "dateValid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "wait")

  /**
   * Cached defaults constructor; a race between threads only repeats the reflective lookup, which
   * yields an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DevalueRequest>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DevalueRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): DevalueRequest {
      var parentTicketGuid: String? = null
      var amountValidating: Int? = null
      var dateValid: Date? = null
      // Placeholders for wait and timeout; they reach the object only when the JSON supplied them,
      // otherwise the mask makes the constructor use the declared defaults.
      var wait: Boolean? = false
      var timeout: Int? = 0
      // All bits set means every parameter takes its default; bit 3 (0x8) stands for wait and bit
      // 4 (0x10) for timeout, matching their constructor positions, and each bit is cleared once
      // its field is read.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Unknown keys are ignored rather than rejected, with both name and value
                  // consumed.
                  reader.skipValue()
              }
              0 -> {
                  // An explicit JSON null fails here, while an absent key fails later as a missing
                  // property; a repeated key overwrites the earlier value.
                  parentTicketGuid = stringAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("parentTicketGuid", "parentTicketGuid", reader)
              }
              1 -> {
                  amountValidating = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("amountValidating", "amountValidating", reader)
              }
              2 -> {
                  dateValid = dateAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("dateValid", "dateValid", reader)
              }
              3 -> {
                  wait = booleanAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("wait", "wait", reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  timeout = intAdapter.fromJson(reader) ?:
                      throw Util.unexpectedNull("timeout", "timeout", reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
          }
      }
      reader.endObject()
      // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this branch runs only when both wait and
      // timeout were present.
      if (mask0 == 0xffffffe7.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return DevalueRequest(
              parentTicketGuid = parentTicketGuid ?:
                  throw Util.missingProperty("parentTicketGuid", "parentTicketGuid", reader),
              amountValidating = amountValidating ?:
                  throw Util.missingProperty("amountValidating", "amountValidating", reader),
              dateValid = dateValid ?:
                  throw Util.missingProperty("dateValid", "dateValid", reader),
              wait = wait!!,
              timeout = timeout!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<DevalueRequest> = this.constructorRef ?:
              DevalueRequest::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Date::class.java, Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // The mask tells the constructor which arguments to replace with defaults; for example
          // JSON with wait but no timeout gives mask 0xfffffff7, bit 4 still set, so timeout
          // becomes 30000 and the placeholder 0 is discarded. The trailing null fills the marker
          // parameter.
          return localConstructor.newInstance(
              parentTicketGuid ?: throw Util.missingProperty("parentTicketGuid", "parentTicketGuid", reader),
              amountValidating ?: throw Util.missingProperty("amountValidating", "amountValidating", reader),
              dateValid ?: throw Util.missingProperty("dateValid", "dateValid", reader),
              wait,
              timeout,
              mask0,
              null
          )
      }
  }

  /**
   * Null values are refused instead of written as JSON null; callers that need that wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DevalueRequest?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // Defaulted fields are written too, so a round trip keeps the explicit values of wait and
      // timeout.
      writer.beginObject()
      writer.name("parentTicketGuid")
      stringAdapter.toJson(writer, value_.parentTicketGuid)
      writer.name("amountValidating")
      intAdapter.toJson(writer, value_.amountValidating)
      writer.name("dateValid")
      dateAdapter.toJson(writer, value_.dateValid)
      writer.name("wait")
      booleanAdapter.toJson(writer, value_.wait)
      writer.name("timeout")
      intAdapter.toJson(writer, value_.timeout)
      writer.endObject()
  }
}
