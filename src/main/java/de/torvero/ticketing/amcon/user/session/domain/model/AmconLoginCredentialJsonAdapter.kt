/*
 * Reads and writes AmconLoginCredential as a JSON object, using one shared String adapter for all
 * four keys. fromJson gathers values into local nullables and uses a bit mask to track whether
 * userType appeared. It then builds the object through the normal constructor, or through a
 * reflectively found constructor that applies the default when userType is absent. toJson writes
 * all four keys, password included.
 */
package de.torvero.ticketing.amcon.user.session.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [AmconLoginCredential].
 */
class AmconLoginCredentialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AmconLoginCredential>() {

    /**
     * Key order here fixes the indexes selectName returns, which the when branches in fromJson
     * rely on; reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "clientId", "userType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Cache for the defaults-aware constructor; concurrent first calls may each look it up, and
     * either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<AmconLoginCredential>? = null

    override fun fromJson(reader: JsonReader): AmconLoginCredential {
        var email: String? = null
        var password: String? = null
        var clientId: String? = null
        var userType: String? = null
        // Bit 3 is cleared once userType has been read; -9 means no default is needed.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are dropped together with their values, without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once; a repeated key overwrites the earlier
                    // value.
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                }
                1 -> {
                    password =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                }
                2 -> {
                    clientId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "clientId", reader)
                }
                3 -> {
                    userType =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType", reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: -1 with bit 3 cleared is -9, so when userType was read the plain constructor is
        // used; if userType never appeared the mask stays -1.
        return if (mask == -9) {
            AmconLoginCredential(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                userType = userType as String
            )
        } else {
            // Looks up the constructor taking the four strings, the mask and a marker; bits still
            // set in the mask tell it which parameters get their defaults, so here userType
            // becomes "2".
            val constructor = constructorRef ?: AmconLoginCredential::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Required fields are still checked first; null is passed for userType and for the
            // marker.
            constructor.newInstance(
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
                userType, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AmconLoginCredential?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("clientId")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("userType")
        stringAdapter.toJson(writer, value_.userType)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 42 is exactly the length of "GeneratedJsonAdapter(AmconLoginCredential)": 21 +
        // 20 + 1.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("AmconLoginCredential").append(')')
        return sb.toString()
    }

}
