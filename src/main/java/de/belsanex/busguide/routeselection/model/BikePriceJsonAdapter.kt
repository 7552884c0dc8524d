/*
 * Reads and writes BikePrice as a JSON object with "name" and "normalPrice" keys. fromJson keeps a
 * bitmask of the fields it has read, which decides between the plain constructor and the reflected
 * default-argument constructor. The reflected constructor is looked up once and kept in a volatile
 * cache. toJson always emits both keys, in a fixed order.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BikePriceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BikePrice>() {
  /**
   * The index of each name here must match the when branches below: 0 is name, 1 is normalPrice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "normalPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "normalPrice")

  @Volatile
  private var constructorRef: Constructor<BikePrice>? = null

  override fun fromJson(reader: JsonReader): BikePrice? {
    reader.beginObject()
    var name: String? = null
    var normalPrice: Double = 0.0
    // Bit 1 stands for name and bit 2 for normalPrice; each is cleared once that key has been
    // read.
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
        1 -> {
          // A JSON null for normalPrice throws instead of falling back to 0.0; only a missing key
          // yields the default.
          normalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalPrice",
              "normalPrice", reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // If only normalPrice is present, mask0 becomes -1 and ~2 = -3, which is not -4, so the
    // reflective path runs and name takes its default of null.
    return if (mask0 == (1.inv() and 2.inv())) {
      @Suppress("UNCHECKED_CAST")
      BikePrice(
          name = name,
          normalPrice = normalPrice
      )
    } else {
      // The parameter types must follow the data class order, then the int mask, then the marker.
      val constructorRef = this.constructorRef ?:
          BikePrice::class.java.getDeclaredConstructor(String::class.java, Double::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it}
      // The trailing null fills the marker parameter.
      constructorRef.newInstance(
          name,
          normalPrice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BikePrice?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("normalPrice")
    doubleAdapter.toJson(writer, value_.normalPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("BikePrice").append(')') }
}
