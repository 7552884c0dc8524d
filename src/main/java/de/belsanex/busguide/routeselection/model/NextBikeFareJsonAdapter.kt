/*
 * Converts NextBikeFare to and from a JSON object with the keys name and normalPrice, handing each
 * value to an adapter obtained from Moshi. While reading, a bit mask records which keys were
 * present. If both were present, the normal constructor is called. Otherwise the synthetic
 * defaults constructor is called through reflection, so any missing field takes its Kotlin
 * default. That constructor is looked up once and kept in a volatile field.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class NextBikeFareJsonAdapter(moshi: Moshi) : JsonAdapter<NextBikeFare>() {

  /**
   * The order of these names decides the 0 and 1 results that selectName gives in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "normalPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "normalPrice")

  @Volatile
  private var constructorRef: Constructor<NextBikeFare>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NextBikeFare").append(')')
  }

  override fun fromJson(reader: JsonReader): NextBikeFare {
    var name: String? = null
    var normalPrice: Double? = 0.0
    // Bits still set mark constructor parameters that were not read and keep their defaults.
    var mask: Int = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          normalPrice = doubleAdapter.fromJson(reader) ?:
              throw unexpectedNull("normalPrice", "normalPrice", reader)
          mask = mask and 0x2.inv()
        }
      }
    }
    reader.endObject()

    // Reading both keys gives -1 and ~1 and ~2, which equals ~3. Reading only name leaves bit 1
    // set, so the reflective path runs.
    if (mask == 0x3.inv()) {
      return NextBikeFare(
          name,
          normalPrice!!
      )
    }

    // Threads that race here may each look the constructor up, and the last one to finish stores
    // its result.
    val localConstructor: Constructor<NextBikeFare> = this.constructorRef ?:
        NextBikeFare::class.java.getDeclaredConstructor(String::class.java, Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }

    return localConstructor.newInstance(
        name,
        normalPrice,
        mask,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: NextBikeFare?) {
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
}
