package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Generated JsonAdapter for [CustomerAddress]
 */
public class CustomerAddressJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerAddress>() {
  /**
   * Branch numbers in fromJson follow this order: indices 3 to 5 are the defaulted parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("streetAddress", "postCode",
      "city", "countryId", "countryName", "zoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "streetAddress")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "countryId")

  /**
   * Cached across threads; a race only looks up the same constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<CustomerAddress>? = null

  public override fun fromJson(reader: JsonReader): CustomerAddress {
    var streetAddress: String? = null
    var postCode: String? = null
    var city: String? = null
    // Placeholder zeros are never used as values: the mask bit for an absent field makes the
    // defaults constructor ignore them.
    var countryId: Int? = 0
    var countryName: String? = null
    var zoneId: Int? = 0
    // All bits start set, meaning "use the default" for every parameter; a bit is cleared once its
    // field is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> streetAddress = stringAdapter.fromJson(reader) ?: throw unexpectedNull("streetAddress",
            "streetAddress", reader)
        1 -> postCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("postCode",
            "postCode", reader)
        2 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
        3 -> {
          countryId = intAdapter.fromJson(reader) ?: throw unexpectedNull("countryId",
              "countryId", reader)
          // $mask and 0x8.inv() is compiled to the inverse of 0x8, i.e. the value with only
          // the 4th bit cleared, thus marking the 4th parameter as initialized
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          countryName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("countryName",
              "countryName", reader)
          // $mask and 0x10.inv() is compiled to the inverse of 0x10, i.e. the value with only
          // the 5th bit cleared, thus marking the 5th parameter as initialized
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          zoneId = intAdapter.fromJson(reader) ?: throw unexpectedNull("zoneId", "zoneId", reader)
          // $mask and 0x20.inv() is compiled to the inverse of 0x20, i.e. the value with only
          // the 6th bit cleared, thus marking the 6th parameter as initialized
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is all ones with bits 0x8, 0x10 and 0x20 cleared, so this holds only when all
    // three defaulted fields were read.
    if (mask0 == 0xffffffc7.toInt()) {
      // We've got all 6 constructor parameters, we're good to go
      return CustomerAddress(
        streetAddress = streetAddress ?: throw missingProperty("streetAddress", "streetAddress",
            reader),
        postCode = postCode ?: throw missingProperty("postCode", "postCode", reader),
        city = city ?: throw missingProperty("city", "city", reader),
        countryId = countryId as Int,
        countryName = countryName as String,
        zoneId = zoneId as Int
      )
    }
    // Reflectively invoke the synthetic defaults constructor, which takes an extra parameter
    // for default values
    val localConstructor: Constructor<CustomerAddress> = this.constructorRef ?:
        CustomerAddress::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults; for example, only
    // countryId present gives 0xfffffff7, so countryName becomes "Germany" and zoneId 180. The
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(
        streetAddress ?: throw missingProperty("streetAddress", "streetAddress", reader),
        postCode ?: throw missingProperty("postCode", "postCode", reader),
        city ?: throw missingProperty("city", "city", reader),
        countryId,
        countryName,
        zoneId,
        mask0,
        null
    )
  }

  /**
   * Always writes defaulted fields too, so the output holds all six names.
   */
  public override fun toJson(writer: JsonWriter, value_: CustomerAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("streetAddress")
    stringAdapter.toJson(writer, value_.streetAddress)
    writer.name("postCode")
    stringAdapter.toJson(writer, value_.postCode)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("countryId")
    intAdapter.toJson(writer, value_.countryId)
    writer.name("countryName")
    stringAdapter.toJson(writer, value_.countryName)
    writer.name("zoneId")
    intAdapter.toJson(writer, value_.zoneId)
    writer.endObject()
  }

  /**
   * Capacity 37 is the length of "GeneratedJsonAdapter(CustomerAddress)".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CustomerAddress").append(')') }
}
