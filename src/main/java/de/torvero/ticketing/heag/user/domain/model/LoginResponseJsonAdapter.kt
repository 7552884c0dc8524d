/*
 * Converts LoginResponse to and from a JSON object holding a user and a token. The user goes
 * through Moshi's HeagUser adapter and the token through a String adapter. Both properties are
 * required and neither has a default, so fromJson always calls the constructor directly without a
 * mask or reflection.
 */
package de.torvero.ticketing.heag.user.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val heagUserAdapter: JsonAdapter<HeagUser> = moshi.adapter<HeagUser>(HeagUser::class.java,
        emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "token")

    /**
     * Capacity 35 is the 21-character prefix, 13 characters for LoginResponse and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

    override fun fromJson(reader: JsonReader): LoginResponse {
        var user: HeagUser? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped along with their values, and a repeated user or token
            // keeps the last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = heagUserAdapter.fromJson(reader)
                    if (user == null) throw com.squareup.moshi.internal.Util.unexpectedNull("user",
                        "user", reader)
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) throw com.squareup.moshi.internal.Util.unexpectedNull("token",
                        "token", reader)
                }
            }
        }
        reader.endObject()

        // An absent property throws missingProperty here, while an explicit null has already
        // thrown unexpectedNull inside the loop.
        return LoginResponse(
            user = user ?: throw com.squareup.moshi.internal.Util.missingProperty("user", "user",
                reader),
            token = token ?: throw com.squareup.moshi.internal.Util.missingProperty("token",
                "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes user and then token, with the user serialized as a nested object by
        // heagUserAdapter.
        writer.beginObject()
        writer.name("user")
        heagUserAdapter.toJson(writer, value_.user)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
