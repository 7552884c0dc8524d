/*
 * Converts UserMessage to and from a JSON object with the keys sender, body and replyTo. No
 * property has a default, so fromJson needs no mask and no reflection. It collects values into
 * locals, skips unknown keys and calls the constructor directly, failing when a required key is
 * absent. toJson writes the three keys in the same order every time.
 */
package de.belsanex.busguide.messaging.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sender", "body", "replyTo")

    /**
     * Shared by sender and body; each result is null-checked because a JSON null still comes back
     * as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sender")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "replyTo")

    override fun fromJson(reader: JsonReader): UserMessage {
        var sender: String? = null
        var body: String? = null
        var replyTo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the last value read wins, because each branch simply overwrites
            // its local.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    sender = stringAdapter.fromJson(reader)
                    if (sender == null) {
                        throw Util.unexpectedNull("sender", "sender", reader)
                    }
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                // replyTo may be absent or explicitly null; both cases leave it null.
                2 -> replyTo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing sender or body raises missingProperty, which is distinct from the
        // unexpectedNull raised for an explicit null.
        return UserMessage(
            sender = sender ?: throw Util.missingProperty("sender", "sender", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            replyTo = replyTo
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sender")
        stringAdapter.toJson(writer, value_.sender)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("replyTo")
        // A null replyTo goes through the nullable adapter instead of being rejected.
        nullableStringAdapter.toJson(writer, value_.replyTo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UserMessage" + ')'
    }
}
