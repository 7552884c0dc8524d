/*
 * Converts OrderResponse objects to and from JSON objects with Moshi, handing each field to a
 * child adapter fetched once from the Moshi instance when this adapter is built. fromJson walks
 * the object's keys, maps each known key through options to a slot, skips unknown keys, and throws
 * on an explicit null for id, status, payment, totals or tickets. A bit mask records whether
 * totals and tickets were present. If both were, the primary constructor is called; otherwise a
 * cached reflective constructor fills in defaults. toJson writes all six keys in a fixed order,
 * using paymentMethodCode and orderTotals as the JSON names for payment and totals.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import de.torvero.ticketing.taf.configuration.Payment
import java.lang.reflect.Constructor
import java.util.Date

class OrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResponse>() {

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderResponse"})"

  /**
   * Key order here must match the when branches in fromJson, because selectName returns the index
   * of the matched key, or -1 for no match.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id",
          "purchased",
          "status",
          "paymentMethodCode",
          "orderTotals",
          "tickets"
          )

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @field:PurchaseDate
  private val nullableDateAtPurchaseDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, Types.getFieldJsonQualifierAnnotations(javaClass, "nullableDateAtPurchaseDateAdapter"), "purchased")

  private val statusInfoAdapter: JsonAdapter<StatusInfo> =
      moshi.adapter(StatusInfo::class.java, emptySet(), "status")

  private val paymentAdapter: JsonAdapter<Payment> =
      moshi.adapter(Payment::class.java, emptySet(), "payment")

  private val listOfOrderPriceInfoAdapter: JsonAdapter<List<OrderPriceInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderPriceInfo::class.java),
          emptySet(), "totals")

  private val listOfOrderTicketAdapter: JsonAdapter<List<OrderTicket>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderTicket::class.java),
          emptySet(), "tickets")

  /**
   * Caches the defaults constructor across calls. Two threads racing on the first lookup each
   * resolve the same constructor, so either write serves.
   */
  @Volatile
  private var constructorRef: Constructor<OrderResponse>? = null

  override fun fromJson(reader: JsonReader): OrderResponse {
    var localConstructor: Constructor<OrderResponse>? = constructorRef
    // Starts with every bit set. Clearing a bit marks that parameter as supplied, so the defaults
    // constructor keeps the passed value instead of its default.
    var localMask = -1
    // Holds the six constructor arguments plus the mask and the trailing marker slot.
    val localArgs = arrayOfNulls<Any?>(8)
    reader.beginObject()
    var id: String? = null
    var purchased: Date? = null
    var status: StatusInfo? = null
    var payment: Payment? = null
    var totals: List<OrderPriceInfo>? = null
    var tickets: List<OrderTicket>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          // purchased
          purchased = nullableDateAtPurchaseDateAdapter.fromJson(reader)
        }
        2 -> {
          // status
          status = statusInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
        }
        3 -> {
          // payment
          payment = paymentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payment",
              "paymentMethodCode", reader)
        }
        4 -> {
          // totals
          totals = listOfOrderPriceInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totals",
              "orderTotals", reader)
          // Bit 0x10 stands for parameter index 4, totals.
          localMask = localMask and 0x10.inv()
        }
        5 -> {
          // tickets
          tickets = listOfOrderTicketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tickets",
              "tickets", reader)
          // Bit 0x20 stands for parameter index 5, tickets.
          localMask = localMask and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Only bits 0x10 and 0x20 are ever cleared, so -1 & ~16 & ~32 = -49 means both totals and
    // tickets were read.
    if (localMask == -49) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          purchased = purchased,
          status = status ?: throw Util.missingProperty("status", "status",
              reader),
          payment = payment ?: throw Util.missingProperty("payment",
              "paymentMethodCode", reader),
          totals = totals as List<OrderPriceInfo>,
          tickets = tickets as List<OrderTicket>)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    if (localConstructor == null) {
      // The argument types must mirror OrderResponse's synthetic defaults constructor: the six
      // properties, the Int mask, then the marker type.
      localConstructor = OrderResponse::class.java.getDeclaredConstructor(
          String::class.java,
          Date::class.java,
          StatusInfo::class.java,
          Payment::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    }
    // A missing id, status or payment still throws on this path; only totals and tickets may be
    // absent.
    localArgs[0] = id ?: throw Util.missingProperty("id", "id", reader)
    localArgs[1] = purchased
    localArgs[2] = status ?: throw Util.missingProperty("status", "status", reader)
    localArgs[3] = payment ?: throw Util.missingProperty("payment",
        "paymentMethodCode", reader)
    localArgs[4] = totals
    localArgs[5] = tickets
    localArgs[6] = localMask
    // The marker argument is passed as null.
    localArgs[7] = null
    return localConstructor.newInstance(*localArgs)
  }

  override fun toJson(writer: JsonWriter, value_: OrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("purchased")
    nullableDateAtPurchaseDateAdapter.toJson(writer, value_.purchased)
    writer.name("status")
    statusInfoAdapter.toJson(writer, value_.status)
    // The payment property is written under paymentMethodCode, matching options index 3, so the
    // output reads back through fromJson.
    writer.name("paymentMethodCode")
    paymentAdapter.toJson(writer, value_.payment)
    writer.name("orderTotals")
    listOfOrderPriceInfoAdapter.toJson(writer, value_.totals)
    writer.name("tickets")
    listOfOrderTicketAdapter.toJson(writer, value_.tickets)
    writer.endObject()
  }
}
