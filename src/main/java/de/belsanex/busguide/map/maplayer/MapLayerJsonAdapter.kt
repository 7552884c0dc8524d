/*
 * Converts MapLayer to and from a JSON object with four string fields. Reading collects each known
 * field into a nullable local and builds MapLayer only after the object closes. Writing emits all
 * four fields in a fixed order.
 */
package de.belsanex.busguide.map.maplayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * @see MapLayer
 */
@Suppress("unused", "DEPRECATION")
class MapLayerJsonAdapter(moshi: Moshi) : JsonAdapter<MapLayer>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("name", "url", "imageUrl", "copyright")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): MapLayer {
    var name: String? = null
    var url: String? = null
    var imageUrl: String? = null
    var copyright: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field fails at once, rather than being treated like an
        // absent field.
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        2 ->
            imageUrl =
                stringAdapter.fromJson(reader) ?: throw unexpectedNull("imageUrl", "imageUrl",
                    reader)
        3 ->
            copyright =
                stringAdapter.fromJson(reader) ?: throw unexpectedNull("copyright", "copyright",
                    reader)
        -1 -> {
          // Unrecognized keys are skipped together with their values, so extra fields in the
          // object do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field absent from the object throws here. A repeated key keeps the last value read.
    return MapLayer(
        name = name ?: throw missingProperty("name", "name", reader),
        url = url ?: throw missingProperty("url", "url", reader),
        imageUrl = imageUrl ?: throw missingProperty("imageUrl", "imageUrl", reader),
        copyright = copyright ?: throw missingProperty("copyright", "copyright", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MapLayer?) {
    // A null value is rejected; the adapter must be wrapped with nullSafe to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("copyright")
    stringAdapter.toJson(writer, value.copyright)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MapLayer").append(')')
  }
}
