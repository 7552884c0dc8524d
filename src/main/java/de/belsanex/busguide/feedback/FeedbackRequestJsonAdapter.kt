/*
 * Moshi adapter that reads and writes a FeedbackRequest as a flat JSON object of eight string
 * fields, one key per property. Reading collects each known key into a nullable local, skips
 * unknown keys and builds the object only after the closing brace, so a missing key fails only
 * once the whole object has been consumed. Writing emits the keys in a fixed order and rejects a
 * null request outright.
 */
package de.belsanex.busguide.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the order must match the
     * when branches in fromJson; reordering one side silently swaps fields.
     */
    private val options = JsonReader.Options.of(
        "bundleIdentifier", "category", "topic", "email", "feedback", "name", "app", "os",
    )

    /**
     * One String adapter with no annotations is shared by all eight fields, since every property
     * is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bundleIdentifier")

    /**
     * A key present with a JSON null throws unexpectedNull at once, while a key that never appears
     * throws missingProperty after endObject. If a key occurs twice, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): FeedbackRequest {
        reader.beginObject()
        var bundleIdentifier: String? = null
        var category: String? = null
        var topic: String? = null
        var email: String? = null
        var feedback: String? = null
        var name: String? = null
        var app: String? = null
        var os: String? = null

        while (reader.hasNext()) {
            // For example, the key "email" sits at index 3 in the options, so its value lands in
            // the email local.
            when (reader.selectName(options)) {
                0 -> bundleIdentifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bundleIdentifier", "bundleIdentifier", reader)
                1 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                2 -> topic = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topic", "topic", reader)
                3 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                4 -> feedback = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feedback", "feedback", reader)
                5 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                6 -> app = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("app", "app", reader)
                7 -> os = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("os", "os", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to keep the reader positioned at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        // All values are still nullable here, so required-field checks can only run after the
        // object is closed.
        reader.endObject()
        return FeedbackRequest(
            bundleIdentifier = bundleIdentifier ?: throw Util.missingProperty(
                "bundleIdentifier",
                "bundleIdentifier",
                reader
            ),
            category = category ?: throw Util.missingProperty(
                "category",
                "category",
                reader
            ),
            topic = topic ?: throw Util.missingProperty(
                "topic",
                "topic",
                reader
            ),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            feedback = feedback ?: throw Util.missingProperty(
                "feedback",
                "feedback",
                reader
            ),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            app = app ?: throw Util.missingProperty("app", "app", reader),
            os = os ?: throw Util.missingProperty("os", "os", reader)
        )
    }

    /**
     * A null request is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FeedbackRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and every value is a non-null
        // String.
        writer.beginObject()
        writer.name("bundleIdentifier")
        stringAdapter.toJson(writer, value_.bundleIdentifier)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("topic")
        stringAdapter.toJson(writer, value_.topic)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("feedback")
        stringAdapter.toJson(writer, value_.feedback)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("app")
        stringAdapter.toJson(writer, value_.app)
        writer.name("os")
        stringAdapter.toJson(writer, value_.os)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FeedbackRequest").append(')')
    }
}
