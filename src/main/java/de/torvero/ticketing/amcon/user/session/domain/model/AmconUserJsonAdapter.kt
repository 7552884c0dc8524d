/*
 * Reads and writes AmconUser as a five-key JSON object, using one String adapter for the text
 * fields and a Date adapter for birthDate. fromJson gathers values into local nullables and builds
 * the user only after the object is closed, so each of the five keys must appear with a non-null
 * value. toJson writes all five in a fixed order.
 */
package de.torvero.ticketing.amcon.user.session.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi adapter for [AmconUser].
 */
class AmconUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmconUser>() {

    /**
     * selectName returns the position of a key in this list, and the branches in fromJson are
     * numbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("userId", "firstName", "lastName", "birthDate", "email")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "userId")
    /**
     * The JSON form of birthDate depends on whatever Date adapter the given Moshi resolves here.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "birthDate")

    override fun fromJson(reader: JsonReader): AmconUser {
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthDate: Date? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                }
                3 -> {
                    // A present but null value fails at once with unexpectedNull, unlike a missing
                    // key, which fails only after endObject with missingProperty.
                    birthDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("birthDate", "birthDate", reader)
                }
                4 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
            }
        }
        reader.endObject()
        // Fields are checked in declaration order, so when several keys are missing the error
        // names userId before firstName, and so on.
        return AmconUser(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            birthDate = birthDate ?: throw Util.missingProperty("birthDate", "birthDate", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AmconUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("birthDate")
        dateAdapter.toJson(writer, value_.birthDate)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 matches the length of "GeneratedJsonAdapter(AmconUser)": 21 + 9 + 1
        // characters.
        val sb = StringBuilder(31)
        sb.append("GeneratedJsonAdapter(").append("AmconUser").append(')')
        return sb.toString()
    }

}
