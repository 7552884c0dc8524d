/*
 * Converts ExecuteSaleRequest to and from JSON with Moshi, handing each field to a per-type
 * adapter fetched once from the Moshi instance. Reading accepts keys in any order and records in a
 * bitmask which defaulted fields appeared. It then builds the instance through the primary
 * constructor, or through Kotlin's synthetic defaults constructor when a default is needed; that
 * constructor is found by reflection and cached. Writing emits all seven keys in a fixed order
 * under the same JSON names the reader uses.
 */
package de.torvero.ticketing.amcon.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExecuteSaleRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExecuteSaleRequest>() {
  /**
   * The order of these keys fixes the indexes that selectName returns, and the when branches in
   * fromJson depend on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "paymentMethodId",
      "validateMultiticketDto", "wait", "timeout", "additionalData", "redirectURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val nullableDevalueRequestAdapter: JsonAdapter<DevalueRequest?> =
      moshi.adapter(DevalueRequest::class.java, emptySet(), "devalueRequest")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "wait")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "timeout")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "additionalData")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, each looks up and stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ExecuteSaleRequest>? = null

  override fun fromJson(reader: JsonReader): ExecuteSaleRequest {
    var wait: Boolean = false
    var timeout: Int = 0
    reader.beginObject()
    // Each bit of mask matches a constructor parameter position. Starting at -1 sets every bit,
    // and bits 2 to 6 are cleared as the defaulted keys appear; a bit left set makes the defaults
    // constructor use the declared default.
    var mask: Int = -1
    var orderId: String? = null
    var paymentMethodId: String? = null
    var devalueRequest: DevalueRequest? = null
    var additionalData: String? = null
    var redirectURL: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required string fails here at once, while an absent key is
        // caught only after the loop; if a key repeats, its last value wins.
        0 -> orderId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> paymentMethodId = this.stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
        2 -> {
          devalueRequest = this.nullableDevalueRequestAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          wait = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wait", "wait",
              reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          timeout = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeout",
              "timeout", reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          additionalData = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          redirectURL = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present, so the primary constructor can be used directly.
    if (mask == 0xffffff83.toInt()) {
      return ExecuteSaleRequest(
          orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId",
          reader),
          devalueRequest, wait, timeout, additionalData, redirectURL)
    } else {
      // Example: if only timeout is absent, bit 4 (0x10) stays set and mask ends as 0xffffff93, so
      // the constructor ignores the local 0 and uses 30_000. The extra Int parameter receives the
      // mask, and the trailing marker slot gets null.
      val localConstructor: Constructor<ExecuteSaleRequest> = this.constructorRef ?:
          ExecuteSaleRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          DevalueRequest::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
          paymentMethodId ?: throw Util.missingProperty("paymentMethodId", "paymentMethodId",
          reader),
          devalueRequest,
          wait,
          timeout,
          additionalData,
          redirectURL,
          mask,
          null
      )
    }
  }

  /**
   * Throws on a null value instead of writing JSON null; null fields inside are written or dropped
   * according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ExecuteSaleRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    this.stringAdapter.toJson(writer, value_.orderId)
    writer.name("paymentMethodId")
    this.stringAdapter.toJson(writer, value_.paymentMethodId)
    writer.name("validateMultiticketDto")
    this.nullableDevalueRequestAdapter.toJson(writer, value_.devalueRequest)
    writer.name("wait")
    this.booleanAdapter.toJson(writer, value_.wait)
    writer.name("timeout")
    this.intAdapter.toJson(writer, value_.timeout)
    writer.name("additionalData")
    this.nullableStringAdapter.toJson(writer, value_.additionalData)
    writer.name("redirectURL")
    this.nullableStringAdapter.toJson(writer, value_.redirectURL)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 40 equals the length of GeneratedJsonAdapter(ExecuteSaleRequest).
    return StringBuilder(40).append("GeneratedJsonAdapter(").append("ExecuteSaleRequest")
        .append(')').toString()
  }
}
