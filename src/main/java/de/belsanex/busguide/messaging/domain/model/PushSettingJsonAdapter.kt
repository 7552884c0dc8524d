/*
 * Converts PushSetting objects to and from JSON objects with the keys id, token, deviceType, email
 * and lines. fromJson reads the keys in any order into local variables and skips unknown keys. It
 * also tracks in a bit mask which defaulted properties were seen. If all of them were present, it
 * calls the constructor directly; otherwise it uses a cached reflective constructor so that
 * missing ones take their defaults. toJson writes all five keys in a fixed order, using the same
 * element adapters, which are fetched from Moshi once at construction.
 */
package de.belsanex.busguide.messaging.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PushSettingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushSetting>() {
    /**
     * Key order fixes the indices that selectName returns below: id is 0 through lines at 4, and
     * -1 means an unknown key, which is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "deviceType",
            "email", "lines")

    /**
     * Shared by id and token, which both accept an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Shared by deviceType and email; it can still return null for a JSON null, so each use checks
     * the result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceType")

    private val listOfLineAdapter: JsonAdapter<List<Line>> = moshi.adapter(Types.newParameterizedType(List::class.java, Line::class.java), emptySet(), "lines")

    /**
     * Defaults-aware constructor, looked up on first need and then reused; if two threads race,
     * both find the same constructor, so either write serves.
     */
    @Volatile
    private var constructorRef: Constructor<PushSetting>? = null

    override fun fromJson(reader: JsonReader): PushSetting {
        var id: String? = null
        var token: String? = null
        var deviceType: String? = null
        var email: String? = null
        var lines: List<Line>? = null
        // Bit mask of the properties with defaults that are still missing
        var _set = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // Clearing a bit records that the key was present, even as explicit null, so
                    // the default is not applied to it.
                    _set = _set and (1 shl 0).inv()
                }
                1 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    _set = _set and (1 shl 1).inv()
                }
                2 -> {
                    deviceType = stringAdapter.fromJson(reader)
                    // An explicit null for a non-null property fails at once with the reader's
                    // path, rather than being treated as absent.
                    if (deviceType == null) {
                        throw Util.unexpectedNull("deviceType", "deviceType", reader)
                    }
                    _set = _set and (1 shl 2).inv()
                }
                3 -> {
                    // email is required rather than defaulted, so it has no mask bit; its absence
                    // is caught after the loop.
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                4 -> {
                    lines = listOfLineAdapter.fromJson(reader)
                    if (lines == null) {
                        throw Util.unexpectedNull("lines", "lines", reader)
                    }
                    _set = _set and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1, 2 and 4 from -1 leaves -24, meaning every defaulted key was present.
        // For example, JSON holding only deviceType, email and lines leaves bits 0 and 1 set,
        // giving -21, and takes the reflective branch.
        if (_set == -24) {
            if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            }
            return PushSetting(
                id = id,
                token = token,
                deviceType = deviceType!!,
                email = email,
                lines = lines!!
            )
        } else {
            // Kotlin's defaults-aware constructor takes the five values, the mask and a marker;
            // parameters whose mask bit is still set get their declared defaults instead of the
            // nulls passed here.
            val localConstructor: Constructor<PushSetting> =
                this.constructorRef ?: PushSetting::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                token,
                deviceType,
                if(email == null) throw Util.missingProperty("email", "email", reader) else email,
                lines,
                _set,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PushSetting?) {
        // Null is rejected; callers that need nullable values wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("deviceType")
        stringAdapter.toJson(writer, value_.deviceType)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("lines")
        listOfLineAdapter.toJson(writer, value_.lines)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PushSetting" + ')'
    }
}
