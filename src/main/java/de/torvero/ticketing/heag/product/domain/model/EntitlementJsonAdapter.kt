/*
 * Converts Entitlement objects to and from JSON with Moshi. id and barcode share one String
 * adapter, and metaData uses a MetaData adapter; both are taken from the Moshi passed to the
 * constructor. All three fields are required: fromJson throws when one is null in the input and,
 * once the object ends, when one never appeared. Unknown names are skipped, and toJson writes the
 * fields in the order id, barcode, metaData.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EntitlementJsonAdapter(moshi: Moshi) : JsonAdapter<Entitlement>() {

  /**
   * Index positions map to the when branches in fromJson: 0 is id, 1 is barcode and 2 is metaData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "barcode", "metaData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val metaDataAdapter: JsonAdapter<MetaData> = moshi.adapter(MetaData::class.java,
      emptySet(), "metaData")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Entitlement").append(')')
  }

  override fun fromJson(reader: JsonReader): Entitlement {
    reader.beginObject()
    var id: String? = null
    var barcode: String? = null
    var metaData: MetaData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once, and the error names the field.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> barcode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("barcode", "barcode", reader)
        2 -> metaData = metaDataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("metaData", "metaData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in the order id, barcode, metaData, so when several fields are missing the
    // error names the first of these.
    id = id ?: throw Util.missingProperty("id", "id", reader)
    barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader)
    metaData = metaData ?: throw Util.missingProperty("metaData", "metaData", reader)
    return Entitlement(id, barcode, metaData)
  }

  override fun toJson(writer: JsonWriter, value_: Entitlement?) {
    // Null is rejected here, and the message points callers to nullSafe when a null must be
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("barcode")
    stringAdapter.toJson(writer, value_.barcode)
    writer.name("metaData")
    metaDataAdapter.toJson(writer, value_.metaData)
    writer.endObject()
  }
}
