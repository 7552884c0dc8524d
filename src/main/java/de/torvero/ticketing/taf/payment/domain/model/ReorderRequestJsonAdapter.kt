/*
 * Converts ReorderRequest to and from JSON with Moshi. Each field goes through a sub-adapter that
 * is built once from the supplied Moshi instance. Reading walks the object key by key, keeps the
 * values in local nullable variables, and uses a bit mask to record whether couponCode appeared.
 * After the object closes, the required fields are checked and the request is built through either
 * the ordinary constructor or a cached reflective default-argument constructor. Writing emits all
 * five keys in a fixed order, with the payment stored under paymentModuleCode.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.configuration.Payment
import java.lang.reflect.Constructor

class ReorderRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReorderRequest>() {
  /**
   * selectName returns the index of a key in this list, and the when branches below match on those
   * indexes, so reordering these names without the branches would send values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "durationId", "couponCode", "paymentModuleCode", "clientType", "bundleIdentifier"
  )
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "durationId")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "couponCode")
  /**
   * The JSON key is paymentModuleCode but the Kotlin property is payment, so the error messages
   * below name both.
   */
  private val paymentAdapter: JsonAdapter<Payment> = moshi.adapter(Payment::class.java, emptySet(),
      "payment")

  /**
   * Volatile, so a constructor that one thread looks up and stores is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ReorderRequest>? = null

  override fun fromJson(reader: JsonReader): ReorderRequest {
    return usingConstructor(reader)
  }

  private fun usingConstructor(reader: JsonReader): ReorderRequest {
    // Starts with all bits set. Bit 1 (value 2) stands for couponCode and is cleared when that key
    // is read, which tells the code below that this parameter needs no default.
    var bitCursor = -1
    var durationId: String? = null
    var couponCode: String? = null
    var payment: Payment? = null
    var clientType: String? = null
    var bundleIdentifier: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails here with unexpectedNull, while an absent key is only caught
        // after endObject, as missingProperty.
        0 -> durationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationId",
            "durationId", reader)
        1 -> {
          bitCursor = bitCursor and 2.inv()
          couponCode = nullableStringAdapter.fromJson(reader)
        }
        2 -> payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
            "paymentModuleCode", reader)
        3 -> clientType = nullableStringAdapter.fromJson(reader)
        4 -> bundleIdentifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "bundleIdentifier", "bundleIdentifier", reader)
      }
    }
    reader.endObject()
    // 0xFFFFFFFD is -1 with bit 1 cleared, meaning couponCode was present. In that case every
    // argument is known and the normal constructor is called. For example, a payload with
    // couponCode set to null still clears the bit and takes this branch, with couponCode = null.
    if (bitCursor == 0xFFFFFFFD.toInt()) {
      return ReorderRequest(
          durationId = durationId ?: throw Util.missingProperty("durationId", "durationId", reader),
          couponCode = couponCode,
          payment = payment ?: throw Util.missingProperty("payment", "paymentModuleCode", reader),
          clientType = clientType,
          bundleIdentifier = bundleIdentifier ?: throw Util.missingProperty("bundleIdentifier",
              "bundleIdentifier", reader)
      )
    } else {
      // Otherwise the Kotlin synthetic constructor is used. Its trailing int mask marks the
      // parameters that should take their declared defaults, and its marker argument is passed as
      // null.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ReorderRequest> = this.constructorRef ?:
          ReorderRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Payment::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // bitCursor is passed as the mask, and the required fields are still null-checked before the
      // reflective call.
      return localConstructor.newInstance(
          durationId ?: throw Util.missingProperty("durationId", "durationId", reader),
          couponCode,
          payment ?: throw Util.missingProperty("payment", "paymentModuleCode", reader),
          clientType,
          bundleIdentifier ?: throw Util.missingProperty("bundleIdentifier", "bundleIdentifier",
              reader),
          bitCursor,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReorderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("durationId")
    stringAdapter.toJson(writer, value_.durationId)
    writer.name("couponCode")
    nullableStringAdapter.toJson(writer, value_.couponCode)
    writer.name("paymentModuleCode")
    paymentAdapter.toJson(writer, value_.payment)
    writer.name("clientType")
    nullableStringAdapter.toJson(writer, value_.clientType)
    writer.name("bundleIdentifier")
    stringAdapter.toJson(writer, value_.bundleIdentifier)
    writer.endObject()
  }

  /**
   * 22 is the length of "GeneratedJsonAdapter(" (21 characters) plus the closing parenthesis.
   */
  override fun toString(): String = buildString(22 + "ReorderRequest".length) {
      append("GeneratedJsonAdapter(").append("ReorderRequest").append(')') }
}
