/*
 * Converts Address values to and from JSON objects with Moshi, mapping the JSON keys invoiceEmail,
 * firstname and lastname onto the properties email, firstName and lastName. Reading walks the
 * object once and keeps each recognized value in a local variable. A bitmask records which of id,
 * addressType and isCompanyAddress were seen. When all three appear, the Address constructor is
 * called directly; otherwise a constructor found by reflection receives the mask, so the absent
 * ones take their Kotlin defaults.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
  /**
   * The position of each name here is the index that selectName returns, so the numbered cases in
   * fromJson depend on this exact order; inserting a name means renumbering every case after it.
   */
  private val options = JsonReader.Options.of("id",
      "invoiceEmail", "addressType", "isCompanyAddress", "firstname", "lastname", "salutation",
      "street", "houseNumber", "zip", "city")
  /**
   * Both String adapters request the same type with no qualifiers, and the last argument only
   * labels the field; id may stay null, while every value read through stringAdapter is checked
   * for null by hand in fromJson.
   */
  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "email")
  private val addressTypeAdapter = moshi.adapter<AddressType>(AddressType::class.java, emptySet(), "addressType")
  private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isCompanyAddress")
  @Volatile
  private var constructorRef: Constructor<Address>? = null

  /**
   * The capacity 29 is the exact length of GeneratedJsonAdapter(Address).
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Address").append(')')
  }

  override fun fromJson(reader: JsonReader): Address {
    var id: String? = null
    var email: String? = null
    var addressType: AddressType? = null
    // A primitive needs a starting value; if the key is absent, its bit stays set and the
    // constructor default replaces this false.
    var isCompanyAddress: Boolean = false
    var firstName: String? = null
    var lastName: String? = null
    var salutation: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var zip: String? = null
    var city: String? = null

    // Each set bit marks a constructor parameter left to its default; reading id, addressType and
    // isCompanyAddress clears bits 0, 2 and 3, so with all three present -1 loses 1, 4 and 8 and
    // becomes -14.
    var mask1 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          0 -> {
              id = nullableStringAdapter.fromJson(reader)
              mask1 = mask1 and 1.inv()
          }
          1 -> {
              email = stringAdapter.fromJson(reader)
              // A JSON null for a required key fails at once with unexpectedNull, naming both the
              // property and its JSON key.
              if (email == null) {
                  throw Util.unexpectedNull("email", "invoiceEmail", reader)
              }
          }
          2 -> {
              addressType = addressTypeAdapter.fromJson(reader)
              if (addressType == null) {
                  throw Util.unexpectedNull("addressType", "addressType", reader)
              }
              mask1 = mask1 and 4.inv()
          }
          3 -> {
              isCompanyAddress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompanyAddress", "isCompanyAddress", reader)
              mask1 = mask1 and 8.inv()
          }
          4 -> {
              firstName = stringAdapter.fromJson(reader)
              if (firstName == null) {
                  throw Util.unexpectedNull("firstName", "firstname", reader)
              }
          }
          5 -> {
              lastName = stringAdapter.fromJson(reader)
              if (lastName == null) {
                  throw Util.unexpectedNull("lastName", "lastname", reader)
              }
          }
          6 -> {
              salutation = stringAdapter.fromJson(reader)
              if (salutation == null) {
                  throw Util.unexpectedNull("salutation", "salutation", reader)
              }
          }
          7 -> {
              street = stringAdapter.fromJson(reader)
              if (street == null) {
                  throw Util.unexpectedNull("street", "street", reader)
              }
          }
          8 -> {
              houseNumber = stringAdapter.fromJson(reader)
              if (houseNumber == null) {
                  throw Util.unexpectedNull("houseNumber", "houseNumber", reader)
              }
          }
          9 -> {
              zip = stringAdapter.fromJson(reader)
              if (zip == null) {
                  throw Util.unexpectedNull("zip", "zip", reader)
              }
          }
          10 -> {
              city = stringAdapter.fromJson(reader)
              if (city == null) {
                  throw Util.unexpectedNull("city", "city", reader)
              }
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
      }
    }

    // Required values are checked only after the object closes, so a key that never appeared
    // throws missingProperty, while a present null has already failed inside the loop.
    reader.endObject()

    // All optional properties (id, addressType, isCompanyAddress) were present: use the primary constructor.
    if (mask1 == -14) {
      return Address(
          id = id,
          email = email ?: throw Util.missingProperty("email", "invoiceEmail", reader),
          addressType = addressType as AddressType,
          isCompanyAddress = isCompanyAddress,
          firstName = firstName ?: throw Util.missingProperty("firstName", "firstname", reader),
          lastName = lastName ?: throw Util.missingProperty("lastName", "lastname", reader),
          salutation = salutation ?: throw Util.missingProperty("salutation", "salutation", reader),
          street = street ?: throw Util.missingProperty("street", "street", reader),
          houseNumber = houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber", reader),
          zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
          city = city ?: throw Util.missingProperty("city", "city", reader)
      )
    }

    // Reads the volatile field once into a local; on first use the constructor is looked up and
    // then stored for later calls.
    var constructorRef = this.constructorRef
    if (constructorRef == null) {
      // The signature is the eleven property types followed by the Int mask and Kotlin's
      // default-constructor marker, the shape of the synthetic constructor that fills in default
      // arguments.
      constructorRef = Address::class.java.getDeclaredConstructor(String::class.java, String::class.java, AddressType::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
    }

    // There are thirteen slots: eleven property values, the mask at index 11 and a null marker at
    // index 12; an absent id or addressType goes in as null and is replaced by its default because
    // its bit is still set.
    val parametersArray = arrayOfNulls<Any>(13)
    parametersArray[0] = id
    parametersArray[1] = email ?: throw Util.missingProperty("email", "invoiceEmail", reader)
    parametersArray[2] = addressType
    parametersArray[3] = isCompanyAddress
    parametersArray[4] = firstName ?: throw Util.missingProperty("firstName", "firstname", reader)
    parametersArray[5] = lastName ?: throw Util.missingProperty("lastName", "lastname", reader)
    parametersArray[6] = salutation ?: throw Util.missingProperty("salutation", "salutation", reader)
    parametersArray[7] = street ?: throw Util.missingProperty("street", "street", reader)
    parametersArray[8] = houseNumber ?: throw Util.missingProperty("houseNumber", "houseNumber", reader)
    parametersArray[9] = zip ?: throw Util.missingProperty("zip", "zip", reader)
    parametersArray[10] = city ?: throw Util.missingProperty("city", "city", reader)
    parametersArray[11] = mask1
    parametersArray[12] = null
    return constructorRef.newInstance(*parametersArray)
  }

  /**
   * Properties are written under their JSON key names, in the same order as the options list that
   * reading uses.
   */
  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("invoiceEmail")
    stringAdapter.toJson(writer, value_.email)
    writer.name("addressType")
    addressTypeAdapter.toJson(writer, value_.addressType)
    writer.name("isCompanyAddress")
    booleanAdapter.toJson(writer, value_.isCompanyAddress)
    writer.name("firstname")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastname")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("salutation")
    stringAdapter.toJson(writer, value_.salutation)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("houseNumber")
    stringAdapter.toJson(writer, value_.houseNumber)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.endObject()
  }
}
