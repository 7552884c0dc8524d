/*
 * Maps JSON objects to AddressResponse and back with Moshi's streaming reader and writer. fromJson
 * collects each known key into a local, skips unknown ones, and builds the object after the
 * closing brace; toJson writes the six fields in a fixed order.
 */
package de.torvero.ticketing.amcon.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressResponse>() {
  /**
   * Order matters: selectName returns the position in this list, so index 0 is userAddressId and 5
   * is city, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userAddressId",
      "firstName", "lastName", "street", "houseNumber", "city")

  /**
   * One String adapter serves all six fields, since each property is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userAddressId")

  override fun toString(): String = "GeneratedJsonAdapter(" + "AddressResponse" + ")"

  override fun fromJson(reader: JsonReader): AddressResponse {
    // Locals stay null until their key is read, so the constructor step can tell an absent key
    // apart.
    var userAddressId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var city: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once; if a key appears twice, the later
        // value overwrites the earlier one.
        0 -> userAddressId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userAddressId", "userAddressId", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("firstName",
            "firstName", reader)

        2 -> lastName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lastName",
            "lastName", reader)

        3 -> street = stringAdapter.fromJson(reader) ?: throw unexpectedNull("street", "street",
            reader)

        4 -> houseNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("houseNumber",
            "houseNumber", reader)

        5 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys such as a country field are dropped along with their whole value, nested
          // objects included, so extra fields never fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so a key absent anywhere in the object throws missingProperty naming
    // the first absent field in constructor order.
    return AddressResponse(
        userAddressId = userAddressId ?: throw missingProperty("userAddressId", "userAddressId",
            reader),
        firstName = firstName ?: throw missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw missingProperty("lastName", "lastName", reader),
        street = street ?: throw missingProperty("street", "street", reader),
        houseNumber = houseNumber ?: throw missingProperty("houseNumber", "houseNumber", reader),
        city = city ?: throw missingProperty("city", "city", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userAddressId")
    stringAdapter.toJson(writer, value_.userAddressId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("houseNumber")
    stringAdapter.toJson(writer, value_.houseNumber)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
