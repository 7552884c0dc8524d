/*
 * Converts LiveVehicleUpdates to and from a JSON object with Moshi, passing each field to an
 * adapter taken from the Moshi instance. Reading matches names against a fixed options list and
 * records in a bit mask which fields with defaults were seen. It then either calls the primary
 * constructor directly or, when a default is needed, calls a reflectively found constructor that
 * is cached across calls. Writing always emits all four fields in a fixed order.
 */
package de.belsanex.busguide.map.livevehicles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import solid.collections.SolidList

internal class LiveVehicleUpdatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveVehicleUpdates>() {
  /**
   * The order here fixes the indices 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timestamp",
      "duration", "vehicles", "continuous")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "timestamp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "duration")

  private val solidListOfVehicleAdapter:
      JsonAdapter<SolidList<LiveVehicleUpdates.Vehicle>> = moshi.adapter(Types.newParameterizedType(SolidList::class.java, LiveVehicleUpdates.Vehicle::class.java), emptySet(), "vehicles")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "continuous")

  /**
   * Racing threads may each look the constructor up, and both store the same one.
   */
  @Volatile
  private var constructorRef: Constructor<LiveVehicleUpdates>? = null

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): LiveVehicleUpdates {
    var timestamp: Date? = null
    var duration: Long = 0
    var vehicles: SolidList<LiveVehicleUpdates.Vehicle>? = null
    var continuous: Boolean = false
    // Bit i stays set while parameter i still needs its default, and only bits 1 (duration) and 3
    // (continuous) are ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here instead of falling back to a default.
          timestamp = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        1 -> {
          duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
          mask0 = mask0 and 0x02.inv()
        }
        2 -> {
          vehicles = solidListOfVehicleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicles", "vehicles", reader)
        }
        3 -> {
          continuous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("continuous",
              "continuous", reader)
          mask0 = mask0 and 0x08.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading both optional fields gives -1 and not 0x02 and not 0x08, which is 0xFFFFFFF5. If
    // only duration was read, the mask is 0xFFFFFFFD and the reflective path supplies continuous =
    // false.
    if (mask0 == 0xFFFFFFF5.toInt()) {
      // All parameters with defaults are present.
      return LiveVehicleUpdates(
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          duration = duration,
          vehicles = vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader),
          continuous = continuous
        )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      var localConstructorRef = constructorRef
      if (localConstructorRef == null) {
        // The four properties, then the int mask and the marker type that Kotlin's
        // default-argument constructor takes.
        localConstructorRef =
            LiveVehicleUpdates::class.java.getDeclaredConstructor(Date::class.java,
                Long::class.javaPrimitiveType,
            SolidList::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructorRef
      }
      // A missing timestamp or vehicles throws in either branch, and the trailing null fills the
      // marker slot.
      return localConstructorRef.newInstance(
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          duration,
          vehicles ?: throw Util.missingProperty("vehicles", "vehicles", reader),
          continuous,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LiveVehicleUpdates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    dateAdapter.toJson(writer, value_.timestamp)
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("vehicles")
    solidListOfVehicleAdapter.toJson(writer, value_.vehicles)
    writer.name("continuous")
    booleanAdapter.toJson(writer, value_.continuous)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LiveVehicleUpdates").append(')')
  }
}
