/*
 * Converts a User to and from a JSON object holding one "loginkey" string, walking the object
 * field by field and handing the value to a nullable String adapter obtained from Moshi.
 */
package de.belsanex.busguide.mrr.register

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {

    /**
     * Index 0 of these options is "loginkey", which is what selectName returns for that key in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("loginkey")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "loginkey")

    override fun fromJson(reader: JsonReader): User {
        reader.beginObject()
        // Stays null when the key is absent, so an empty object yields User(loginkey = null).
        var loginkey: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any other key, and that name and its value are skipped, so
            // unknown fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> loginkey = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return User(
            loginkey = loginkey
        )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        // A null User is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loginkey")
        nullableStringAdapter.toJson(writer, value_.loginkey)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }
}
