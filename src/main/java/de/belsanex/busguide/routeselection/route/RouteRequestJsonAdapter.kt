/*
 * Converts RouteRequest to and from JSON objects with Moshi. Station, TripDate and Int values are
 * delegated to adapters obtained from the supplied Moshi instance. While reading, a bitmask
 * records which of the five keys appeared. It chooses between the plain constructor and a
 * reflective constructor that fills absent fields with their declared defaults. Writing always
 * emits all five keys in a fixed order.
 */
package de.belsanex.busguide.routeselection.route

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.routeselection.model.Station
import de.belsanex.busguide.routeselection.model.TripDate
import java.lang.reflect.Constructor
import java.util.Objects

class RouteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RouteRequest>() {

  /**
   * The position of each name here is the index that selectName returns, which matches the branch
   * numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("departure", "intermediate",
      "destination", "tripDate", "dwellTime")

  private val nullableStationAdapter: JsonAdapter<Station?> =
      moshi.adapter(Station::class.java, emptySet(), "departure")

  private val nullableTripDateAdapter: JsonAdapter<TripDate?> =
      moshi.adapter(TripDate::class.java, emptySet(), "tripDate")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "dwellTime")

  /**
   * Caches the reflective constructor after its first lookup so later decodes skip
   * getDeclaredConstructor; it is marked volatile so other threads see the cached value.
   */
  @Volatile
  private var constructorRef: Constructor<RouteRequest>? = null

  override fun fromJson(reader: JsonReader): RouteRequest {
    var departure: Station? = null
    var intermediate: Station? = null
    var destination: Station? = null
    var tripDate: TripDate? = null
    var dwellTime: Int? = null
    // All bits start set, and each key that is read clears its own bit: departure clears 1,
    // intermediate 2, destination 4, tripDate 8 and dwellTime 16.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are dropped together with their values, so extra JSON fields do
          // not cause an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          departure = nullableStationAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          intermediate = nullableStationAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          destination = nullableStationAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          tripDate = nullableTripDateAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          dwellTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
      }
    }
    reader.endObject()
    // The value 0xFFFFFFE0 means all five low bits were cleared, so every key was present. For
    // JSON with only departure and destination, mask0 is -1 & ~1 & ~4 = 0xFFFFFFFA, which takes
    // the reflective branch.
    return if (mask0 == 0xFFFFFFE0.toInt()) {
      RouteRequest(departure, intermediate, destination, tripDate, dwellTime)
    } else {
      // This constructor takes the five fields plus the mask and a marker. Any set bit in the mask
      // makes the constructor use that parameter's default value instead of the value passed in.
      val localConstructor: Constructor<RouteRequest> = this.constructorRef ?:
          RouteRequest::class.java.getDeclaredConstructor(Station::class.java, Station::class.java,
              Station::class.java, TripDate::class.java, Integer::class.java, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(departure, intermediate, destination, tripDate, dwellTime,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RouteRequest?) {
    Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("departure")
    nullableStationAdapter.toJson(writer, value_?.departure)
    writer.name("intermediate")
    nullableStationAdapter.toJson(writer, value_?.intermediate)
    writer.name("destination")
    nullableStationAdapter.toJson(writer, value_?.destination)
    writer.name("tripDate")
    nullableTripDateAdapter.toJson(writer, value_?.tripDate)
    writer.name("dwellTime")
    nullableIntAdapter.toJson(writer, value_?.dwellTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("RouteRequest").append(')')
  }
}
