/*
 * Converts OffEntitlementParameter to and from JSON with Moshi, using nullable delegates looked up
 * once when the adapter is built. fromJson matches each key against options, stores the decoded
 * value in a local and then builds the object, while toJson writes the six fields in a fixed
 * order. Nested possibleValues are handled by the list delegate, which decodes each element as
 * this same type.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OffEntitlementParameterJsonAdapter(moshi: Moshi) : JsonAdapter<OffEntitlementParameter>() {
    /**
     * Index order here must match the when branches in fromJson: position 0 is id and position 5
     * is possibleValues, so reordering names without renumbering assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "titleResourceId",
        "descriptionResourceId", "socialPassNumber", "possibleValues")

    /**
     * This one nullable String delegate serves id, titleResourceId, descriptionResourceId and
     * socialPassNumber.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableRequiredParametersAdapter:
            JsonAdapter<RequiredParameters?> = moshi.adapter(RequiredParameters::class.java, emptySet(),
        "type")

    private val nullableListOfOffEntitlementParameterAdapter:
            JsonAdapter<List<OffEntitlementParameter>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OffEntitlementParameter::class.java),
            emptySet(), "possibleValues")

    @Volatile private var constructorRef: Constructor<OffEntitlementParameter>? = null

    /**
     * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("OffEntitlementParameter").append(')') }

    override fun fromJson(reader: JsonReader): OffEntitlementParameter? {
        var id: String? = null
        var type: RequiredParameters? = null
        var titleResourceId: String? = null
        var descriptionResourceId: String? = null
        var socialPassNumber: String? = null
        var possibleValues: List<OffEntitlementParameter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their value; a repeated key
            // overwrites the earlier value, and a missing key leaves its local null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableRequiredParametersAdapter.fromJson(reader)
                2 -> titleResourceId = nullableStringAdapter.fromJson(reader)
                3 -> descriptionResourceId = nullableStringAdapter.fromJson(reader)
                4 -> socialPassNumber = nullableStringAdapter.fromJson(reader)
                5 -> possibleValues = nullableListOfOffEntitlementParameterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // title and description are not passed, so they keep their null defaults after decoding.
        return OffEntitlementParameter(
            id = id,
            type = type,
            titleResourceId = titleResourceId,
            descriptionResourceId = descriptionResourceId,
            socialPassNumber = socialPassNumber,
            possibleValues = possibleValues
        )
    }

    override fun toJson(writer: JsonWriter, value: OffEntitlementParameter?) {
        // Null values are refused here, so callers that may hold null must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            nullableStringAdapter.toJson(writer, value.id)
            name("type")
            nullableRequiredParametersAdapter.toJson(writer, value.type)
            name("titleResourceId")
            nullableStringAdapter.toJson(writer, value.titleResourceId)
            name("descriptionResourceId")
            nullableStringAdapter.toJson(writer, value.descriptionResourceId)
            name("socialPassNumber")
            nullableStringAdapter.toJson(writer, value.socialPassNumber)
            name("possibleValues")
            nullableListOfOffEntitlementParameterAdapter.toJson(writer, value.possibleValues)
            endObject()
        }
    }
}
