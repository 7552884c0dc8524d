/*
 * Converts SaleRequest to and from JSON by passing each of three keys to a non-null adapter from
 * the Moshi instance. fromJson accepts keys in any order and skips unknown ones. It fails at once
 * on an explicit null, but it reports a missing key only after the object has been closed. toJson
 * writes the three keys in declaration order and rejects a null request.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse

class SaleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaleRequest>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, matching the when cases below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shoppingCart", "payMethod",
      "billingAddressId")

  /**
   * The adapters are looked up once here and reused on every call.
   */
  private val shoppingCartAdapter: JsonAdapter<ShoppingCart> =
      moshi.adapter(ShoppingCart::class.java, emptySet(), "shoppingCart")

  private val paymentMethodResponseAdapter: JsonAdapter<PaymentMethodResponse> =
      moshi.adapter(PaymentMethodResponse::class.java, emptySet(), "payMethod")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "billingAddressId")

  override fun fromJson(reader: JsonReader): SaleRequest? {
    reader.beginObject()
    var shoppingCart: ShoppingCart? = null
    var payMethod: PaymentMethodResponse? = null
    var billingAddressId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          val shoppingCartValue = shoppingCartAdapter.fromJson(reader)
          // An explicit JSON null, such as "shoppingCart": null, throws immediately instead of
          // leaving the local unset.
          if (shoppingCartValue == null) throw Util.unexpectedNull("shoppingCart", "shoppingCart", reader)
          else shoppingCart = shoppingCartValue
        }
        1 -> {
          val payMethodValue = paymentMethodResponseAdapter.fromJson(reader)
          if (payMethodValue == null) throw Util.unexpectedNull("payMethod", "payMethod", reader)
          else payMethod = payMethodValue
        }
        2 -> {
          val billingAddressIdValue = stringAdapter.fromJson(reader)
          if (billingAddressIdValue == null) throw Util.unexpectedNull("billingAddressId", "billingAddressId",
              reader)
          else billingAddressId = billingAddressIdValue
        }
      }
    }
    reader.endObject()
    val result: SaleRequest
    // A key that is absent from the object leaves its local null. The checks run in field order,
    // so if both shoppingCart and payMethod are missing, the error names shoppingCart.
    if (shoppingCart == null) {
      throw Util.missingProperty("shoppingCart", "shoppingCart", reader)
    } else if (payMethod == null) {
      throw Util.missingProperty("payMethod", "payMethod", reader)
    } else if (billingAddressId == null) {
      throw Util.missingProperty("billingAddressId", "billingAddressId", reader)
    } else {
      result = SaleRequest(shoppingCart, payMethod, billingAddressId)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SaleRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shoppingCart")
    shoppingCartAdapter.toJson(writer, value_.shoppingCart)

    writer.name("payMethod")
    paymentMethodResponseAdapter.toJson(writer, value_.payMethod)

    writer.name("billingAddressId")
    stringAdapter.toJson(writer, value_.billingAddressId)

    writer.endObject()
  }

  override fun toString(): String {
    // The capacity of 33 is 21 prefix characters, 11 for SaleRequest and 1 for the closing
    // parenthesis.
    val s1 = StringBuilder(33).append("GeneratedJsonAdapter(").append("SaleRequest").append(
        ')').toString()
    return s1
  }
}
