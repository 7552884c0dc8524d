/*
 * Reads and writes Parameter as a JSON object through Moshi, with delegates for String,
 * RequiredParameters and List<Parameter> fetched once at construction. Decoding walks the object's
 * keys, keeps each matched value in a local and builds the Parameter at the end. Encoding emits
 * the five fields in a fixed order, and nested possibleValues recurse through the list delegate.
 */
package de.torvero.ticketing.heag.product.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class ParameterJsonAdapter(moshi: Moshi) : JsonAdapter<Parameter>() {
    /**
     * Positions 0 to 4 must line up with the when branches in fromJson; there is no
     * socialPassNumber entry here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
        "titleResourceId", "descriptionResourceId", "possibleValues")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableRequiredParametersAdapter:
            JsonAdapter<RequiredParameters?> = moshi.adapter(RequiredParameters::class.java, emptySet(), "type")

    private val nullableListOfParameterAdapter:
            JsonAdapter<List<Parameter>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Parameter::class.java), emptySet(),
            "possibleValues"
        )

    @Volatile private var constructorRef: Constructor<Parameter>? = null

    /**
     * Capacity 31 equals the string's length: 21 for the prefix, 9 for Parameter and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Parameter").append(')') }

    override fun fromJson(reader: JsonReader): Parameter? {
        var id: String? = null
        var type: RequiredParameters? = null
        var titleResourceId: String? = null
        var descriptionResourceId: String? = null
        var possibleValues: List<Parameter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means the key is not in options, so both name and value are skipped;
            // duplicate keys keep the last value, and absent keys stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableRequiredParametersAdapter.fromJson(reader)
                2 -> titleResourceId = nullableStringAdapter.fromJson(reader)
                3 -> descriptionResourceId = nullableStringAdapter.fromJson(reader)
                4 -> possibleValues = nullableListOfParameterAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The transient title and description are never read, so they come back as null.
        return Parameter(
            id = id,
            type = type,
            titleResourceId = titleResourceId,
            descriptionResourceId = descriptionResourceId,
            possibleValues = possibleValues
        )
    }

    override fun toJson(writer: JsonWriter, value: Parameter?) {
        // A null value throws, so nullable writes need the nullSafe() wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as in options, including fields whose value is null.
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
            name("possibleValues")
            nullableListOfParameterAdapter.toJson(writer, value.possibleValues)
            endObject()
        }
    }
}
