/*
 * Converts Product to and from a JSON object, handing each value to a Moshi adapter for Int,
 * String, nullable String or nullable TicketType. fromJson collects known keys into locals and
 * marks which defaulted properties it has seen in a bit mask. It then builds the Product through
 * the plain constructor when no default is needed, or else through the Kotlin defaults
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes all
 * thirteen keys in a fixed order under the same JSON names that fromJson reads.
 */
package de.torvero.ticketing.amcon.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Product>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson rely
   * on this exact order; the entries are JSON keys, not Kotlin property names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "filter1", "filter2",
      "ticketCode", "priceLevelExternalRef", "relationsNumber", "drucktext", "zeitraum",
      "personen", "vorverkauf", "link", "ticketInfo1", "ticketInfo2")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "filter1")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java, emptySet(), "ticketCode")

  private val nullableTicketTypeAdapter: JsonAdapter<TicketType?> =
      moshi.adapter<TicketType?>(TicketType::class.java, emptySet(), "ticketType")

  @Volatile
  private var constructorRef: Constructor<Product>? = null

  override fun fromJson(reader: JsonReader): Product {
    var id: Int? = null
    var filter1: String? = null
    var filter2: String? = null
    var ticketCode: String? = null
    var priceLevelExternalRef: String? = null
    var relationsNumber: String? = null
    var ticketText: String? = null
    var ticketType: TicketType? = null
    var persons: String? = null
    var preSale: String? = null
    var link: String? = null
    var info1: String? = null
    var info2: String? = null
    // Starts with every bit set; bit n stands for constructor parameter n and is cleared when that
    // defaulted property is read, and a bit still set tells the defaults constructor to use its
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a non-null property fails here with unexpectedNull, while a missing key
        // is only caught after the loop.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> {
          filter1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter1",
            "filter1", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          filter2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filter2",
            "filter2", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // Nullable properties treat JSON null and an absent key alike, leaving null; they touch no
        // mask bit because they have no default.
        3 -> ticketCode = nullableStringAdapter.fromJson(reader)
        4 -> priceLevelExternalRef = nullableStringAdapter.fromJson(reader)
        5 -> relationsNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("relationsNumber", "relationsNumber", reader)
        6 -> ticketText = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ticketText", "drucktext", reader)
        7 -> ticketType = nullableTicketTypeAdapter.fromJson(reader)
        8 -> persons = nullableStringAdapter.fromJson(reader)
        9 -> preSale = nullableStringAdapter.fromJson(reader)
        10 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link",
            reader)
          // Clears bit 10 for link; filter1, filter2, info1 and info2 clear bits 1, 2, 11 and 12
          // in the same way.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          info1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info1",
            "ticketInfo1", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          info2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info2",
            "ticketInfo2", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe3f9 is -1 with bits 1, 2, 10, 11 and 12 cleared, so it matches only when all five
    // defaulted keys were present; a missing link, for example, leaves 0xffffe7f9 and takes the
    // reflective branch.
    if (mask0 == 0xffffe3f9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Product(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        filter1 = filter1!!,
        filter2 = filter2!!,
        ticketCode = ticketCode,
        priceLevelExternalRef = priceLevelExternalRef,
        relationsNumber = relationsNumber ?: throw Util.missingProperty("relationsNumber",
            "relationsNumber", reader),
        ticketText = ticketText ?: throw Util.missingProperty("ticketText", "drucktext",
            reader),
        ticketType = ticketType,
        persons = persons,
        preSale = preSale,
        link = link!!,
        info1 = info1!!,
        info2 = info2!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Product::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, TicketType::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the thirteen values come mask0 and a marker; for each parameter whose bit is still
      // set, the passed null is ignored and the declared default is used, while absent required
      // properties still throw missingProperty.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          filter1,
          filter2,
          ticketCode,
          priceLevelExternalRef,
          relationsNumber ?: throw Util.missingProperty("relationsNumber", "relationsNumber",
              reader),
          ticketText ?: throw Util.missingProperty("ticketText", "drucktext", reader),
          ticketType,
          persons,
          preSale,
          link,
          info1,
          info2,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Writes every property, including nullable ones holding null; whether such a null key appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Product?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("filter1")
    stringAdapter.toJson(writer, value_.filter1)
    writer.name("filter2")
    stringAdapter.toJson(writer, value_.filter2)
    writer.name("ticketCode")
    nullableStringAdapter.toJson(writer, value_.ticketCode)
    writer.name("priceLevelExternalRef")
    nullableStringAdapter.toJson(writer, value_.priceLevelExternalRef)
    writer.name("relationsNumber")
    stringAdapter.toJson(writer, value_.relationsNumber)
    writer.name("drucktext")
    stringAdapter.toJson(writer, value_.ticketText)
    writer.name("zeitraum")
    nullableTicketTypeAdapter.toJson(writer, value_.ticketType)
    writer.name("personen")
    nullableStringAdapter.toJson(writer, value_.persons)
    writer.name("vorverkauf")
    nullableStringAdapter.toJson(writer, value_.preSale)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("ticketInfo1")
    stringAdapter.toJson(writer, value_.info1)
    writer.name("ticketInfo2")
    stringAdapter.toJson(writer, value_.info2)
    writer.endObject()
  }

  /**
   * The capacity 29 is exactly the length of the resulting text GeneratedJsonAdapter(Product).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Product").append(')')
    }
}
