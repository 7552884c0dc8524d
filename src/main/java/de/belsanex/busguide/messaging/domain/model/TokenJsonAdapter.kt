/*
 * Converts Token to and from a JSON object with a single token key and ignores any other keys.
 * fromJson uses a one-bit mask. If token was read, the mask ends at -2 and Token is built
 * directly. If not, the mask stays -1, and a cached reflective constructor applies the property's
 * default, the empty string.
 */
package de.belsanex.busguide.messaging.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Token>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * Looked up on first use and then reused; concurrent lookups yield the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Token>? = null

    override fun fromJson(reader: JsonReader): Token {
        var token: String? = null
        var _set = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader)
                    // An explicit null is an error, not a request for the default.
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                    _set = _set and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        if (_set == -2) {
            return Token(
                token = token!!
            )
        } else {
            val localConstructor: Constructor<Token> =
                this.constructorRef ?: Token::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // The mask -1 tells the defaults-aware constructor to replace the passed null token
            // with its default.
            return localConstructor.newInstance(
                token,
                _set,
                null
            )
        }
    }

    /**
     * Null values are rejected; wrap with nullSafe() to allow them.
     */
    override fun toJson(writer: JsonWriter, value_: Token?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "Token" + ')'
    }
}
