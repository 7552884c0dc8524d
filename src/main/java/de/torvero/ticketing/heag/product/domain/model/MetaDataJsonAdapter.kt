/*
 * Converts MetaData to and from a JSON object with 29 named fields, using a shared Moshi adapter
 * for String values and another for Date values. fromJson reads the fields in any order into local
 * variables and then checks that every required one is present. Eight optional traveller names are
 * tracked in a bitmask, which picks one of two ways to build the object. The first uses the plain
 * constructor, when all eight names were read. The second uses a reflective constructor, cached
 * once found, that fills in defaults for any names left out. toJson always writes all 29 names in
 * a fixed order.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * One instance holds all its sub-adapters, which it obtains from the given Moshi at construction,
 * plus a lazily cached constructor, and can be reused for any number of reads and writes.
 */
class MetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<MetaData>() {
  /**
   * The order of these names is part of the contract: selectName returns a name's zero-based
   * position here, and the when branches in fromJson are keyed by those same positions, so
   * inserting or reordering a name means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vuLogo", "ticketId", "validFrom", "companyName", "tariffProductName", "price", "purchaseDate", "validTo", "createdOn", "currencyCode", "travelStartStation", "travelOrigin", "validityText", "travelDestination", "viaText", "priceLevel", "travellerName", "identificationMedium", "productLegalDesc", "pv", "traveller1GivenName", "traveller1FamilyName", "traveller2GivenName", "traveller2FamilyName", "traveller3GivenName", "traveller3FamilyName", "traveller4GivenName", "traveller4FamilyName", "barcodeValidFrom")

  /**
   * The third argument is only a field name Moshi can use when reporting problems; this one String
   * adapter serves every non-null String field, not just vuLogo.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "vuLogo")

  /**
   * Requests the same Date type as nullableDateAdapter with no qualifier annotations; the two
   * differ only in the declared nullability the Kotlin code checks against.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "validFrom")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "createdOn")

  /**
   * Used for the eight optional traveller name fields, which may be null in JSON or absent
   * altogether.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "traveller1GivenName")

  @Volatile
  private var constructorRef: Constructor<MetaData>? = null

  /**
   * Null in any local below means the name has not been seen yet. An explicit JSON null for a
   * required field fails right away with unexpectedNull. A required field that never appears fails
   * only after the whole object is consumed, with missingProperty. A name that occurs twice keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): MetaData {
    var vuLogo: String? = null
    var ticketId: String? = null
    var validFrom: Date? = null
    var companyName: String? = null
    var tariffProductName: String? = null
    var price: String? = null
    var purchaseDate: Date? = null
    var validTo: Date? = null
    var createdOn: Date? = null
    var currencyCode: String? = null
    var travelStartStation: String? = null
    var travelOrigin: String? = null
    var validityText: String? = null
    var travelDestination: String? = null
    var viaText: String? = null
    var priceLevel: String? = null
    var travellerName: String? = null
    var identificationMedium: String? = null
    var productLegalDesc: String? = null
    var pv: String? = null
    var traveller1GivenName: String? = null
    var traveller1FamilyName: String? = null
    var traveller2GivenName: String? = null
    var traveller2FamilyName: String? = null
    var traveller3GivenName: String? = null
    var traveller3FamilyName: String? = null
    var traveller4GivenName: String? = null
    var traveller4FamilyName: String? = null
    var barcodeValidFrom: Date? = null
    // A cleared bit marks a defaulted parameter whose value was read; set bits use the constructor's default
    var mask0 = -1
    // Throws if the next token is not an object start, so an array or scalar in MetaData's place
    // fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options, which the last branch handles.
      when (reader.selectName(options)) {
        0 -> {
          vuLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vuLogo", "vuLogo",
              reader)
        }
        1 -> {
          ticketId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketId",
              "ticketId", reader)
        }
        2 -> {
          validFrom = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
              "validFrom", reader)
        }
        3 -> {
          companyName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyName",
              "companyName", reader)
        }
        4 -> {
          tariffProductName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tariffProductName", "tariffProductName", reader)
        }
        5 -> {
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        6 -> {
          purchaseDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDate",
              "purchaseDate", reader)
        }
        7 -> {
          validTo = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo", "validTo",
              reader)
        }
        8 -> {
          // createdOn accepts null and clears no mask bit, so an absent or null createdOn is
          // passed to the constructor as null.
          createdOn = nullableDateAdapter.fromJson(reader)
        }
        9 -> {
          currencyCode = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("currencyCode", "currencyCode", reader)
        }
        10 -> {
          travelStartStation = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("travelStartStation", "travelStartStation", reader)
        }
        11 -> {
          travelOrigin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("travelOrigin",
              "travelOrigin", reader)
        }
        12 -> {
          validityText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validityText",
              "validityText", reader)
        }
        13 -> {
          travelDestination = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("travelDestination", "travelDestination", reader)
        }
        14 -> {
          viaText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viaText",
              "viaText", reader)
        }
        15 -> {
          priceLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceLevel",
              "priceLevel", reader)
        }
        16 -> {
          travellerName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("travellerName", "travellerName", reader)
        }
        17 -> {
          identificationMedium = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("identificationMedium", "identificationMedium", reader)
        }
        18 -> {
          productLegalDesc = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("productLegalDesc", "productLegalDesc", reader)
        }
        19 -> {
          pv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pv", "pv", reader)
        }
        20 -> {
          traveller1GivenName = nullableStringAdapter.fromJson(reader)
          // Example: if only traveller1GivenName and traveller2GivenName arrive, mask0 becomes
          // 0xffffffff & 0xffefffff & 0xffbfffff = 0xffafffff. Bits 21 and 23 to 27 stay set, so
          // the constructor supplies defaults for those six names.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          traveller1FamilyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          traveller2GivenName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          traveller2FamilyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          traveller3GivenName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          traveller3FamilyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          traveller4GivenName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          traveller4FamilyName = nullableStringAdapter.fromJson(reader)
          // Bit 27 is the last one cleared; the eight traveller bits run from 20 to 27, matching
          // the parameter positions of traveller1GivenName to traveller4FamilyName in MetaData's
          // constructor.
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          // Like createdOn, barcodeValidFrom has no mask bit, so when absent it is passed as null.
          barcodeValidFrom = nullableDateAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName discards the unknown name and skipValue discards its
          // whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Missing-property checks run only after this, so a truncated object fails on its structure
    // before any required-field check.
    reader.endObject()
    // 0xf00fffff is all ones with only bits 20 to 27 cleared, so equality holds exactly when all
    // eight traveller names were read, whether as strings or nulls, and no default is needed.
    return if (mask0 == 0xf00fffff.toInt()) {
      // The required fields are checked in parameter order, so the first missing one in this order
      // is the one reported.
      MetaData(
          vuLogo = vuLogo ?: throw Util.missingProperty("vuLogo", "vuLogo", reader),
          ticketId = ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
          validFrom = validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
          companyName = companyName ?: throw Util.missingProperty("companyName", "companyName",
              reader),
          tariffProductName = tariffProductName ?:
              throw Util.missingProperty("tariffProductName", "tariffProductName", reader),
          price = price ?: throw Util.missingProperty("price", "price", reader),
          purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate",
              reader),
          validTo = validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
          createdOn = createdOn,
          currencyCode = currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode",
              reader),
          travelStartStation = travelStartStation ?:
              throw Util.missingProperty("travelStartStation", "travelStartStation", reader),
          travelOrigin = travelOrigin ?: throw Util.missingProperty("travelOrigin", "travelOrigin",
              reader),
          validityText = validityText ?: throw Util.missingProperty("validityText", "validityText",
              reader),
          travelDestination = travelDestination ?:
              throw Util.missingProperty("travelDestination", "travelDestination", reader),
          viaText = viaText ?: throw Util.missingProperty("viaText", "viaText", reader),
          priceLevel = priceLevel ?: throw Util.missingProperty("priceLevel", "priceLevel", reader),
          travellerName = travellerName ?: throw Util.missingProperty("travellerName",
              "travellerName", reader),
          identificationMedium = identificationMedium ?:
              throw Util.missingProperty("identificationMedium", "identificationMedium", reader),
          productLegalDesc = productLegalDesc ?:
              throw Util.missingProperty("productLegalDesc", "productLegalDesc", reader),
          pv = pv ?: throw Util.missingProperty("pv", "pv", reader),
          traveller1GivenName = traveller1GivenName,
          traveller1FamilyName = traveller1FamilyName,
          traveller2GivenName = traveller2GivenName,
          traveller2FamilyName = traveller2FamilyName,
          traveller3GivenName = traveller3GivenName,
          traveller3FamilyName = traveller3FamilyName,
          traveller4GivenName = traveller4GivenName,
          traveller4FamilyName = traveller4FamilyName,
          barcodeValidFrom = barcodeValidFrom
      )
    } else {
      // The lookup asks for MetaData's 29 parameter types followed by an Int mask and the marker
      // type. A matching constructor must exist, or getDeclaredConstructor throws
      // NoSuchMethodException on the first call that reaches this branch.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MetaData> = this.constructorRef ?:
          MetaData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Date::class.java, String::class.java, String::class.java, String::class.java,
              Date::class.java, Date::class.java, Date::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Date::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments must follow the constructor's parameter order exactly. Set bits in mask0 tell
      // the constructor to ignore the passed value and use its default. The marker argument is
      // always passed as null. Exceptions raised inside the constructor surface wrapped by
      // reflection rather than directly.
      localConstructor.newInstance(
          vuLogo ?: throw Util.missingProperty("vuLogo", "vuLogo", reader),
          ticketId ?: throw Util.missingProperty("ticketId", "ticketId", reader),
          validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
          companyName ?: throw Util.missingProperty("companyName", "companyName", reader),
          tariffProductName ?: throw Util.missingProperty("tariffProductName", "tariffProductName",
              reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
          validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
          createdOn,
          currencyCode ?: throw Util.missingProperty("currencyCode", "currencyCode", reader),
          travelStartStation ?: throw Util.missingProperty("travelStartStation",
              "travelStartStation", reader),
          travelOrigin ?: throw Util.missingProperty("travelOrigin", "travelOrigin", reader),
          validityText ?: throw Util.missingProperty("validityText", "validityText", reader),
          travelDestination ?: throw Util.missingProperty("travelDestination", "travelDestination",
              reader),
          viaText ?: throw Util.missingProperty("viaText", "viaText", reader),
          priceLevel ?: throw Util.missingProperty("priceLevel", "priceLevel", reader),
          travellerName ?: throw Util.missingProperty("travellerName", "travellerName", reader),
          identificationMedium ?: throw Util.missingProperty("identificationMedium",
              "identificationMedium", reader),
          productLegalDesc ?: throw Util.missingProperty("productLegalDesc", "productLegalDesc",
              reader),
          pv ?: throw Util.missingProperty("pv", "pv", reader),
          traveller1GivenName,
          traveller1FamilyName,
          traveller2GivenName,
          traveller2FamilyName,
          traveller3GivenName,
          traveller3FamilyName,
          traveller4GivenName,
          traveller4FamilyName,
          barcodeValidFrom,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * The parameter is nullable only to match JsonAdapter's signature; a null MetaData is refused
   * instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: MetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; whether a null entry then appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("vuLogo")
    stringAdapter.toJson(writer, value_.vuLogo)
    writer.name("ticketId")
    stringAdapter.toJson(writer, value_.ticketId)
    writer.name("validFrom")
    dateAdapter.toJson(writer, value_.validFrom)
    writer.name("companyName")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("tariffProductName")
    stringAdapter.toJson(writer, value_.tariffProductName)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("purchaseDate")
    dateAdapter.toJson(writer, value_.purchaseDate)
    writer.name("validTo")
    dateAdapter.toJson(writer, value_.validTo)
    writer.name("createdOn")
    // createdOn goes through the nullable adapter, like barcodeValidFrom and the traveller names,
    // because it may hold null here.
    nullableDateAdapter.toJson(writer, value_.createdOn)
    writer.name("currencyCode")
    stringAdapter.toJson(writer, value_.currencyCode)
    writer.name("travelStartStation")
    stringAdapter.toJson(writer, value_.travelStartStation)
    writer.name("travelOrigin")
    stringAdapter.toJson(writer, value_.travelOrigin)
    writer.name("validityText")
    stringAdapter.toJson(writer, value_.validityText)
    writer.name("travelDestination")
    stringAdapter.toJson(writer, value_.travelDestination)
    writer.name("viaText")
    stringAdapter.toJson(writer, value_.viaText)
    writer.name("priceLevel")
    stringAdapter.toJson(writer, value_.priceLevel)
    writer.name("travellerName")
    stringAdapter.toJson(writer, value_.travellerName)
    writer.name("identificationMedium")
    stringAdapter.toJson(writer, value_.identificationMedium)
    writer.name("productLegalDesc")
    stringAdapter.toJson(writer, value_.productLegalDesc)
    writer.name("pv")
    stringAdapter.toJson(writer, value_.pv)
    writer.name("traveller1GivenName")
    nullableStringAdapter.toJson(writer, value_.traveller1GivenName)
    writer.name("traveller1FamilyName")
    nullableStringAdapter.toJson(writer, value_.traveller1FamilyName)
    writer.name("traveller2GivenName")
    nullableStringAdapter.toJson(writer, value_.traveller2GivenName)
    writer.name("traveller2FamilyName")
    nullableStringAdapter.toJson(writer, value_.traveller2FamilyName)
    writer.name("traveller3GivenName")
    nullableStringAdapter.toJson(writer, value_.traveller3GivenName)
    writer.name("traveller3FamilyName")
    nullableStringAdapter.toJson(writer, value_.traveller3FamilyName)
    writer.name("traveller4GivenName")
    nullableStringAdapter.toJson(writer, value_.traveller4GivenName)
    writer.name("traveller4FamilyName")
    nullableStringAdapter.toJson(writer, value_.traveller4FamilyName)
    writer.name("barcodeValidFrom")
    nullableDateAdapter.toJson(writer, value_.barcodeValidFrom)
    writer.endObject()
  }

  /**
   * The 30 is only an initial capacity for the builder; the result is the same whatever that
   * capacity is.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaData").append(')') }
}
