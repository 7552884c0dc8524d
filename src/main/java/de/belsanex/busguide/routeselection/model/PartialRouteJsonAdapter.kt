/*
 * Converts PartialRoute to and from a JSON object with Moshi, handing each property to a
 * type-specific adapter fetched once from the Moshi instance at construction. fromJson reads keys
 * in any order into local variables and uses a bit mask to record which properties that have
 * defaults were present. Once the object ends, it either calls the primary constructor directly
 * or, if anything was absent, calls a cached reflective constructor that fills in Kotlin defaults.
 * toJson writes all twenty-three properties in a fixed order. stations, type, distance and
 * waitingTime reject JSON null, and type must also be present.
 */
package de.belsanex.busguide.routeselection.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull

import de.belsanex.busguide.core.models.TransportType
import de.belsanex.busguide.departure.waning.Warning
import de.belsanex.busguide.rentalbikes.availability.Availability

import java.lang.reflect.Constructor

class PartialRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartialRoute>() {
  /**
   * The position of each name here is the index selectName returns, so the branch numbers in
   * fromJson depend on this order; inserting or reordering a name means renumbering the branches
   * and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clazz", "lineName", "shortName",
      "lineDirection", "stations", "type", "distance", "waitingTime", "encodedPath",
      "encodedPathAm", "encodedPathPB", "availability", "walkingTypes", "walkDuration", "links",
      "message", "destinationID", "warningsNew", "infosNew", "vehicleType", "dateType", "deepLink",
      "infoLink")

  /**
   * Shared by all nine String properties, not only clazz.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "clazz")

  private val listOfStationAdapter: JsonAdapter<List<Station>> =
      moshi.adapter<List<Station>>(Types.newParameterizedType(List::class.java, Station::class.java),
      emptySet(), "stations")

  private val transportTypeAdapter: JsonAdapter<TransportType> =
      moshi.adapter<TransportType>(TransportType::class.java, emptySet(), "type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "distance")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(),
      "waitingTime")

  private val nullableListOfAvailabilityAdapter: JsonAdapter<List<Availability>?> =
      moshi.adapter<List<Availability>?>(Types.newParameterizedType(List::class.java,
      Availability::class.java), emptySet(), "availability")

  private val nullableListOfWalkingTypeAdapter: JsonAdapter<List<WalkingType>?> =
      moshi.adapter<List<WalkingType>?>(Types.newParameterizedType(List::class.java,
      WalkingType::class.java), emptySet(), "walkingTypes")

  /**
   * Also used for dateType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "walkDuration")

  private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
      moshi.adapter<List<Link>?>(Types.newParameterizedType(List::class.java, Link::class.java),
      emptySet(), "links")

  /**
   * Also used for infosNew, which is typed as a list of Warning too.
   */
  private val nullableListOfWarningAdapter: JsonAdapter<List<Warning>?> =
      moshi.adapter<List<Warning>?>(Types.newParameterizedType(List::class.java, Warning::class.java),
      emptySet(), "warningsNew")

  private val nullableVehicleAccessibilityAdapter: JsonAdapter<VehicleAccessibility?> =
      moshi.adapter<VehicleAccessibility?>(VehicleAccessibility::class.java, emptySet(), "vehicleType")

  /**
   * Also used for infoLink.
   */
  private val nullableDeepLinkAdapter: JsonAdapter<DeepLink?> = moshi.adapter<DeepLink?>(DeepLink::class.java,
      emptySet(), "deepLink")

  @Volatile
  private var constructorRef: Constructor<PartialRoute>? = null

  override fun fromJson(reader: JsonReader): PartialRoute {
    // These start as zero placeholders rather than null so they can be passed as primitives to the
    // defaults constructor when the keys are absent; their still-set mask bits make that
    // constructor ignore them.
    var distance: Double? = 0.0
    var waitingTime: Float? = 0.0f
    reader.beginObject()
    // Every bit starts set, and each branch for a property with a default clears its own bit, from
    // clazz at bit 0 to infoLink at bit 22; bit 5 is skipped because type has no default. A
    // repeated key overwrites the earlier value and clears the same bit again.
    var mask0 = -1
    var clazz: String? = null
    var lineName: String? = null
    var shortName: String? = null
    var lineDirection: String? = null
    var stations: List<Station>? = null
    var type: TransportType? = null
    var encodedPath: String? = null
    var encodedPathAm: String? = null
    var encodedPathPB: String? = null
    var availability: List<Availability>? = null
    var walkingTypes: List<WalkingType>? = null
    var walkDuration: Int? = null
    var links: List<Link>? = null
    var message: String? = null
    var destinationID: String? = null
    var warningsNew: List<Warning>? = null
    var infosNew: List<Warning>? = null
    var vehicleType: VehicleAccessibility? = null
    var dateType: Int? = null
    var deepLink: DeepLink? = null
    var infoLink: DeepLink? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets keys the options do not list pass without
          // failing the read.
          reader.skipValue()
        }
        0 -> {
          clazz = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lineName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shortName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          lineDirection = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          stations = listOfStationAdapter.fromJson(reader) ?: throw unexpectedNull("stations",
              "stations", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // type clears no mask bit because it has no default; if it is absent, that is caught only
        // when the object is built.
        5 -> type = transportTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        6 -> {
          // temporary boxed value instead of a primitive
          val distanceBoxed = doubleAdapter.fromJson(reader)
          // A JSON null is rejected here even though the local is nullable, so whenever this bit
          // is cleared a real number reaches the constructor.
          distance = distanceBoxed ?: throw unexpectedNull("distance", "distance", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // temporary boxed value instead of a primitive
          val waitingTimeBoxed = floatAdapter.fromJson(reader)
          waitingTime = waitingTimeBoxed ?: throw unexpectedNull("waitingTime", "waitingTime", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          encodedPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          encodedPathAm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          encodedPathPB = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          availability = nullableListOfAvailabilityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          walkingTypes = nullableListOfWalkingTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          walkDuration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          links = nullableListOfLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          destinationID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          warningsNew = nullableListOfWarningAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          infosNew = nullableListOfWarningAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          vehicleType = nullableVehicleAccessibilityAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          dateType = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          deepLink = nullableDeepLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          infoLink = nullableDeepLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
      }
    }
    // Consumes the closing brace before any construction, so the reader has already moved past
    // this object even if building it then throws.
    reader.endObject()
    // 0xff800020 keeps only bits 23 to 31, which no property uses, plus bit 5 for type; equality
    // means all 22 properties with defaults were read. In that case the stations cast and the !!
    // on distance and waitingTime hold, because each bit is cleared only after a non-null
    // assignment. Example: an object with only stations and type leaves mask0 at 0xffffffef, fails
    // this test and takes the reflective path.
    if (mask0 == 0xff800020.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return PartialRoute(
          clazz,
          lineName,
          shortName,
          lineDirection,
          stations as List<Station>,
          type ?: throw Util.missingProperty("type", "type", reader),
          distance!!,
          waitingTime!!,
          encodedPath,
          encodedPathAm,
          encodedPathPB,
          availability,
          walkingTypes,
          walkDuration,
          links,
          message,
          destinationID,
          warningsNew,
          infosNew,
          vehicleType,
          dateType,
          deepLink,
          infoLink
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor = this.constructorRef
        ?:  PartialRoute::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            TransportType::class.java,
            Double::class.javaPrimitiveType,
            Float::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            Int::class.javaObjectType,
            List::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            List::class.java,
            VehicleAccessibility::class.java,
            Int::class.javaObjectType,
            DeepLink::class.java,
            DeepLink::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stored only after the lookup succeeds. The parameter types above must match the
          // defaults constructor exactly: primitive double and float for distance and waitingTime,
          // boxed Integer for the nullable Int properties, then a primitive int for the mask and
          // the marker class.
          this.constructorRef = it
        }
    // Arguments follow that parameter list: the 23 properties, then mask0, whose set bits select
    // the properties that take their defaults, then null for the marker. Values passed for set
    // bits, whether null or the zero placeholders, are ignored. A missing type still throws before
    // the constructor runs.
    return localConstructor.newInstance(
        clazz,
        lineName,
        shortName,
        lineDirection,
        stations,
        type ?: throw Util.missingProperty("type", "type", reader),
        distance,
        waitingTime,
        encodedPath,
        encodedPathAm,
        encodedPathPB,
        availability,
        walkingTypes,
        walkDuration,
        links,
        message,
        destinationID,
        warningsNew,
        infosNew,
        vehicleType,
        dateType,
        deepLink,
        infoLink,
        mask0,
        null
    )
  }

  /**
   * Every property is handed to its adapter, nullable ones included; whether a null becomes a key
   * with a null value or is dropped depends on the writer's serializeNulls setting. A null
   * PartialRoute throws instead of writing null.
   */
  override fun toJson(writer: JsonWriter, value_: PartialRoute?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clazz")
    nullableStringAdapter.toJson(writer, value_.clazz)
    writer.name("lineName")
    nullableStringAdapter.toJson(writer, value_.lineName)
    writer.name("shortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("lineDirection")
    nullableStringAdapter.toJson(writer, value_.lineDirection)
    writer.name("stations")
    listOfStationAdapter.toJson(writer, value_.stations)
    writer.name("type")
    transportTypeAdapter.toJson(writer, value_.type)
    writer.name("distance")
    doubleAdapter.toJson(writer, value_.distance)
    writer.name("waitingTime")
    floatAdapter.toJson(writer, value_.waitingTime)
    writer.name("encodedPath")
    nullableStringAdapter.toJson(writer, value_.encodedPath)
    writer.name("encodedPathAm")
    nullableStringAdapter.toJson(writer, value_.encodedPathAm)
    writer.name("encodedPathPB")
    nullableStringAdapter.toJson(writer, value_.encodedPathPB)
    writer.name("availability")
    nullableListOfAvailabilityAdapter.toJson(writer, value_.availability)
    writer.name("walkingTypes")
    nullableListOfWalkingTypeAdapter.toJson(writer, value_.walkingTypes)
    writer.name("walkDuration")
    nullableIntAdapter.toJson(writer, value_.walkDuration)
    writer.name("links")
    nullableListOfLinkAdapter.toJson(writer, value_.links)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("destinationID")
    nullableStringAdapter.toJson(writer, value_.destinationID)
    writer.name("warningsNew")
    nullableListOfWarningAdapter.toJson(writer, value_.warningsNew)
    writer.name("infosNew")
    nullableListOfWarningAdapter.toJson(writer, value_.infosNew)
    writer.name("vehicleType")
    nullableVehicleAccessibilityAdapter.toJson(writer, value_.vehicleType)
    writer.name("dateType")
    nullableIntAdapter.toJson(writer, value_.dateType)
    writer.name("deepLink")
    nullableDeepLinkAdapter.toJson(writer, value_.deepLink)
    writer.name("infoLink")
    nullableDeepLinkAdapter.toJson(writer, value_.infoLink)
    writer.endObject()
  }

  /**
   * 34 is the exact result length: 21 characters for the prefix, 12 for PartialRoute and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PartialRoute").append(')') }
}
