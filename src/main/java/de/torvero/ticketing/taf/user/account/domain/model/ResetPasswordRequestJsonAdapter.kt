/*
 * Reads and writes ResetPasswordRequest as a JSON object whose only known field is "emailAddress",
 * passing the string to an adapter from the given Moshi. While reading, any other name is skipped
 * together with its value. A null value, or a missing field once the object ends, throws.
 */
package de.torvero.ticketing.taf.user.account.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "emailAddress")
    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName returns 0 for "emailAddress", its index in options, and -1 for any
                // other name. If the key repeats, the later value replaces the earlier one.
                0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress", "emailAddress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ResetPasswordRequest(
                emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress", "emailAddress", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        // Input must be non-null. Callers that need null output wrap this adapter with nullSafe(),
        // which handles null before reaching here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emailAddress")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResetPasswordRequest)"
    }
}
