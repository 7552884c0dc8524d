/*
 * Moshi adapter that reads and writes a MatchRouteRequest as a JSON object with route,
 * bundleIdentifier and appVersion. Reading collects each field into a nullable local and skips
 * unknown names. It then builds the request, throwing if any field was null or absent. Writing
 * emits the three fields in a fixed order.
 */
package de.belsanex.busguide.navigation.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import de.belsanex.busguide.routeselection.model.Route
import java.io.IOException

internal class MatchRouteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MatchRouteRequest>() {
  /**
   * Positions here are the indices selectName returns: 0 route, 1 bundleIdentifier, 2 appVersion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("route", "bundleIdentifier",
      "appVersion")

  private val routeAdapter: JsonAdapter<Route> = moshi.adapter(Route::class.java, emptySet(),
      "route")

  /**
   * One string adapter serves both string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bundleIdentifier")

  override fun fromJson(reader: JsonReader): MatchRouteRequest {
    var route: Route? = null
    var bundleIdentifier: String? = null
    var appVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a repeated name overwrites the earlier value.
        0 -> route = routeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("route", "route", reader)
        1 -> bundleIdentifier = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("bundleIdentifier", "bundleIdentifier", reader)
        2 -> appVersion = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("appVersion", "appVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent fields are only detected here, after the whole object has been read.
    return MatchRouteRequest(
        route = route ?: throw Util.missingProperty("route", "route", reader),
        bundleIdentifier = bundleIdentifier ?: throw Util.missingProperty("bundleIdentifier",
            "bundleIdentifier", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MatchRouteRequest?) {
    // Nullable input must be wrapped with nullSafe; a bare null throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("route")
    routeAdapter.toJson(writer, value_.route)
    writer.name("bundleIdentifier")
    stringAdapter.toJson(writer, value_.bundleIdentifier)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for "GeneratedJsonAdapter(", 17 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MatchRouteRequest").append(')') }
}
