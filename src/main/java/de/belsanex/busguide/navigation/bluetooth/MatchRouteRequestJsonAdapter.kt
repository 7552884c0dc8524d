package de.belsanex.busguide.navigation.bluetooth

import d.l.a.a0.c_2
import d.l.a.h_2
import d.l.a.m_2
import d.l.a.s
import d.l.a.v
import de.belsanex.busguide.routeselection.model.Route
import java.io.IOException

internal class MatchRouteRequestJsonAdapter(moshi: v) : h_2<MatchRouteRequest>() {
  /**
   * Option order sets the indices used in fromJson: 0 route, 1 bundleIdentifier, 2 appVersion.
   */
  private val options: m_2.a = m_2.a.a("route", "bundleIdentifier",
      "appVersion")

  private val routeAdapter: h_2<Route> = moshi.f(Route::class.java, emptySet(),
      "route")

  /**
   * One String adapter serves both bundleIdentifier and appVersion.
   */
  private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
      "bundleIdentifier")

  override fun fromJson(reader: m_2): MatchRouteRequest {
    var route: Route? = null
    var bundleIdentifier: String? = null
    var appVersion: String? = null
    reader.f()
    while (reader.r()) {
      when (reader.r0(options)) {
        // A JSON null for a present field fails here, separately from a field that is absent.
        0 -> route = routeAdapter.fromJson(reader)
              ?: throw c_2.u("route", "route", reader)
        1 -> bundleIdentifier = stringAdapter.fromJson(reader)
              ?: throw c_2.u("bundleIdentifier", "bundleIdentifier", reader)
        2 -> appVersion = stringAdapter.fromJson(reader)
              ?: throw c_2.u("appVersion", "appVersion", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.F0()
          reader.G0()
        }
      }
    }
    // All three fields are required; any absent name throws once the object closes.
    reader.l()
    return MatchRouteRequest(
        route = route ?: throw c_2.m("route", "route", reader),
        bundleIdentifier = bundleIdentifier ?: throw c_2.m("bundleIdentifier",
            "bundleIdentifier", reader),
        appVersion = appVersion ?: throw c_2.m("appVersion", "appVersion",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: s, value_: MatchRouteRequest?) {
    // Null values are rejected; callers wanting null must wrap the adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.D("route")
    routeAdapter.toJson(writer, value_.route)
    writer.D("bundleIdentifier")
    stringAdapter.toJson(writer, value_.bundleIdentifier)
    writer.D("appVersion")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.q()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MatchRouteRequest").append(')') }
}
