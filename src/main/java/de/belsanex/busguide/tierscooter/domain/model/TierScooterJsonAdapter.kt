/*
 * Converts TierScooter to and from JSON with Moshi. fromJson walks the object's keys and matches
 * each one against the options table. It reads each value with the adapter for its type and keeps
 * it in a nullable local. After endObject it builds the scooter, and it fails on any required
 * field that never appeared. toJson writes all ten fields in declaration order. The four adapters
 * are fetched once from the Moshi instance, when the adapter is constructed.
 */
package de.belsanex.busguide.tierscooter.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TierScooterJsonAdapter(moshi: Moshi) : JsonAdapter<TierScooter>() {
  /**
   * selectName returns indexes 0 to 9 in the order of this list, so the when branches below must
   * follow the same order; for example, "latitude" maps to 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "headline",
      "subtitle", "imageName", "latitude", "longitude", "distance", "html", "externalLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageName")

  /**
   * Primitive double and int adapters are requested because latitude, longitude and distance are
   * non-null Kotlin types.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "distance")

  override fun fromJson(reader: JsonReader): TierScooter {
    reader.beginObject()

    var id: String? = null
    var name: String? = null
    var headline: String? = null
    var subtitle: String? = null
    var imageName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var distance: Int? = null
    var html: String? = null
    var externalLink: String? = null

    while (reader.hasNext()) {
      // Keys may arrive in any order, and with a duplicate key the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue skips the whole nested value, so an unknown key holding an object or an
          // array does not derail the loop.
          reader.skipValue()
        }
        0 -> {
          // A required string throws unexpectedNull right away on an explicit JSON null, while an
          // absent key is caught only after the loop.
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          headline = stringAdapter.fromJson(reader)
          if (headline == null) {
            throw Util.unexpectedNull("headline", "headline", reader)
          }
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader)
          if (subtitle == null) {
            throw Util.unexpectedNull("subtitle", "subtitle", reader)
          }
        }
        // imageName and html accept null, and an absent key leaves them null.
        4 -> imageName = nullableStringAdapter.fromJson(reader)
        5 -> {
          latitude = doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
        }
        6 -> {
          longitude = doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
        }
        7 -> {
          distance = intAdapter.fromJson(reader)
          if (distance == null) {
            throw Util.unexpectedNull("distance", "distance", reader)
          }
        }
        8 -> html = nullableStringAdapter.fromJson(reader)
        9 -> {
          externalLink = stringAdapter.fromJson(reader)
          if (externalLink == null) {
            throw Util.unexpectedNull("externalLink", "externalLink", reader)
          }
        }
      }
    }
    reader.endObject()
    // The Elvis throws report the first missing required property in argument order; for example,
    // an object lacking both id and name reports id.
    return TierScooter(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
        subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
        imageName = imageName,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        html = html,
        externalLink = externalLink ?: throw Util.missingProperty("externalLink", "externalLink",
            reader)
    )
  }

  /**
   * A null scooter throws instead of being written as JSON null, so callers that need nulls must
   * wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: TierScooter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.headline)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("imageName")
    nullableStringAdapter.toJson(writer, value_.imageName)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("distance")
    intAdapter.toJson(writer, value_.distance)
    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)
    writer.name("externalLink")
    stringAdapter.toJson(writer, value_.externalLink)
    writer.endObject()
  }

  /**
   * The capacity of 33 is 21 characters for the prefix, 11 for the name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TierScooter").append(')')
    }
}
