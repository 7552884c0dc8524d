/*
 * Converts a Ticket to and from a JSON object with six required keys, passing each value to an
 * adapter that is fetched from the given Moshi instance once, at construction. Reading matches
 * keys by their index in the options table, keeps each value in a nullable local, and builds the
 * Ticket only after the whole object is consumed, so key order in the input does not matter.
 * Writing always emits all six keys in one fixed order. Nulls are rejected in both directions.
 */
package de.torvero.ticketing.heag.sale.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import de.torvero.ticketing.heag.payment.domain.model.PaymentMethodResponse
import de.torvero.ticketing.heag.product.domain.model.Product
import java.util.Date

class TicketJsonAdapter(moshi: Moshi) : JsonAdapter<Ticket>() {
    /**
     * The order of these keys fixes the indices that selectName returns, and the when branches in
     * fromJson depend on them, so reordering one without the other puts values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "totalPrice",
    "timeOfPurchase",
    "payMethod",
    "cancellationState",
    "sales",
  )

    /**
     * The last argument names the field for Moshi's error messages, and the empty set means the
     * field has no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "id",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
    Double::class.java,
    emptySet(),
    "totalPrice",
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
    Date::class.java,
    emptySet(),
    "timeOfPurchase",
    )

    private val paymentMethodResponseAdapter: JsonAdapter<PaymentMethodResponse> =
            moshi.adapter(PaymentMethodResponse::class.java, emptySet(), "payMethod")

    private val cancellationStateAdapter: JsonAdapter<CancellationState> =
            moshi.adapter(CancellationState::class.java, emptySet(), "cancellationState")

    /**
     * Builds the List<Product> type so that Moshi supplies a collection adapter that reads each
     * element with the Product adapter.
     */
    private val listOfProductAdapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Product::class.java), emptySet(), "sales")

  /**
   * A null local means the key has not been seen yet, and a repeated key overwrites the earlier
   * value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): Ticket {
    var id: String? = null
    var totalPrice: Double? = null
    var timeOfPurchase: Date? = null
    var payMethod: PaymentMethodResponse? = null
    var cancellationState: CancellationState? = null
    var sales: List<Product>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"sales":[],"id":"7",...} selects index 5 and then index 0, and each value
      // lands in its own local.
      when (reader.selectName(options)) {
        // A key that is present with an explicit null value fails here with its field name, which
        // is separate from the missing-key check after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> totalPrice =
            doubleAdapter.fromJson(reader) ?: throw unexpectedNull("totalPrice", "totalPrice",
              reader)
        2 -> timeOfPurchase =
            dateAdapter.fromJson(reader) ?: throw unexpectedNull("timeOfPurchase", "timeOfPurchase",
              reader)
        3 -> payMethod =
            paymentMethodResponseAdapter.fromJson(reader) ?: throw unexpectedNull("payMethod",
              "payMethod", reader)
        4 -> cancellationState =
            cancellationStateAdapter.fromJson(reader) ?: throw unexpectedNull("cancellationState",
              "cancellationState", reader)
        5 -> sales = listOfProductAdapter.fromJson(reader) ?: throw unexpectedNull("sales",
            "sales", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-field checks run only after the object is closed, so a missing key is reported
    // once the whole object has been read.
    reader.endObject()
    // The elvis checks run in this order and throw on the first key that is absent, so input
    // lacking both id and sales reports id.
    return Ticket(
        id = id ?: throw missingProperty("id", "id", reader),
        totalPrice = totalPrice ?: throw missingProperty("totalPrice", "totalPrice", reader),
        timeOfPurchase = timeOfPurchase ?: throw
            missingProperty("timeOfPurchase", "timeOfPurchase", reader),
        payMethod = payMethod ?: throw missingProperty("payMethod", "payMethod", reader),
        cancellationState = cancellationState ?: throw
            missingProperty("cancellationState", "cancellationState", reader),
        sales = sales ?: throw missingProperty("sales", "sales", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Ticket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as the options table, and each value goes through the
    // same adapter that reads it.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("totalPrice")
    doubleAdapter.toJson(writer, value_.totalPrice)
    writer.name("timeOfPurchase")
    dateAdapter.toJson(writer, value_.timeOfPurchase)
    writer.name("payMethod")
    paymentMethodResponseAdapter.toJson(writer, value_.payMethod)
    writer.name("cancellationState")
    cancellationStateAdapter.toJson(writer, value_.cancellationState)
    writer.name("sales")
    listOfProductAdapter.toJson(writer, value_.sales)
    writer.endObject()
  }

  /**
   * The capacity of 28 equals the length of the returned text: 21 characters of prefix, 6 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Ticket").append(')')
  }
}
