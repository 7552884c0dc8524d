/*
 * Reads and writes OrderTicket JSON with Moshi, using one nullable child adapter per property.
 * fromJson accepts null or absence for every key, skips unknown keys, and clears a mask bit for
 * each key it sees, even when the value is null. When all four keys were seen it calls the
 * constructor directly. Otherwise it passes the mask to a cached reflective constructor, so absent
 * properties take their declared defaults. toJson always writes all four keys, naming
 * bikeBoxTicket as bikeAndRideBoxTicket.
 */
package de.torvero.ticketing.taf.payment.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OrderTicketJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTicket>() {

  override fun toString(): String = "GeneratedJsonAdapter(${"OrderTicket"})"

  /**
   * Index order must match the when branches in fromJson; bikeAndRideBoxTicket is the JSON name
   * for bikeBoxTicket.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "orderId",
          "vrrTicket",
          "bikeAndRideBoxTicket",
          "purchased"
          )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "orderId")

  private val nullableVrrTicketAdapter: JsonAdapter<VrrTicket?> =
      moshi.adapter(VrrTicket::class.java, emptySet(), "vrrTicket")

  private val nullableBikeBoxTicketAdapter: JsonAdapter<BikeBoxTicket?> =
      moshi.adapter(BikeBoxTicket::class.java, emptySet(), "bikeBoxTicket")

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "purchased")

  @Volatile
  private var constructorRef: Constructor<OrderTicket>? = null

  override fun fromJson(reader: JsonReader): OrderTicket {
    var localConstructor: Constructor<OrderTicket>? = constructorRef
    // Bits 0x1, 0x2, 0x4 and 0x8 stand for orderId, vrrTicket, bikeBoxTicket and purchased; a bit
    // left set tells the defaults constructor to use that property's default.
    var localMask = -1
    val localArgs = arrayOfNulls<Any?>(6)
    reader.beginObject()
    var orderId: String? = null
    var vrrTicket: VrrTicket? = null
    var bikeBoxTicket: BikeBoxTicket? = null
    var purchased: Date? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // orderId
          orderId = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed rather than the default.
          localMask = localMask and 0x1.inv()
        }
        1 -> {
          // vrrTicket
          vrrTicket = nullableVrrTicketAdapter.fromJson(reader)
          localMask = localMask and 0x2.inv()
        }
        2 -> {
          // bikeBoxTicket
          bikeBoxTicket = nullableBikeBoxTicketAdapter.fromJson(reader)
          localMask = localMask and 0x4.inv()
        }
        3 -> {
          // purchased
          purchased = nullableDateAdapter.fromJson(reader)
          localMask = localMask and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared. For example, if only orderId and purchased appear,
    // the mask is -1 & ~1 & ~8 = -10 and the reflective path runs.
    if (localMask == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      return OrderTicket(
          orderId = orderId,
          vrrTicket = vrrTicket,
          bikeBoxTicket = bikeBoxTicket,
          purchased = purchased)
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    if (localConstructor == null) {
      // The argument types are the four properties, then the Int mask, then the marker type, in
      // that order.
      localConstructor = OrderTicket::class.java.getDeclaredConstructor(
          String::class.java,
          VrrTicket::class.java,
          BikeBoxTicket::class.java,
          Date::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    }
    localArgs[0] = orderId
    localArgs[1] = vrrTicket
    localArgs[2] = bikeBoxTicket
    localArgs[3] = purchased
    localArgs[4] = localMask
    // The marker slot stays null.
    localArgs[5] = null
    return localConstructor.newInstance(*localArgs)
  }

  override fun toJson(writer: JsonWriter, value_: OrderTicket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("vrrTicket")
    nullableVrrTicketAdapter.toJson(writer, value_.vrrTicket)
    writer.name("bikeAndRideBoxTicket")
    nullableBikeBoxTicketAdapter.toJson(writer, value_.bikeBoxTicket)
    writer.name("purchased")
    nullableDateAdapter.toJson(writer, value_.purchased)
    writer.endObject()
  }
}
