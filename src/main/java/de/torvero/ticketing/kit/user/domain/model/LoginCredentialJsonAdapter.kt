/*
 * Converts a LoginCredential to and from a JSON object with string fields "email" and "password"
 * using Moshi. Reading matches each name against a prebuilt options table, skips unknown names and
 * throws when a field is null or absent. Writing always emits both fields in that order.
 */
package de.torvero.ticketing.kit.user.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

internal class LoginCredentialJsonAdapter(moshi: Moshi) : JsonAdapter<LoginCredential>() {
    /**
     * Index order here must match the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email", "password"
    )

    /**
     * One String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): LoginCredential {
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once rather than leaving the field unset; a
                // repeated name overwrites the earlier value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw unexpectedNull("email", "email",
                    reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw unexpectedNull("password",
                    "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field never seen stays null and fails here, so {"email":"a"} throws for password.
        return LoginCredential(
            email = email ?: throw missingProperty("email", "email", reader),
            password = password ?: throw missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginCredential?) {
        // The adapter rejects null, so nullable use needs nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LoginCredential").append(')')
    }
}
