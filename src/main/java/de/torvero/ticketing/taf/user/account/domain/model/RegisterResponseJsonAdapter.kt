/*
 * Converts RegisterResponse to and from a JSON object with one "customerId" string field, handing
 * the value itself to a string adapter obtained from Moshi. fromJson accepts names in any order
 * and skips unknown ones. It throws on a null or absent customerId. toJson writes only that field
 * and rejects a null response.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegisterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "customerId")
    override fun fromJson(reader: JsonReader): RegisterResponse {
        var customerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of "customerId" in options. A JSON null throws here at
                // once instead of counting as missing, and a repeated key overwrites the earlier
                // value.
                0 -> customerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after the whole object is consumed, so a key never seen throws a missing-property
        // error.
        return RegisterResponse(
                customerId = customerId ?: throw Util.missingProperty("customerId", "customerId", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RegisterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        stringAdapter.toJson(writer, value_.customerId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RegisterResponse)"
    }
}
