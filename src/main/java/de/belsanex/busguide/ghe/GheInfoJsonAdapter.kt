package de.belsanex.busguide.ghe

import d.l.a.a0.c_2
import d.l.a.h_2
import d.l.a.m_2
import d.l.a.s
import d.l.a.v

/**
 * Reads and writes GheInfo as an object with "title" and "url" keys; both are required and
 * non-null.
 */
class GheInfoJsonAdapter(moshi: v) : h_2<GheInfo>() {
  /**
   * Option index 0 is title and 1 is url, matching the when branches below.
   */
  private val options: m_2.a = m_2.a.a("title", "url")

  private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: m_2): GheInfo {
    var title: String? = null
    var url: String? = null
    reader.f()
    while (reader.r()) {
      when (reader.r0(options)) {
        // An explicit null value fails at once, not when the object is built.
        0 -> title = stringAdapter.fromJson(reader) ?:
            throw c_2.u("title", "title", reader)
        1 -> url = stringAdapter.fromJson(reader) ?:
            throw c_2.u("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.F0()
          // Unknown keys are skipped with their values, so extra fields are allowed.
          reader.G0()
        }
      }
    }
    reader.l()
    // A missing key throws here; if a key appears twice, the last value wins.
    return GheInfo(
        title = title ?: throw c_2.m("title", "title", reader),
        url = url ?: throw c_2.m("url", "url", reader)
    )
  }

  override fun toJson(writer: s, value: GheInfo?) {
    if (value == null) {
      // Writing null is rejected; a null-safe wrapper is needed for nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.D("title")
    stringAdapter.toJson(writer, value.title)
    writer.D("url")
    stringAdapter.toJson(writer, value.url)
    writer.q()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("GheInfo").append(')')
  }
}
