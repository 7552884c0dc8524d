/*
 * Converts PushRequest to and from JSON. Reading matches each key against a fixed option list,
 * decodes values through string and boolean adapters obtained from Moshi, and builds the object
 * only after the closing brace. Writing emits all seven fields in a fixed order. A JSON null or an
 * absent key for any field raises an error, so every field is required.
 */
package de.belsanex.busguide.setting.app.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class PushRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushRequest>() {
    /**
     * selectName returns indexes into this list, and they must match the branches in fromJson: 0
     * is androidToken and 6 is meldungenLines.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "androidToken",
            "tenant",
            "bundleIdentifier",
            "appVersion",
            "meldungenActive",
            "stoerungenActive",
            "meldungenLines"
        )

    /**
     * One adapter serves all five string fields: androidToken, tenant, bundleIdentifier,
     * appVersion and meldungenLines.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "androidToken")

    /**
     * Looked up with the primitive boolean type; it decodes both meldungenActive and
     * stoerungenActive.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "meldungenActive")

    override fun fromJson(reader: JsonReader): PushRequest {
        // Each local starts null to mark its field as not yet seen; a duplicate key overwrites the
        // earlier value.
        var androidToken: String? = null
        var tenant: String? = null
        var bundleIdentifier: String? = null
        var appVersion: String? = null
        var meldungenActive: Boolean? = null
        var stoerungenActive: Boolean? = null
        var meldungenLines: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the option index of the current key, or -1 for any key not in options.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a known key throws at once via unexpectedNull, before
                // the missing-field check is reached.
                0 ->
                    androidToken =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("androidToken", "androidToken", reader)
                1 ->
                    tenant =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tenant",
                            "tenant",
                            reader
                        )
                2 ->
                    bundleIdentifier =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("bundleIdentifier", "bundleIdentifier", reader)
                3 ->
                    appVersion =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "appVersion",
                            "appVersion",
                            reader
                        )
                4 ->
                    meldungenActive =
                        this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meldungenActive", "meldungenActive", reader)
                5 ->
                    stoerungenActive =
                        this.booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("stoerungenActive", "stoerungenActive", reader)
                in 6..6 ->
                    meldungenLines =
                        this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("meldungenLines", "meldungenLines", reader)
                -1 -> {
                    // Unknown keys are dropped: both the name and its whole value, nested content
                    // included, are skipped so the reader stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any key never seen leaves its local null and missingProperty throws. For example, JSON
        // lacking tenant fails here even if the other six fields are present.
        return PushRequest(
            androidToken = androidToken ?: throw Util.missingProperty("androidToken", "androidToken", reader),
            tenant = tenant ?: throw Util.missingProperty("tenant", "tenant", reader),
            bundleIdentifier = bundleIdentifier ?: throw Util.missingProperty("bundleIdentifier", "bundleIdentifier", reader),
            appVersion = appVersion ?: throw Util.missingProperty("appVersion", "appVersion", reader),
            meldungenActive = meldungenActive ?: throw Util.missingProperty("meldungenActive", "meldungenActive", reader),
            stoerungenActive = stoerungenActive ?: throw Util.missingProperty("stoerungenActive", "stoerungenActive", reader),
            meldungenLines = meldungenLines ?: throw Util.missingProperty("meldungenLines", "meldungenLines", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PushRequest?
    ) {
        // Writing JSON null is refused; callers with nullable values must wrap the adapter as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, each through its matching
        // adapter.
        writer.beginObject()
        writer.name("androidToken")
        this.stringAdapter.toJson(writer, value_.androidToken)
        writer.name("tenant")
        this.stringAdapter.toJson(writer, value_.tenant)
        writer.name("bundleIdentifier")
        this.stringAdapter.toJson(writer, value_.bundleIdentifier)
        writer.name("appVersion")
        this.stringAdapter.toJson(writer, value_.appVersion)
        writer.name("meldungenActive")
        this.booleanAdapter.toJson(writer, value_.meldungenActive)
        writer.name("stoerungenActive")
        this.booleanAdapter.toJson(writer, value_.stoerungenActive)
        writer.name("meldungenLines")
        this.stringAdapter.toJson(writer, value_.meldungenLines)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 equals the length of the result: 21 characters for
        // "GeneratedJsonAdapter(", 11 for "PushRequest" and 1 for ")".
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("PushRequest").append(')')
        }
    }
}
