/*
 * Converts PersonalizationDataParameter to and from a JSON object with the keys type,
 * entitlementReferenceData, titleResourceId and descriptionResourceId. Reading matches each key
 * against options by index and hands its value to a nested adapter obtained from the Moshi
 * instance at construction. Unknown keys are skipped. Writing emits the same four keys in a fixed
 * order through the same nested adapters. title and description are never read or written, so a
 * parsed object always has them null.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PersonalizationDataParameterJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalizationDataParameter>() {
  @Volatile
  private var constructorRef: Constructor<PersonalizationDataParameter>? = null

  /**
   * The indices returned by selectName follow this order, so the when branches 0 to 3 in fromJson
   * must stay in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "entitlementReferenceData", "titleResourceId", "descriptionResourceId")

  private val nullableRequiredParametersAdapter: JsonAdapter<RequiredParameters?> =
      moshi.adapter(RequiredParameters::class.java, emptySet(), "type")

  private val nullableEntitlementReferenceAdapter: JsonAdapter<EntitlementReference?> =
      moshi.adapter(EntitlementReference::class.java, emptySet(), "entitlementReferenceData")

  /**
   * Shared by titleResourceId and descriptionResourceId; a JSON null yields a Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "titleResourceId")

  override fun fromJson(reader: JsonReader): PersonalizationDataParameter? {
    var type: RequiredParameters? = null
    var entitlementReferenceData: EntitlementReference? = null
    var titleResourceId: String? = null
    var descriptionResourceId: String? = null
    reader.beginObject()
    // A missing key keeps its null, and a key given twice keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableRequiredParametersAdapter.fromJson(reader)
        1 -> entitlementReferenceData = nullableEntitlementReferenceAdapter.fromJson(reader)
        2 -> titleResourceId = nullableStringAdapter.fromJson(reader)
        3 -> descriptionResourceId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // title and description are not passed, so they take their default null.
    return PersonalizationDataParameter(
        type = type,
        entitlementReferenceData = entitlementReferenceData,
        titleResourceId = titleResourceId,
        descriptionResourceId = descriptionResourceId
    )
  }

  override fun toJson(writer: JsonWriter, value: PersonalizationDataParameter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableRequiredParametersAdapter.toJson(writer, value.type)
    writer.name("entitlementReferenceData")
    nullableEntitlementReferenceAdapter.toJson(writer, value.entitlementReferenceData)
    writer.name("titleResourceId")
    nullableStringAdapter.toJson(writer, value.titleResourceId)
    writer.name("descriptionResourceId")
    nullableStringAdapter.toJson(writer, value.descriptionResourceId)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("PersonalizationDataParameter").append(')')
    }
}
