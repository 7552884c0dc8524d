/*
 * Converts TravellerNameParameter to and from a JSON object with Moshi, handing each field to a
 * delegate adapter obtained from the Moshi instance at construction. While reading, fromJson
 * tracks in a bit mask which of the eight known keys were present. It then calls the constructor
 * directly when all eight were seen, or a reflectively found defaults constructor so that absent
 * fields take the class's default values. toJson always emits the same eight keys in a fixed
 * order; title and description are never read or written.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
        "DEPRECATION",
        "ArrayInDataClass",
        "EnumEntryName",
        "RedundantVisibilityModifier",
        "UNCHECKED_CAST",
)
/**
 * The delegate adapters are resolved once here, so a Moshi instance without an adapter for
 * RequiredParameters makes construction fail rather than the first read.
 */
public class TravellerNameParameterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TravellerNameParameter>() {
  /**
   * The position of each name is the value selectName returns, so this order must stay in step
   * with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "lessAllowed",
      "firstName", "lastName", "type", "travellers", "titleResourceId", "descriptionResourceId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "lessAllowed")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  private val requiredParametersAdapter: JsonAdapter<RequiredParameters> =
      moshi.adapter(RequiredParameters::class.java, emptySet(), "type")

  private val listOfTravellerNameParameterAdapter:
      JsonAdapter<List<TravellerNameParameter>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TravellerNameParameter::class.java), emptySet(), "travellers")

  /**
   * Caches the reflective constructor lookup; a race between threads only repeats the lookup and
   * stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TravellerNameParameter>? = null

  override fun fromJson(reader: JsonReader): TravellerNameParameter {
    var count: Int? = 0
    var lessAllowed: Boolean? = false
    var firstName: String? = null
    var lastName: String? = null
    var type: RequiredParameters? = null
    var travellers: List<TravellerNameParameter>? = null
    var titleResourceId: String? = null
    var descriptionResourceId: String? = null
    // Starts with all bits set; reading the key at options index n clears bit n, so bits 0 to 7
    // record the JSON keys that were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // count, lessAllowed, type and travellers reject an explicit JSON null, while the four
          // String fields accept it.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lessAllowed = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("lessAllowed", "lessAllowed", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          firstName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lastName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = requiredParametersAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          travellers = listOfTravellerNameParameterAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("travellers", "travellers", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          titleResourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          descriptionResourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // All eight low bits are clear only when every key appeared, e.g. a JSON object with only
    // count and type leaves the mask at 0xffffffee, which sends it to the reflective branch.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return TravellerNameParameter(
          count = count as Int,
          lessAllowed = lessAllowed as Boolean,
          firstName = firstName,
          lastName = lastName,
          type = type as RequiredParameters,
          travellers = travellers as List<TravellerNameParameter>,
          titleResourceId = titleResourceId,
          descriptionResourceId = descriptionResourceId)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TravellerNameParameter> = this.constructorRef ?:
          TravellerNameParameter::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          RequiredParameters::class.java, List::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The two nulls fill the title and description parameters; their mask bits 8 and 9 are still
      // set, so the constructor uses their defaults, as it does for every parameter whose bit is
      // still set, and the final null is the marker argument.
      return localConstructor.newInstance(
          count,
          lessAllowed,
          firstName,
          lastName,
          type,
          travellers,
          titleResourceId,
          descriptionResourceId,
          null,
          null,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the eight JSON fields in the order of the options list but never the title or
   * description properties, so those are not round-tripped.
   */
  override fun toJson(writer: JsonWriter, value_: TravellerNameParameter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("lessAllowed")
    booleanAdapter.toJson(writer, value_.lessAllowed)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("type")
    requiredParametersAdapter.toJson(writer, value_.type)
    writer.name("travellers")
    listOfTravellerNameParameterAdapter.toJson(writer, value_.travellers)
    writer.name("titleResourceId")
    nullableStringAdapter.toJson(writer, value_.titleResourceId)
    writer.name("descriptionResourceId")
    nullableStringAdapter.toJson(writer, value_.descriptionResourceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TravellerNameParameter").append(')')
  }
}
