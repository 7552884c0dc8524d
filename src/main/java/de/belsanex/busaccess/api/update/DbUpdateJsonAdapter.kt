/*
 * Converts DbUpdate to and from a JSON object with name and needUpdate fields, using Moshi's
 * String and Boolean adapters for the values. fromJson collects both fields into nullable locals
 * and skips unknown names. It builds DbUpdate only after the object is closed, so either field may
 * come first. A null value or an absent field throws.
 */
package de.belsanex.busaccess.api.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class DbUpdateJsonAdapter(moshi: Moshi): JsonAdapter<DbUpdate>() {
    /**
     * selectName returns 0 for name, 1 for needUpdate and -1 for anything else, which matches the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "needUpdate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "needUpdate")

    override fun fromJson(reader: JsonReader): DbUpdate {
        reader.beginObject()
        var name: String? = null
        var needUpdate: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("name", "name", reader)
                1 -> needUpdate = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("needUpdate", "needUpdate", reader)
            }
        }
        reader.endObject()
        // Both required fields are checked only here, so {"name":"x"} reads through but then fails
        // on needUpdate.
        return DbUpdate(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                needUpdate = needUpdate ?: throw Util.missingProperty("needUpdate", "needUpdate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DbUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Fields are written in declaration order, name first.
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("needUpdate")
        booleanAdapter.toJson(writer, value_.needUpdate)
        writer.endObject()
    }

    override fun toString(): String  = buildString(30) {
        append("GeneratedJsonAdapter(").append("DbUpdate").append(')') }
}
