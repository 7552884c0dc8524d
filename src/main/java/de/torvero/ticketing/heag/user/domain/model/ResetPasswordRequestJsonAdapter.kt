/*
 * Converts a ResetPasswordRequest to and from a JSON object with a single "email" string field,
 * using Moshi's name-selection reader. Reading skips unknown keys and fails if email is null or
 * absent. Writing emits exactly that one field and rejects a null request.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {

    /**
     * selectName returns index 0 for the "email" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): ResetPasswordRequest {

        var email: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        // An explicit JSON null such as {"email":null} is rejected here as an
                        // unexpected null, before the missing-property check below runs.
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when the object had no email key at all, for example {} or {"name":"x"}, because
        // unknown keys were only skipped.
        if (email == null) {
            throw Util.missingProperty("email", "email", reader)
        }

        return ResetPasswordRequest(email)
    }

    override fun toJson(writer: JsonWriter, value_: ResetPasswordRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("ResetPasswordRequest").append(')')
        }
    }
}
