/*
 * Maps DasDiesFare to and from a JSON object with the keys "name", "normalPrice" and "combiPrice".
 * fromJson reads the keys in any order, skips unknown ones, and clears a bit in mask0 for each
 * field it finds. When all three fields were found it uses the ordinary constructor. Otherwise it
 * uses a cached, reflectively obtained default-argument constructor, so missing fields get their
 * defaults. toJson writes all three keys every time.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DasDiesFareJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DasDiesFare>() {
  /**
   * The position of each key here is the index that selectName returns and that the when branches
   * below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "normalPrice",
      "combiPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * This one Double adapter serves both price fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "normalPrice")

  @Volatile
  private var constructorRef: Constructor<DasDiesFare>? = null

  override fun fromJson(reader: JsonReader): DasDiesFare? {
    reader.beginObject()
    var name: String? = null
    var normalPrice: Double = 0.0
    var combiPrice: Double = 0.0
    // Bits 1, 2 and 4 stand for name, normalPrice and combiPrice.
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
          normalPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normalPrice",
              "normalPrice", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A JSON null here throws just as it does for normalPrice; a default applies only when
          // the key is absent.
          combiPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("combiPrice",
              "combiPrice", reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // With all three keys present, mask0 is -1 & ~1 & ~2 & ~4 = -8, which matches. If combiPrice
    // is missing, mask0 stays at -4, and combiPrice defaults to 0.0 through the reflective
    // constructor.
    return if (mask0 == (1.inv() and 2.inv() and 4.inv())) {
      @Suppress("UNCHECKED_CAST")
      DasDiesFare(
          name = name,
          normalPrice = normalPrice,
          combiPrice = combiPrice
      )
    } else {
      // The constructor is found once and then reused on later calls.
      val constructorRef = this.constructorRef ?:
          DasDiesFare::class.java.getDeclaredConstructor(String::class.java, Double::class.java,
          Double::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it}
      // The arguments follow the data class order, then the mask, then null for the marker.
      constructorRef.newInstance(
          name,
          normalPrice,
          combiPrice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DasDiesFare?) {
    // A null value must be wrapped with nullSafe by the caller.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("normalPrice")
    doubleAdapter.toJson(writer, value_.normalPrice)
    writer.name("combiPrice")
    doubleAdapter.toJson(writer, value_.combiPrice)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DasDiesFare").append(')') }
}
