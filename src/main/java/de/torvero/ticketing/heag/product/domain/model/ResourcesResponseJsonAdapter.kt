/*
 * Converts ResourcesResponse to and from a JSON object holding a single required resources array.
 * The list adapter is obtained from Moshi for List<Resource>, so each element goes through
 * whatever adapter Moshi supplies for Resource. Errors from that element adapter surface while the
 * array is being read.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Adapt instances of class [ResourcesResponse] to and from JSON.
 */
class ResourcesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResourcesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resources")

  /**
   * Types.newParameterizedType keeps the Resource element type, which a lookup by the plain List
   * class would lose.
   */
  private val listOfResourceAdapter: JsonAdapter<List<Resource>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Resource::class.java), emptySet(),
      "resources")

  public override fun fromJson(reader: JsonReader): ResourcesResponse {
    var resources: List<Resource>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array throws here, while an empty array is accepted and gives an empty list.
        0 -> resources = listOfResourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "resources", "resources", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without resources, such as {}, fails here only after the whole object has been
    // consumed.
    return ResourcesResponse(
        resources = resources ?: throw Util.missingProperty("resources", "resources", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ResourcesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resources")
    listOfResourceAdapter.toJson(writer, value_.resources)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ResourcesResponse").append(')') }
}
