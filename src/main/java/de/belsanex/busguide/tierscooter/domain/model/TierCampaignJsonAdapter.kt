/*
 * Converts TierCampaign to and from JSON with Moshi. fromJson reads the object's keys in any order
 * into local variables, skips unknown keys, and builds the object only after endObject. toJson
 * writes both fields in a fixed order.
 */
package de.belsanex.busguide.tierscooter.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TierCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<TierCampaign>() {
  /**
   * The order of names here sets the indexes that selectName returns: 0 is title and 1 is
   * campaignDescription.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "campaignDescription")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "campaignDescription")

  override fun fromJson(reader: JsonReader): TierCampaign {
    reader.beginObject()

    var title: String? = null
    var campaignDescription: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value, and an explicit JSON null for title
          // throws at once.
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> campaignDescription = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A title missing from the object fails here, while a missing or null campaignDescription just
    // stays null.
    return TierCampaign(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        campaignDescription = campaignDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: TierCampaign?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("campaignDescription")
    nullableStringAdapter.toJson(writer, value_.campaignDescription)
    writer.endObject()
  }

  /**
   * The capacity of 34 is 21 characters for the prefix, 12 for the name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TierCampaign").append(')')
    }
}
