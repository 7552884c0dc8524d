/*
 * Reads and writes BasketRequest JSON, taking one adapter per property type from the Moshi
 * instance at construction. fromJson collects the fields into local variables and records in mask0
 * which of the defaulted parameters, punch and quantityPunch, actually appeared. When both
 * appeared it calls the normal constructor. Otherwise it calls the defaults constructor, looked up
 * by reflection and cached in constructorRef, so the omitted parameters take their declared
 * defaults. The required fields product, config and quantity fail with missingProperty when absent
 * and with unexpectedNull when explicitly null. toJson always writes all five keys.
 */
package de.torvero.ticketing.taf.basket.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("basketRequestProduct",
      "basketRequestPunch", "basketRequestProduktKonfigurationen", "quantity", "quantityPunch")

  private val productIdConfigAdapter: JsonAdapter<ProductIdConfig> =
      moshi.adapter(ProductIdConfig::class.java, emptySet(), "product")

  private val nullablePunchConfigAdapter: JsonAdapter<PunchConfig?> =
      moshi.adapter(PunchConfig::class.java, emptySet(), "punch")

  private val listOfProductConfigAdapter: JsonAdapter<List<ProductConfig>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductConfig::class.java),
      emptySet(), "config")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantityPunch")

  @Volatile
  private var constructorRef: Constructor<BasketRequest>? = null

  override fun fromJson(reader: JsonReader): BasketRequest {
    var product_: ProductIdConfig? = null
    var punch: PunchConfig? = null
    var config: List<ProductConfig>? = null
    var quantity: Int? = null
    var quantityPunch: Int? = null
    // Every bit starts set, meaning "use the default"; reading a key clears the bit at its
    // constructor position: bit 1 (0x02) for punch and bit 4 (0x10) for quantityPunch.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product_ = productIdConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "product", "basketRequestProduct", reader)
        1 -> {
          punch = nullablePunchConfigAdapter.fromJson(reader)
          // The bit is cleared even for an explicit JSON null, so null is passed on as a real
          // argument rather than replaced by the default.
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> config = listOfProductConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "config", "basketRequestProduktKonfigurationen", reader)
        3 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        4 -> {
          quantityPunch = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFED is all bits set except 0x02 and 0x10, meaning both optional keys were present. If
    // only basketRequestPunch is present, the mask is 0xFFFFFFFD, which differs, so the reflective
    // path runs and quantityPunch gets its default.
    if (mask0 == 0xFFFFFFED.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BasketRequest(
          product = product_ ?: throw Util.missingProperty("product", "basketRequestProduct",
              reader),
          punch = punch,
          config = config ?: throw Util.missingProperty("config",
              "basketRequestProduktKonfigurationen", reader),
          quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          quantityPunch = quantityPunch
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BasketRequest> = this.constructorRef ?:
          BasketRequest::class.java.getDeclaredConstructor(ProductIdConfig::class.java,
          PunchConfig::class.java, List::class.java, Int::class.java, Integer::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the constructor's parameter list: the five properties, then the mask
      // as an Int, then null for the marker. The constructor ignores each argument whose mask bit
      // is still set.
      return localConstructor.newInstance(
          product_ ?: throw Util.missingProperty("product", "basketRequestProduct", reader),
          punch,
          config ?: throw Util.missingProperty("config", "basketRequestProduktKonfigurationen",
              reader),
          quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
          quantityPunch,
          mask0,
          null// DefaultConstructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BasketRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basketRequestProduct")
    productIdConfigAdapter.toJson(writer, value_.product)
    writer.name("basketRequestPunch")
    nullablePunchConfigAdapter.toJson(writer, value_.punch)
    writer.name("basketRequestProduktKonfigurationen")
    listOfProductConfigAdapter.toJson(writer, value_.config)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("quantityPunch")
    nullableIntAdapter.toJson(writer, value_.quantityPunch)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BasketRequest)"
}
